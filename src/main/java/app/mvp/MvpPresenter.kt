/*
 * The one-method contract behind every older presenter that the screens inject.
 */
package app.mvp

/**
 * A presenter of the older screens. attachView hands it the screen it reports to.
 */
interface MvpPresenter<V> {
    fun attachView(mvpView: V)
}
