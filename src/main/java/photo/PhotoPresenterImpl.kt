/*
 * Photo tab presenter. loadCategories requests the gallery category list through mainService, and
 * CategoriesCallback passes the list or the failure to PhotoView. selectCategory makes no request
 * and only logs a screen view.
 */
package photo

import android.app.Activity
import app.ads.AnalyticsBundles
import app.data.DataManager
import app.mvp.BasePresenter
import app.mvp.MvpServiceCallback
import app.rx.SchedulerProvider
import com.solrinix.ntv.data.network.error.NetworkError
import com.solrinix.ntv.data.network.model.response.news.NewCategoryModel
import com.solrinix.ntv.di.component.NetworkComponent
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import retrofit2.Response

class PhotoPresenterImpl<V : PhotoView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
    networkComponent: NetworkComponent
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable, networkComponent), PhotoPresenter<V> {

    override fun loadCategories() {
        // The same endpoint as the menu's category list, distinguished only by the purpose id.
        networkComponent.mainService.getNewsCategoryList(PHOTO_PURPOSE_ID, CategoriesCallback())
    }

    override fun selectCategory(activity: Activity, tabName: String) {
        // Logs again on every call. The screen name stays fixed, and only the bundle carries the
        // tab name.
        dataManager.logScreenView(activity, "foto-galeri", AnalyticsBundles().photoGalleryTabBundle(tabName))
    }

    inner class CategoriesCallback : MvpServiceCallback<List<NewCategoryModel>>(mvpView) {
        override fun onSuccess(response: Response<List<NewCategoryModel>>) {
            super.onSuccess(response)
            // A null body reaches neither onCategoriesLoaded nor onError, so the view hears
            // nothing.
            response.body()?.let { mvpView.onCategoriesLoaded(it) }
        }

        override fun onError(networkError: NetworkError) {
            super.onError(networkError)
            // Runs after the base handling, so the view can show its own failure state.
            mvpView.onError(networkError)
        }
    }

    companion object {
        /**
         * The photo galleries' category list (Menu/List/{purposeId}).
         */
        const val PHOTO_PURPOSE_ID = "2"
    }
}
