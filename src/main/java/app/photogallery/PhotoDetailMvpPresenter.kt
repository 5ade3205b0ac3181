/*
 * Declares the presenter side of the photo detail screen: loading a detail by content id, logging
 * analytics screen views for a photo inside a news item or a gallery, and reading the stored
 * version-check response.
 */
package app.photogallery

import android.app.Activity
import app.mvp.MvpPresenter
import com.solrinix.ntv.data.network.model.response.checkversion.CheckVersionResponseModel
import com.solrinix.ntv.data.network.model.response.news.NewsListModel
import com.solrinix.ntv.data.network.model.response.news.PhotoDetailResponseModel
import com.solrinix.ntv.data.network.model.response.news.PhotoGalleryItemModel

interface PhotoDetailMvpPresenter<V : PhotoDetailMvpView> : MvpPresenter<V> {
    /**
     * isEncoded selects whether contentID is read as an encoded id or as a plain one.
     */
    fun loadPhotoDetail(contentID: String, isEncoded: Boolean)
    fun openPhotoDetail(
        activity: Activity,
        photoDetailResponseModel: PhotoDetailResponseModel,
        newsListModel: NewsListModel,
        position: Int
    )
    fun openGalleryPhotoDetail(
        activity: Activity,
        photoDetailResponseModel: PhotoDetailResponseModel,
        photoGalleryItemModel: PhotoGalleryItemModel,
        position: Int
    )
    fun getCheckVersion(): CheckVersionResponseModel?
}
