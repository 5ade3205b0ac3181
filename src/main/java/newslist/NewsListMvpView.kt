/*
 * Declares how a view receives the first news list and its appended pages.
 */
package newslist

import app.mvp.MvpView
import com.solrinix.ntv.data.network.model.response.news.NewsListModel

interface NewsListMvpView : MvpView {
    fun showNewsList(newsList: List<NewsListModel>)
    fun showInfinityNewsList(newsList: List<NewsListModel>)
}
