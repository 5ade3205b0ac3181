/*
 * Loads a category's news. loadNewsList fetches the first list, and when that succeeds
 * NewsListObserver shows it and at once requests page 1 of the infinity feed. InfinityNewsObserver
 * then passes each page to the view. openCategory logs a category screen view named by a
 * normalized slug.
 */
package newslist

import android.app.Activity
import app.ads.AnalyticsBundles
import app.data.DataManager
import app.mvp.BasePresenter
import app.mvp.MvpServiceCallback
import com.solrinix.ntv.data.network.model.response.news.NewsListResponseModel
import com.solrinix.ntv.di.component.NetworkComponent
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import app.rx.SchedulerProvider
import retrofit2.Response

class NewsListPresenter<V : NewsListMvpView> @Inject
constructor(
    dataManager: DataManager, schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
    networkComponent: NetworkComponent
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable, networkComponent),
    NewsListMvpPresenter<V> {

    // Holds the category from the most recent loadNewsList, and NewsListObserver reads it to
    // request the follow-up page. It starts empty until a list has been loaded.
    var categoryId: String = ""

    override fun openCategory(activity: Activity, categoryName: String) {
        dataManager.logScreenView(
            activity,
            AnalyticsBundles().normalizeSlug(categoryName),
            AnalyticsBundles().categoryBundle(categoryName)
        )
    }

    override fun loadNewsList(categoryID: String) {
        networkComponent.mainService.getNewsList(
            categoryID,
            "2",
            NewsListObserver()
        )
        categoryId = categoryID
    }

    // Callers choose the page number, since no page counter is kept here.
    override fun loadInfinityNews(categoryID: String, page: Int) {
        networkComponent.mainService.getInfinityNewsList(
            categoryID,
            "2",
            page,
            InfinityNewsObserver()
        )
    }

    inner class NewsListObserver : MvpServiceCallback<NewsListResponseModel>(mvpView) {
        override fun onSuccess(response: Response<NewsListResponseModel>) {
            super.onSuccess(response)
            // A missing body or list shows nothing, but page 1 is still requested either way.
            response.body()?.newsList?.let {
                mvpView.showNewsList(it)
            }
            loadInfinityNews(categoryId, 1)
        }
    }

    inner class InfinityNewsObserver : MvpServiceCallback<NewsListResponseModel>(mvpView) {
        override fun onSuccess(response: Response<NewsListResponseModel>) {
            super.onSuccess(response)
            response.body()?.newsList?.let {
                mvpView.showInfinityNewsList(it)
            }
        }
    }
}
