/*
 * View contract the news presenter reports back to: the first news page, further pages, the photo
 * gallery, a version-check result and errors, each as an already parsed model.
 */
package app.news

import com.solrinix.ntv.data.network.error.NetworkError
import com.solrinix.ntv.data.network.model.response.checkversion.CheckVersionResponseModel
import com.solrinix.ntv.data.network.model.response.news.NewsListModel
import com.solrinix.ntv.data.network.model.response.news.PhotoGalleryItemModel
import app.mvp.MvpView

interface NewsMvpView : MvpView {

    fun showNewsList(newsList: List<NewsListModel>)
    fun showCheckVersion(checkVersionResponse: CheckVersionResponseModel)
    fun showError(networkError: NetworkError)
    fun showPhotoGallery(photoList: List<PhotoGalleryItemModel>)
    fun showMoreNews(nextNewsList: List<NewsListModel>)
}
