/*
 * Presenter contract for a news category: first list, further pages and photo gallery.
 */
package app.news

import app.mvp.MvpPresenter

interface NewsMvpPresenter <V : NewsMvpView> : MvpPresenter<V> {

    fun loadNewsList(categoryID: String)
    fun loadMoreNews(categoryID: String, pageIndex: Int)
    fun loadPhotoGallery(categoryID: String)
}
