/*
 * Splash presenter. Each check is a separate asynchronous mainService request, and its callback
 * reports to SplashView on success and on failure alike. The logo callback also saves the new logo
 * in the DataManager. The two calls are independent; the caller chooses their order.
 */
package splash

import app.data.DataManager
import app.mvp.BasePresenter
import app.mvp.MvpServiceCallback
import app.rx.SchedulerProvider
import com.solrinix.ntv.data.network.error.NetworkError
import com.solrinix.ntv.data.network.model.response.checkversion.CheckVersionResponseModel
import com.solrinix.ntv.data.network.model.response.logocheck.LogoCheckResponseModel
import com.solrinix.ntv.di.component.NetworkComponent
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import retrofit2.Response

/**
 * Keeps the current logo in the preferences (the main shell's toolbar shows it); a failed check
 * reports null.
 */
class SplashPresenterImpl<V : SplashView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
    networkComponent: NetworkComponent
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable, networkComponent), SplashPresenter<V> {

    override fun checkVersion() {
        networkComponent.mainService.checkVersion(CheckVersionCallback())
    }

    override fun checkLogo() {
        networkComponent.mainService.checkNTVLogo(LogoCallback())
    }

    inner class CheckVersionCallback : MvpServiceCallback<CheckVersionResponseModel>(mvpView) {
        override fun onSuccess(response: Response<CheckVersionResponseModel>) {
            super.onSuccess(response)
            // The body is passed even when it is null, so every success gets an answer.
            mvpView.onVersionChecked(response.body())
        }

        override fun onError(networkError: NetworkError) {
            super.onError(networkError)
            // A failure is reported as null rather than as the error itself.
            mvpView.onVersionChecked(null)
        }
    }

    inner class LogoCallback : MvpServiceCallback<LogoCheckResponseModel>(mvpView) {
        override fun onSuccess(response: Response<LogoCheckResponseModel>) {
            super.onSuccess(response)
            // Saved before the view is told, so whatever the view does next already finds the new
            // logo stored. A null logo keeps the old one.
            response.body()?.currentLogo?.let { dataManager.setLogo(it) }
            mvpView.onLogoChecked(response.body())
        }

        override fun onError(networkError: NetworkError) {
            super.onError(networkError)
            // Runs after the base handling, so the splash still moves on.
            mvpView.onLogoChecked(null)
        }
    }
}
