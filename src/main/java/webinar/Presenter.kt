/*
 * The webinar screen's two requests: a page of tagged news, and the videos.
 */
package webinar

import app.mvp.MvpPresenter

interface Presenter<V : WebinarView> : MvpPresenter<V> {
    /** Requests page [page] (from 1) of the news tagged [slug]. */
    fun loadNews(slug: String, page: Int)
    fun loadVideos()
}
