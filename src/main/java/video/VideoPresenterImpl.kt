/*
 * Loads the video gallery's category list and logs a screen view on tab selection. loadCategories
 * sends the fixed purpose id to the main network service with a new CategoriesCallback. That
 * callback runs the base success or error handling first and then forwards the result to the view.
 * selectCategory makes no network call; it logs only the tab name and whether it was reached from
 * a program.
 */
package video

import android.app.Activity
import app.ads.AnalyticsBundles
import app.data.DataManager
import app.mvp.BasePresenter
import app.mvp.MvpServiceCallback
import app.mvp.MvpView
import com.solrinix.ntv.data.network.error.NetworkError
import com.solrinix.ntv.data.network.model.response.news.NewCategoryModel
import com.solrinix.ntv.di.component.NetworkComponent
import io.reactivex.disposables.CompositeDisposable
import app.rx.SchedulerProvider
import javax.inject.Inject
import retrofit2.Response

/**
 * Injected constructor; all four dependencies are passed straight to BasePresenter. The categories
 * go to a VideoView.
 */
class VideoPresenterImpl<V> @Inject
internal constructor(dataManager: DataManager, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable, networkComponent: NetworkComponent) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable, networkComponent), VideoPresenter<V> {

    override fun loadCategories() {
        networkComponent.mainService.getNewsCategoryList(VIDEO_PURPOSE_ID, CategoriesCallback())
    }

    override fun selectCategory(activity: Activity, tabName: String, fromProgram: Boolean) {
        dataManager.logScreenView(activity, "video-galeri", AnalyticsBundles().videoGalleryListBundle(tabName, fromProgram))
    }

    // mvpView is cast on every result, so the attached view must implement VideoView, or the cast
    // throws.
    inner class CategoriesCallback : MvpServiceCallback<List<NewCategoryModel>>(mvpView as MvpView) {
        override fun onSuccess(response: Response<List<NewCategoryModel>>) {
            super.onSuccess(response)
            // A null body shows nothing, and no error is reported for it either.
            response.body()?.let { (mvpView as VideoView).showCategories(it) }
        }

        override fun onError(networkError: NetworkError) {
            super.onError(networkError)
            (mvpView as VideoView).showError(networkError)
        }
    }

    companion object {
        /**
         * The video galleries' category list (Menu/List/{purposeId}).
         */
        const val VIDEO_PURPOSE_ID = "3"
    }
}
