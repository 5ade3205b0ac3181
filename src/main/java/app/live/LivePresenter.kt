/*
 * Loads data for the live broadcast screen and logs its analytics. fetchLiveData starts two
 * network requests, one for the live stream URL and one for a version check. Their results arrive
 * later through inner observer classes, which update mvpView and hand values to dataManager.
 * Before either answer comes back, the view already receives dataManager.getLogo() as its saved
 * URL. The force-update version accessors and updateTab pass straight through to dataManager.
 */
package app.live

import android.app.Activity
import app.ads.AnalyticsBundles
import app.data.DataManager
import app.mvp.BasePresenter
import app.mvp.MvpServiceCallback
import app.rx.SchedulerProvider
import com.solrinix.ntv.data.network.error.NetworkError
import com.solrinix.ntv.data.network.model.response.checkversion.CheckVersionResponseModel
import com.solrinix.ntv.data.network.model.response.live.LiveBroadcastURLResponseModel
import com.solrinix.ntv.di.component.NetworkComponent
import javax.inject.Inject
import retrofit2.Response

/**
 * Dependencies are injected through javax.inject and passed unchanged to BasePresenter. The
 * dataManager, networkComponent and mvpView used below come from it.
 */
class LivePresenter<V : LiveMvpView> @Inject constructor(
    dataManager: DataManager, schedulerProvider: SchedulerProvider,
    compositeDisposable: io.reactivex.disposables.CompositeDisposable, networkComponent: NetworkComponent
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable, networkComponent),
    LiveMvpPresenter<V> {

    override fun fetchLiveData() {
        // Each observer is given mvpView when it is constructed here, so the view must be attached
        // before fetchLiveData is called.
        networkComponent.mainService.getLiveBroadcastURL(LiveBroadcastUrlObserver())
        networkComponent.mainService.checkVersion(CheckVersionObserver())

        mvpView.showSavedUrl(dataManager.getLogo())
    }

    override fun setForceUpdateAppVersion(code: Int) {
        dataManager.setForceUpdateAppVersion(code)
    }

    override fun getForceUpdateAppVersion(): Int = dataManager.getForceUpdateAppVersion()

    override fun updateTab(activity: Activity, hasChannel: Boolean) {
        dataManager.logScreenView(activity, "canli-yayin", AnalyticsBundles().liveBroadcastBundle(hasChannel))
    }

    inner class LiveBroadcastUrlObserver :
        MvpServiceCallback<LiveBroadcastURLResponseModel>(mvpView) {
        override fun onSuccess(response: Response<LiveBroadcastURLResponseModel>) {
            super.onSuccess(response)
            // Only a non-null body with a non-null URL updates the screen and stores the URL as
            // the current live URL. Otherwise nothing happens beyond the base callback.
            response.body()?.liveBroadcastUrl?.let {
                mvpView.showLiveBroadcastUrl(it)
                dataManager.setCurrentLiveUrl(it)
            }
        }
    }

    inner class CheckVersionObserver : MvpServiceCallback<CheckVersionResponseModel>(mvpView) {
        override fun onError(networkError: NetworkError) {
            super.onError(networkError)
        }

        override fun onSuccess(response: Response<CheckVersionResponseModel>) {
            super.onSuccess(response)
            response.body()?.let {
                mvpView.showVersionCheck(it)
            }
            // The body is handed to dataManager even when it is null, unlike the view update
            // above.
            dataManager.setCheckVersionResponse(response.body())
        }
    }

}
