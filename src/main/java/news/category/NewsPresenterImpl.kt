/*
 * Presenter for a news category screen. It has three requests: the first page, further pages and
 * subcategories. Each goes through mainService with its own inner callback, which hands the body's
 * list to a different NewsView method. Every request returns at once and answers later through its
 * callback. Only the paging callback reports failures to the view; the other two leave errors to
 * the base callback.
 */
package news.category

import app.data.DataManager
import app.mvp.BasePresenter
import app.mvp.MvpServiceCallback
import app.rx.SchedulerProvider
import com.solrinix.ntv.data.network.error.NetworkError
import com.solrinix.ntv.data.network.model.response.news.CategorySubListReponseModel
import com.solrinix.ntv.data.network.model.response.news.NewsListResponseModel
import com.solrinix.ntv.di.component.NetworkComponent
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import retrofit2.Response

class NewsPresenterImpl<V : NewsView> @Inject
internal constructor(dataManager: DataManager, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable, networkComponent: NetworkComponent)
    : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable, networkComponent), NewsPresenter<V> {

    override fun loadNews(categoryID: String) {
        // The first page and the subcategory list go to showNews and showCategories respectively.
        networkComponent.mainService.getNewsList(categoryID, "2", NewsCallback())
    }

    // The page number is passed through unchanged; the caller keeps count of pages.
    override fun loadMoreNews(categoryID: String, page: Int) {
        networkComponent.mainService.getInfinityNewsList(categoryID, "2", page, MoreNewsCallback())
    }

    override fun loadSubCategories(categoryID: String) {
        networkComponent.mainService.getCategoriesSubNews(categoryID, "2", SubCategoriesCallback())
    }

    inner class NewsCallback : MvpServiceCallback<NewsListResponseModel>(mvpView) {
        override fun onSuccess(response: Response<NewsListResponseModel>) {
            super.onSuccess(response)
            // A null body or null newsList shows nothing.
            response.body()?.newsList?.let { mvpView.showNews(it) }
        }
    }

    inner class MoreNewsCallback : MvpServiceCallback<NewsListResponseModel>(mvpView) {
        override fun onSuccess(response: Response<NewsListResponseModel>) {
            super.onSuccess(response)
            // Later pages go to showMoreNews rather than showNews, so the view can tell them apart
            // from the first page.
            response.body()?.newsList?.let { mvpView.showMoreNews(it) }
        }

        override fun onError(networkError: NetworkError) {
            super.onError(networkError)
            // Called after the base handling, so a failed page reaches the view as well.
            mvpView.showError(networkError)
        }
    }

    inner class SubCategoriesCallback : MvpServiceCallback<List<CategorySubListReponseModel>>(mvpView) {
        override fun onSuccess(response: Response<List<CategorySubListReponseModel>>) {
            super.onSuccess(response)
            // A null body shows nothing, and failures get only the base callback's handling.
            response.body()?.let { mvpView.showCategories(it) }
        }
    }
}
