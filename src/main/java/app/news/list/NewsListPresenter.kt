package app.news.list

import app.data.DataManager
import app.mvp.BasePresenter
import app.mvp.MvpServiceCallback
import rx.SchedulerProvider
import ve.r_2
import com.solrinix.ntv.data.network.error.NetworkError
import com.solrinix.ntv.data.network.model.response.news.NewsListResponseModel
import com.solrinix.ntv.data.network.model.response.ntvpara.BISTModel
import com.solrinix.ntv.data.network.model.response.ntvpara.MainFinanceWidgetResponseModel
import com.solrinix.ntv.di.component.NetworkComponent
import javax.inject.Inject

class NewsListPresenter<V: NewsListView> @Inject constructor(dataManager: DataManager, schedulerProvider: SchedulerProvider, compositeDisposable: eb.a_2, networkComponent: NetworkComponent) :
    BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable, networkComponent) {
    /**
     * Read by InfinityNewsCallback when the response arrives, not when the request is sent. This
     * class never sets it, so the caller must set it before loadInfinityNewsList.
     */
    var page: Int = 0
    fun loadNewsList(categoryId: String) {
        getNetworkComponent().getMainService().getNewsList(categoryId, "2", NewsListCallback())
    }

    fun loadInfinityNewsList(categoryId: String, pageNumber: Int) {
        getNetworkComponent().getMainService().getInfinityNewsList(categoryId, "2", pageNumber, InfinityNewsCallback())
    }

    fun loadFinanceWidgets(widgetTypes: String) {
        getNetworkComponent().getFinanceService().getFinanceWidget(widgetTypes, FinanceWidgetCallback())
    }

    fun loadBistList() {
        getNetworkComponent().getFinanceService().getAllBIST(BistCallback())
    }

    /**
     * No onError override here, so failures get only the base MvpServiceCallback handling and
     * showError is never called.
     */
    inner class NewsListCallback : MvpServiceCallback<NewsListResponseModel>(getView()) {

        override fun onSuccess(response: r_2<NewsListResponseModel>) {
            super.onSuccess(response)
            val newsListResponseModel = response.a()
            val newsList = newsListResponseModel?.newsList
            // A null body or null list shows nothing.
            newsList?.apply {
                getView().showNewsList(this)
            }
        }
    }

    inner class InfinityNewsCallback : MvpServiceCallback<NewsListResponseModel>(getView()) {

        override fun onSuccess(response: r_2<NewsListResponseModel>) {
            super.onSuccess(response)
            val newsListResponseModel = response.a()
            val newsList = newsListResponseModel?.newsList
            newsList?.apply {
                // Compares the page field, not the pageNumber that was requested. A value of 1
                // replaces the list; any other value goes to showInfinityNewsList.
                if (page == 1)
                    getView().showNewsList(this)
                else
                    getView().showInfinityNewsList(this)
            }
        }

        /**
         * Only the infinite-scroll path reports errors to the view.
         */
        override fun onError(networkError: NetworkError) {
            super.onError(networkError)
            getView().showError(networkError)
        }
    }

    inner class FinanceWidgetCallback : MvpServiceCallback<MainFinanceWidgetResponseModel>(getView()) {

        override fun onSuccess(response: r_2<MainFinanceWidgetResponseModel>) {
            super.onSuccess(response)
            val widgetResponse = response.a()
            widgetResponse?.apply {
                getView().showFinanceWidget(this)
            }
        }
    }
    /**
     * Like FinanceWidgetCallback, it has no error override, and a null body reaches no view
     * method.
     */
    inner class BistCallback : MvpServiceCallback<List<BISTModel>>(getView()) {

        override fun onSuccess(response: r_2<List<BISTModel>>) {
            super.onSuccess(response)
            val bistList = response.a()
            bistList?.apply {
                getView().showBistList(this)
            }
        }
    }
}
