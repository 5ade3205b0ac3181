package news.category

import app.mvp.MvpPresenter

/**
 * Presenter contract for category news screens; V is bound to NewsView so results reach these
 * callbacks.
 */
interface NewsPresenter<V:NewsView>:MvpPresenter<V> {
    /** The category's first page, by grid location. */
    fun loadNews(categoryID: String)
    /** Page [page] (from 1) of the category's news. */
    fun loadMoreNews(categoryID: String, page: Int)
    /** The category's sub-categories, each with its news. */
    fun loadSubCategories(categoryID: String)
}
