/*
 * View side of the news screen; showNews receives the fetched non-null list.
 */
package app.news2

import app.mvp.MvpView
import com.solrinix.ntv.data.network.model.response.news.NewsListModel

interface NewsView : MvpView {

    fun showNews(newsList: MutableList<NewsListModel>)
}
