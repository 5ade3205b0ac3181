/*
 * Callbacks the presenter uses to deliver first-page news, further pages, sub-categories with
 * their news, and network errors to the screen.
 */
package news.category

import app.mvp.MvpView
import com.solrinix.ntv.data.network.error.NetworkError
import com.solrinix.ntv.data.network.model.response.news.CategorySubListReponseModel
import com.solrinix.ntv.data.network.model.response.news.NewsListModel

interface NewsView: MvpView {
    fun showCategories(categories: List<CategorySubListReponseModel>)
    fun showError(error: NetworkError)
    fun showNews(newsList: List<NewsListModel>)
    fun showMoreNews(newsList: List<NewsListModel>)
}
