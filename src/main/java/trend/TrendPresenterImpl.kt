/*
 * Trend presenter. getTrendNews sends the slug and page through mainService, and TrendNewsCallback
 * passes the whole response to showTrend. Failures get only the base callback's handling.
 */
package trend

import app.data.DataManager
import app.mvp.BasePresenter
import app.mvp.MvpServiceCallback
import app.rx.SchedulerProvider
import com.solrinix.ntv.data.network.model.response.trends.TrendNewsListResponseModel
import com.solrinix.ntv.di.component.NetworkComponent
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import retrofit2.Response

class TrendPresenterImpl<V : TrendView> @Inject
internal constructor(dataManager: DataManager, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable, networkComponent: NetworkComponent)
    : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable, networkComponent), TrendPresenter<V> {

    override fun getTrendNews(slug: String, page: Int) {
        // The page is passed through unchanged; the caller keeps track of paging.
        networkComponent.mainService.getNewsWithTrend(slug, page, TrendNewsCallback())
    }

    inner class TrendNewsCallback : MvpServiceCallback<TrendNewsListResponseModel>(mvpView) {
        override fun onSuccess(response: Response<TrendNewsListResponseModel>) {
            super.onSuccess(response)
            // The whole response goes to the view without unwrapping; a null body shows nothing.
            response.body()?.let { mvpView.showTrend(it) }
        }
    }
}
