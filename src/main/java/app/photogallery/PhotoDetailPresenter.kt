/*
 * Presents the photo detail screen. loadPhotoDetail requests a detail from the main service, and a
 * PhotoDetailObserver routes the response to the attached view as either the detail or an error.
 * The two open methods build an analytics bundle from the detail, the news or gallery item and its
 * position, then log it as a screen view through the data manager. Version-check data is read
 * straight from the data manager.
 */
package app.photogallery

import android.app.Activity
import android.os.Bundle
import app.ads.AnalyticsBundles
import app.data.DataManager
import app.mvp.BasePresenter
import app.mvp.MvpServiceCallback
import com.solrinix.ntv.data.network.error.NetworkError
import com.solrinix.ntv.data.network.model.response.checkversion.CheckVersionResponseModel
import com.solrinix.ntv.data.network.model.response.news.NewsListModel
import com.solrinix.ntv.data.network.model.response.news.PhotoDetailResponseModel
import com.solrinix.ntv.data.network.model.response.news.PhotoGalleryItemModel
import com.solrinix.ntv.di.component.NetworkComponent
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import app.rx.SchedulerProvider
import retrofit2.Response

class PhotoDetailPresenter<V : PhotoDetailMvpView> @Inject
constructor(
    dataManager: DataManager, schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
    networkComponent: NetworkComponent
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable, networkComponent),
    PhotoDetailMvpPresenter<V> {

    override fun openPhotoDetail(
        activity: Activity,
        photoDetailResponseModel: PhotoDetailResponseModel,
        newsListModel: NewsListModel,
        position: Int
    ) {
        openScreen(
            activity,
            photoDetailResponseModel.category,
            AnalyticsBundles().photoDetailBundle(photoDetailResponseModel, newsListModel, position)
        )
    }

    override fun openGalleryPhotoDetail(
        activity: Activity,
        photoDetailResponseModel: PhotoDetailResponseModel,
        photoGalleryItemModel: PhotoGalleryItemModel,
        position: Int
    ) {
        openScreen(
            activity,
            photoDetailResponseModel.category,
            AnalyticsBundles().photoGalleryItemBundle(photoDetailResponseModel, photoGalleryItemModel, position)
        )
    }

    override fun loadPhotoDetail(contentID: String, isEncoded: Boolean) {
        // An encoded contentID goes to the encoded-id endpoint, a plain one to the other, and each
        // request gets its own new observer.
        if (isEncoded) {
            networkComponent.mainService.getPhotoDetailbyEncodedId(contentID, PhotoDetailObserver())
        } else {
            networkComponent.mainService.getPhotoDetail(contentID, PhotoDetailObserver())
        }
    }

    // Inner so it can reach the presenter's mvpView, which is also handed to the base callback
    // when the observer is created.
    inner class PhotoDetailObserver :
        MvpServiceCallback<PhotoDetailResponseModel>(mvpView) {
        override fun onSuccess(response: Response<PhotoDetailResponseModel>) {
            super.onSuccess(response)
            // The detail is shown only when the body exists and its success flag is true. A
            // missing body or a false flag both end in showError(null), so the view must accept a
            // null error.
            if (response.body()?.success == true) {
                response.body()?.let {
                    mvpView.showPhotoDetail(it)
                }
            } else {
                mvpView.showError(null)
            }
        }

        /**
         * Transport failures pass their NetworkError on to the view after the base callback has
         * handled it.
         */
        override fun onError(networkError: NetworkError) {
            super.onError(networkError)
            mvpView.showError(networkError)
        }
    }

    private fun openScreen(activity: Activity, category: String, bundle: Bundle) {
        dataManager.logScreenView(activity, "cd_title", bundle)
    }

    override fun getCheckVersion(): CheckVersionResponseModel? {
        return dataManager.getCheckVersionResponse()
    }
}
