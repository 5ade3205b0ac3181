/*
 * Declares the callbacks a photo detail screen receives: a loaded detail, or an error that may be
 * null.
 */
package app.photogallery

import app.mvp.MvpView
import com.solrinix.ntv.data.network.error.NetworkError
import com.solrinix.ntv.data.network.model.response.news.PhotoDetailResponseModel

interface PhotoDetailMvpView : MvpView {
    fun showPhotoDetail(photoDetailResponseModel: PhotoDetailResponseModel)
    fun showError(networkError: NetworkError?)
}
