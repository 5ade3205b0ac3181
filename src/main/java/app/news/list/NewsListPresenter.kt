/*
 * Loads news lists, paged news, finance widgets and the BIST list through the main and finance
 * network services and passes each response body to the NewsListView. Every load makes its own
 * callback, and a null body or list sends nothing. The caller has to set page before a paged
 * result comes back, because page alone decides whether that result goes to showNewsList or
 * showInfinityNewsList.
 */
package app.news.list

import app.data.DataManager
import app.mvp.BasePresenter
import app.mvp.MvpServiceCallback
import app.rx.SchedulerProvider
import retrofit2.Response
import com.solrinix.ntv.data.network.error.NetworkError
import com.solrinix.ntv.data.network.model.response.news.NewsListResponseModel
import com.solrinix.ntv.data.network.model.response.ntvpara.BISTModel
import com.solrinix.ntv.data.network.model.response.ntvpara.MainFinanceWidgetResponseModel
import com.solrinix.ntv.di.component.NetworkComponent
import javax.inject.Inject

class NewsListPresenter<V: NewsListView> @Inject constructor(dataManager: DataManager, schedulerProvider: SchedulerProvider, compositeDisposable: io.reactivex.disposables.CompositeDisposable, networkComponent: NetworkComponent) :
    BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable, networkComponent) {
    /**
     * Never changed in this class; InfinityNewsCallback reads it to send page 1 to showNewsList.
     */
    var page: Int = 0
    fun loadNewsList(categoryId: String) {
        getNetworkComponent().getMainService().getNewsList(categoryId, "2", NewsListCallback())
    }

    /**
     * pageNumber only goes into the request; where the result is sent depends on page.
     */
    fun loadInfinityNewsList(categoryId: String, pageNumber: Int) {
        getNetworkComponent().getMainService().getInfinityNewsList(categoryId, "2", pageNumber, InfinityNewsCallback())
    }

    fun loadFinanceWidgets(widgetTypes: String) {
        getNetworkComponent().getFinanceService().getFinanceWidget(widgetTypes, FinanceWidgetCallback())
    }

    fun loadBistList() {
        getNetworkComponent().getFinanceService().getAllBIST(BistCallback())
    }

    inner class NewsListCallback : MvpServiceCallback<NewsListResponseModel>(mvpView) {

        override fun onSuccess(response: Response<NewsListResponseModel>) {
            super.onSuccess(response)
            val newsListResponseModel = response.body()
            val newsList = newsListResponseModel?.newsList
            newsList?.apply {
                mvpView.showNewsList(this)
            }
        }
    }

    inner class InfinityNewsCallback : MvpServiceCallback<NewsListResponseModel>(mvpView) {

        override fun onSuccess(response: Response<NewsListResponseModel>) {
            super.onSuccess(response)
            val newsListResponseModel = response.body()
            val newsList = newsListResponseModel?.newsList
            newsList?.apply {
                // When page is 1 the result goes to showNewsList, and for any other value to
                // showInfinityNewsList.
                if (page == 1)
                    mvpView.showNewsList(this)
                else
                    mvpView.showInfinityNewsList(this)
            }
        }

        /**
         * Only this callback sends failures on to showError; the other callbacks add nothing to
         * the base onError.
         */
        override fun onError(networkError: NetworkError) {
            super.onError(networkError)
            mvpView.showError(networkError)
        }
    }

    inner class FinanceWidgetCallback : MvpServiceCallback<MainFinanceWidgetResponseModel>(mvpView) {

        override fun onSuccess(response: Response<MainFinanceWidgetResponseModel>) {
            super.onSuccess(response)
            val widgetResponse = response.body()
            widgetResponse?.apply {
                mvpView.showFinanceWidget(this)
            }
        }
    }
    inner class BistCallback : MvpServiceCallback<List<BISTModel>>(mvpView) {

        override fun onSuccess(response: Response<List<BISTModel>>) {
            super.onSuccess(response)
            val bistList = response.body()
            bistList?.apply {
                mvpView.showBistList(this)
            }
        }
    }
}
