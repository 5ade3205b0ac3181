/*
 * Presenter contract: loadNews starts an asynchronous category fetch, while the getters return
 * data immediately, and the version check may be null.
 */
package app.news2

import app.mvp.MvpPresenter
import com.solrinix.ntv.data.network.model.response.checkversion.CheckVersionResponseModel
import com.solrinix.ntv.data.network.model.response.news.NewsListModel

interface NewsPresenter<V : NewsView> : MvpPresenter<V> {

    fun loadNews(categoryID:String)

    fun getNewsList2(): List<NewsListModel>

    fun getVersionCheck(): CheckVersionResponseModel?
}
