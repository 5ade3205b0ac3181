/*
 * Contract of the trend tag presenter, bound to a TrendView.
 */
package trend

import app.mvp.MvpPresenter

interface TrendPresenter<V : TrendView> : MvpPresenter<V> {
    /**
     * Requests page [page] (from 1) of the news of the trend tag [slug].
     */
    fun getTrendNews(slug: String, page: Int)
}
