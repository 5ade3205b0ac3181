/*
 * Turns news screen requests into calls on networkComponent.mainService and routes each reply to
 * the attached view through a new callback object per request. Each callback first hands the
 * response to the MvpServiceCallback base class. Then, when the body and its list are non-null, it
 * passes the list to the matching view method, so a null body or list shows nothing. Error
 * handling differs per callback: NewsListCallback keeps the base behavior, InfinityNewsCallback
 * also calls showError, and PhotoGalleryCallback shows an empty gallery.
 */
package app.news

import app.data.DataManager
import app.mvp.BasePresenter
import app.mvp.MvpServiceCallback
import com.solrinix.ntv.data.network.error.NetworkError
import com.solrinix.ntv.data.network.model.response.checkversion.CheckVersionResponseModel
import com.solrinix.ntv.data.network.model.response.news.NewsListResponseModel
import com.solrinix.ntv.data.network.model.response.news.PhotoGalleryResponseModel
import com.solrinix.ntv.di.component.NetworkComponent
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import app.rx.SchedulerProvider
import retrofit2.Response

class NewsPresenter<V : NewsMvpView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
    networkComponent: NetworkComponent
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable, networkComponent), NewsMvpPresenter<V> {

    override fun loadNewsList(categoryID: String) {
        // Opening a category sends two separate requests, the news list and the version check;
        // each has its own callback, and nothing here orders their replies, so showNewsList and
        // showCheckVersion may reach the view in either order.
        networkComponent.mainService.getNewsList(categoryID, "2", NewsListCallback())
        networkComponent.mainService.checkVersion(CheckVersionCallback())
    }

    override fun loadMoreNews(categoryID: String, pageIndex: Int) {
        // pageIndex is passed through unchanged, so the caller tracks which page comes next; the
        // reply goes to showMoreNews and does not replace the first list.
        networkComponent.mainService.getInfinityNewsList(categoryID, "2", pageIndex, InfinityNewsCallback())
    }

    override fun loadPhotoGallery(categoryID: String) {
        networkComponent.mainService.getPhotoGallery(categoryID, PhotoGalleryCallback())
    }

    inner class CheckVersionCallback : MvpServiceCallback<CheckVersionResponseModel>(mvpView) {
        override fun onSuccess(response: Response<CheckVersionResponseModel>) {
            super.onSuccess(response)
            response.body()?.let { checkVersionResponse ->
                mvpView.showCheckVersion(checkVersionResponse)
            }
        }

        override fun onError(networkError: NetworkError) {
            super.onError(networkError)
        }
    }

    inner class NewsListCallback : MvpServiceCallback<NewsListResponseModel>(mvpView) {
        override fun onSuccess(response: Response<NewsListResponseModel>) {
            super.onSuccess(response)
            response.body()?.newsList?.let { newsList ->
                mvpView.showNewsList(newsList)
            }
        }
    }

    inner class InfinityNewsCallback : MvpServiceCallback<NewsListResponseModel>(mvpView) {
        override fun onSuccess(response: Response<NewsListResponseModel>) {
            super.onSuccess(response)
            response.body()?.newsList?.let { newsList ->
                mvpView.showMoreNews(newsList)
            }
        }

        override fun onError(networkError: NetworkError) {
            super.onError(networkError)
            // Unlike a failed first-page load, a failed next-page load is also reported to the
            // view through showError.
            mvpView.showError(networkError)
        }
    }

    inner class PhotoGalleryCallback : MvpServiceCallback<PhotoGalleryResponseModel>(mvpView) {
        override fun onSuccess(response: Response<PhotoGalleryResponseModel>) {
            super.onSuccess(response)
            response.body()?.photoList?.let { photoList ->
                mvpView.showPhotoGallery(photoList)
            }
        }

        override fun onError(networkError: NetworkError) {
            super.onError(networkError)
            // On failure the view still gets a gallery call, with an empty list, so it follows the
            // same path as a successful reply with no photos.
            mvpView.showPhotoGallery(emptyList())
        }
    }
}
