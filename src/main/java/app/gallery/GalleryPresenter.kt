package app.gallery

import app.data.DataManager
import app.mvp.BasePresenter
import app.mvp.MvpServiceCallback
import rx.SchedulerProvider
import ve.r_2
import com.solrinix.ntv.data.network.error.NetworkError
import com.solrinix.ntv.data.network.model.response.news.PhotoGalleryResponseModel
import com.solrinix.ntv.data.network.model.response.news.VideoGalleryResponseModel
import com.solrinix.ntv.di.component.NetworkComponent
import javax.inject.Inject

class GalleryPresenter<V: GalleryView> @Inject constructor(dataManager: DataManager, schedulerProvider: SchedulerProvider, compositeDisposable: eb.a_2, networkComponent: NetworkComponent) :
    BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable, networkComponent), GalleryContract<V> {

    override fun loadPhotoGallery(categoryId: String) {
        getNetworkComponent().getMainService().getPhotoGallery(categoryId, PhotoCallback())
    }

    override fun loadVideoGallery(categoryId: String) {
        getNetworkComponent().getMainService().getVideoGallery(categoryId, VideoCallback())
    }

    /**
     * A null body or null photoList calls no view method, so the view's loading state stays as it
     * is.
     */
    inner class PhotoCallback : MvpServiceCallback<PhotoGalleryResponseModel>(getView()) {
        override fun onSuccess(response: r_2<PhotoGalleryResponseModel>) {
            super.onSuccess(response)
            response.a()?.apply {
                photoList?.apply {
                    getView().showPhotoGallery(this)
                }
            }
        }

        override fun onError(networkError: NetworkError) {
            super.onError(networkError)
            // The empty list stands for failure. The fragment then hides its progress and keeps
            // the items it already has.
            getView().showPhotoGallery(emptyList())
        }
    }

    inner class VideoCallback : MvpServiceCallback<VideoGalleryResponseModel>(getView()) {
        override fun onSuccess(response: r_2<VideoGalleryResponseModel>) {
            super.onSuccess(response)
            response.a()?.apply {
                videoList?.apply {
                    getView().showVideoGallery(this)
                }
            }
        }

        /**
         * Same failure signal as PhotoCallback, sent through showVideoGallery.
         */
        override fun onError(networkError: NetworkError) {
            super.onError(networkError)
            getView().showVideoGallery(emptyList())
        }
    }
}
