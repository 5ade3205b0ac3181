/*
 * Loads the schedule through networkComponent.mainService with a new callback per request and
 * passes the reply's scheduleGroups to the view's showSchedule. The callback first lets the
 * MvpServiceCallback base class see the response. If the body or its scheduleGroups is null, the
 * view gets nothing, and errors are left entirely to the base class.
 */
package app.schedule

import app.data.DataManager
import app.mvp.BasePresenter
import app.mvp.MvpServiceCallback
import com.solrinix.ntv.data.network.model.response.news.ScheduleResponseModel
import com.solrinix.ntv.di.component.NetworkComponent
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import app.rx.SchedulerProvider
import retrofit2.Response

class SchedulePresenter<V : ScheduleMvpView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
    networkComponent: NetworkComponent
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable, networkComponent), ScheduleMvpPresenter<V> {

    override fun loadSchedule() {
        networkComponent.mainService.getScheduleList(ScheduleCallback())
    }

    inner class ScheduleCallback : MvpServiceCallback<ScheduleResponseModel>(mvpView) {
        override fun onSuccess(response: Response<ScheduleResponseModel>) {
            super.onSuccess(response)
            response.body()?.scheduleGroups?.let { scheduleDays ->
                mvpView.showSchedule(scheduleDays)
            }
        }
    }
}
