package webinar

import app.mvp.MvpPresenter

interface Presenter<V : View2> : MvpPresenter<V> {
    /** Requests page [page] (from 1) of the news tagged [slug]. */
    fun loadNews(slug: String, page: Int)
    fun loadVideos()
}
