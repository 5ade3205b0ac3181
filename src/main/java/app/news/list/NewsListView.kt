/*
 * Receives what NewsListPresenter produces: first and later pages of news, finance widget data,
 * the BIST list, and network errors from paged loads.
 */
package app.news.list

import app.mvp.MvpView
import com.solrinix.ntv.data.network.error.NetworkError
import com.solrinix.ntv.data.network.model.response.news.NewsListModel
import com.solrinix.ntv.data.network.model.response.ntvpara.BISTModel
import com.solrinix.ntv.data.network.model.response.ntvpara.MainFinanceWidgetResponseModel

interface NewsListView : MvpView {
    fun showNewsList(newsList: List<NewsListModel>)
    fun showInfinityNewsList(newsList: List<NewsListModel>)
    fun showFinanceWidget(newsList: MainFinanceWidgetResponseModel)
    fun showBistList(bistList: List<BISTModel>)
    fun showError(error: NetworkError)
}
