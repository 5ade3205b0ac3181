/*
 * Menu tab presenter. Each load starts an asynchronous mainService request, whose inner callback
 * uses the body once it arrives. The live stream address is stored in the DataManager rather than
 * sent to the view, and getLiveBroadcastURL reads it back synchronously. Only the category list
 * reaches MenuMvpView.
 */
package menu

import android.app.Activity
import app.ads.AnalyticsBundles
import app.data.DataManager
import app.mvp.BasePresenter
import app.mvp.MvpServiceCallback
import app.rx.SchedulerProvider
import com.solrinix.ntv.data.network.model.response.live.LiveBroadcastURLResponseModel
import com.solrinix.ntv.data.network.model.response.news.NewCategoryModel
import com.solrinix.ntv.di.component.NetworkComponent
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import retrofit2.Response

class MenuPresenterImpl<V : MenuMvpView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
    networkComponent: NetworkComponent
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable, networkComponent), MenuPresenter<V> {

    override fun loadMenuItems() {
        // Returns before the answer, so a getLiveBroadcastURL call right afterwards may still give
        // the earlier value.
        networkComponent.mainService.getLiveBroadcastURL(LiveBroadcastUrlCallback())
    }

    override fun loadCategories(activity: Activity) {
        // The screen view is logged each time categories are loaded, before the request is sent.
        dataManager.logScreenView(activity, "menu", AnalyticsBundles().menuBundle())
        networkComponent.mainService.getNewsCategoryList(MENU_PURPOSE_ID, CategoriesCallback())
    }

    /**
     * The last address the live stream request gave, or "" before it has answered.
     */
    override fun getLiveBroadcastURL(): String = dataManager.getCurrentLiveUrl()

    /**
     * An inner class, so it can reach dataManager. The view held when the request starts is handed
     * to the base callback.
     */
    inner class LiveBroadcastUrlCallback : MvpServiceCallback<LiveBroadcastURLResponseModel>(mvpView) {
        override fun onSuccess(response: Response<LiveBroadcastURLResponseModel>) {
            // The base callback's own success handling runs before this screen uses the result.
            super.onSuccess(response)
            // A null body or null address leaves the stored value unchanged.
            response.body()?.liveBroadcastUrl?.let { dataManager.setCurrentLiveUrl(it) }
        }
    }

    inner class CategoriesCallback : MvpServiceCallback<List<NewCategoryModel>>(mvpView) {
        override fun onSuccess(response: Response<List<NewCategoryModel>>) {
            super.onSuccess(response)
            // A null body shows nothing. Failures get only the base callback's handling, since
            // onError is not overridden here.
            response.body()?.let { mvpView.showCategories(it) }
        }
    }

    companion object {
        /**
         * The menu's category list (Menu/List/{purposeId}).
         */
        const val MENU_PURPOSE_ID = "1"
    }
}
