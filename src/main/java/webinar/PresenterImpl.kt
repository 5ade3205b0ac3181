/*
 * Sends the webinar requests through networkComponent.mainService, giving each a fresh inner
 * callback; being inner, the callbacks reach this presenter's mvpView. Each runs
 * MvpServiceCallback's own onSuccess before handing the parsed body to the view. A null body, or a
 * null news list, never reaches the view.
 */
package webinar

import app.data.DataManager
import app.mvp.BasePresenter
import app.mvp.MvpServiceCallback
import app.rx.SchedulerProvider
import com.solrinix.ntv.data.network.model.response.news.NewsListResponseModel
import com.solrinix.ntv.data.network.model.response.program.WebinarVideoModel
import com.solrinix.ntv.di.component.NetworkComponent
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import retrofit2.Response

class PresenterImpl<V : WebinarView> @Inject
internal constructor(dataManager: DataManager, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable, networkComponent: NetworkComponent)
    : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable, networkComponent), Presenter<V> {

    override fun loadNews(slug: String, page: Int) {
        networkComponent.mainService.getNewsWithTag(slug, "2", page, NewsCallback())
    }

    override fun loadVideos() {
        networkComponent.mainService.getWebinarVideos(VideosCallback())
    }

    inner class NewsCallback : MvpServiceCallback<NewsListResponseModel>(mvpView) {
        override fun onSuccess(response: Response<NewsListResponseModel>) {
            super.onSuccess(response)
            response.body()?.newsList?.let { mvpView.showNews(it) }
        }
    }

    inner class VideosCallback : MvpServiceCallback<List<WebinarVideoModel>>(mvpView) {
        override fun onSuccess(response: Response<List<WebinarVideoModel>>) {
            super.onSuccess(response)
            // Videos reach the view sorted ascending by order; sortedBy is stable, so equal orders
            // keep the response's sequence.
            response.body()?.let { mvpView.showVideos(it.sortedBy { video -> video.order }) }
        }
    }
}
