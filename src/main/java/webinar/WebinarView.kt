/*
 * The webinar presenter hands its results to the screen through these two calls; videos arrive
 * already sorted by order.
 */
package webinar

import app.mvp.MvpView
import com.solrinix.ntv.data.network.model.response.news.NewsListModel
import com.solrinix.ntv.data.network.model.response.program.WebinarVideoModel

interface WebinarView : MvpView {
    /** One page of the webinar news. */
    fun showNews(newsList: List<NewsListModel>)
    fun showVideos(videoList: List<WebinarVideoModel>)
}
