/*
 * Fetches a category's photo or video gallery through the main network service and passes the
 * result to the attached view. Each load makes a new callback; on success it forwards the list
 * from the response body, and on error it sends an empty list, so the view still leaves its
 * loading state.
 */
package app.gallery

import app.data.DataManager
import app.mvp.BasePresenter
import app.mvp.MvpServiceCallback
import app.rx.SchedulerProvider
import retrofit2.Response
import com.solrinix.ntv.data.network.error.NetworkError
import com.solrinix.ntv.data.network.model.response.news.PhotoGalleryResponseModel
import com.solrinix.ntv.data.network.model.response.news.VideoGalleryResponseModel
import com.solrinix.ntv.di.component.NetworkComponent
import javax.inject.Inject

class GalleryPresenter<V: GalleryView> @Inject constructor(dataManager: DataManager, schedulerProvider: SchedulerProvider, compositeDisposable: io.reactivex.disposables.CompositeDisposable, networkComponent: NetworkComponent) :
    BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable, networkComponent), GalleryContract<V> {

    override fun loadPhotoGallery(categoryId: String) {
        getNetworkComponent().getMainService().getPhotoGallery(categoryId, PhotoCallback())
    }

    override fun loadVideoGallery(categoryId: String) {
        getNetworkComponent().getMainService().getVideoGallery(categoryId, VideoCallback())
    }

    inner class PhotoCallback : MvpServiceCallback<PhotoGalleryResponseModel>(mvpView) {
        override fun onSuccess(response: Response<PhotoGalleryResponseModel>) {
            super.onSuccess(response)
            // When the body or its photoList is null, nothing reaches the view.
            response.body()?.apply {
                photoList?.apply {
                    mvpView.showPhotoGallery(this)
                }
            }
        }

        override fun onError(networkError: NetworkError) {
            super.onError(networkError)
            // With the empty list, showPhotoGallery resets its loading state and adds no items.
            mvpView.showPhotoGallery(emptyList())
        }
    }

    inner class VideoCallback : MvpServiceCallback<VideoGalleryResponseModel>(mvpView) {
        override fun onSuccess(response: Response<VideoGalleryResponseModel>) {
            super.onSuccess(response)
            // When the body or its videoList is null, nothing reaches the view.
            response.body()?.apply {
                videoList?.apply {
                    mvpView.showVideoGallery(this)
                }
            }
        }

        override fun onError(networkError: NetworkError) {
            super.onError(networkError)
            // With the empty list, showVideoGallery resets its loading state and adds no items.
            mvpView.showVideoGallery(emptyList())
        }
    }
}
