/*
 * Receives gallery lists from GalleryPresenter, which sends an empty list when a load fails.
 */
package app.gallery

import app.mvp.MvpView
import com.solrinix.ntv.data.network.model.response.news.PhotoGalleryItemModel
import com.solrinix.ntv.data.network.model.response.news.VideoGalleryItemModel

interface GalleryView: MvpView {
    fun showPhotoGallery(list: List<PhotoGalleryItemModel>)
    fun showVideoGallery(list: List<VideoGalleryItemModel>)
}
