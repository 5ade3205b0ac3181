/*
 * Drives the news screen. loadNews asks mainService for a category, passing the fixed "2" and a
 * NewsCallback, and returns before any result arrives. When the request succeeds, the callback
 * hands the response body's news list to the view's showNews. The two getters read straight from
 * the data manager and make no network call.
 */
package app.news2

import app.mvp.BasePresenter
import app.mvp.MvpServiceCallback
import retrofit2.Response
import app.data.DataManager
import app.rx.SchedulerProvider
import com.solrinix.ntv.data.network.model.response.checkversion.CheckVersionResponseModel
import com.solrinix.ntv.data.network.model.response.news.NewsListModel
import com.solrinix.ntv.data.network.model.response.news.NewsListResponseModel
import com.solrinix.ntv.di.component.NetworkComponent
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class NewsPresenterImpl<V : NewsView> @Inject constructor(dataManager: DataManager,
                                                          schedulerProvider: SchedulerProvider,
                                                          compositeDisposable: CompositeDisposable,
                                                          networkComponent: NetworkComponent)
    : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable, networkComponent),
    NewsPresenter<V> {

    override fun getNewsList2(): List<NewsListModel> {
        return dataManager.getNewsList()
    }

    override fun getVersionCheck(): CheckVersionResponseModel? {
        return dataManager.getCheckVersionResponse()
    }

    override fun loadNews(categoryID: String) {
        // Nothing is returned here; the list reaches the view only through NewsCallback.onSuccess.
        networkComponent.mainService.getNewsList(categoryID, "2", NewsCallback())
    }

    /**
     * The callback is an inner class so it can reach the presenter's mvpView. The view is also
     * handed to the base callback when the callback is created.
     */
    inner class NewsCallback : MvpServiceCallback<NewsListResponseModel>(mvpView) {

        override fun onSuccess(response: Response<NewsListResponseModel>) {
            // The base handling runs first. If the body or its newsList is null, showNews is not
            // called.
            super.onSuccess(response)
            val model = response.body()
            if (model?.newsList != null) {
                mvpView.showNews(model.newsList!!)
            }

        }
    }
}
