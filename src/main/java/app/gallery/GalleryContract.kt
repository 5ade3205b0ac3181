/*
 * Presenter contract for requesting a category's photo or video gallery.
 */
package app.gallery

import app.mvp.MvpPresenter

interface GalleryContract<V: GalleryView> : MvpPresenter<V> {
    fun loadPhotoGallery(categoryId: String)
    fun loadVideoGallery(categoryId: String)
}
