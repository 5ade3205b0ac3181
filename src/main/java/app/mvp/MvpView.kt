/*
 * The three callbacks a presenter uses to drive a screen: attached, done loading, and failed with
 * a message.
 */
package app.mvp

/**
 * What every older screen offers its presenter: BaseActivity and BaseFragment implement it.
 */
interface MvpView {
    /**
     * Called by BasePresenter.attachView once the presenter holds the view; screens start loading
     * here.
     */
    fun onViewAttached()

    fun hideLoading()

    fun onError(message: String)
}
