package app.schedule

import app.data.DataManager
import app.mvp.BasePresenter
import app.mvp.MvpServiceCallback
import com.solrinix.ntv.data.network.model.response.news.ScheduleResponseModel
import com.solrinix.ntv.di.component.NetworkComponent
import eb.a_2
import javax.inject.Inject
import scheduler.SchedulerProvider
import ve.r_2

class SchedulePresenter<V : ScheduleMvpView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: a_2,
    networkComponent: NetworkComponent
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable, networkComponent), ScheduleMvpPresenter<V> {

    override fun loadSchedule() {
        networkComponent.mainService.getScheduleList(ScheduleCallback())
    }

    /**
     * On failure, or when scheduleGroups is null, showSchedule is never called and no day tabs are
     * added.
     */
    inner class ScheduleCallback : MvpServiceCallback<ScheduleResponseModel>(mvpView) {
        override fun onSuccess(response: r_2<ScheduleResponseModel>) {
            super.onSuccess(response)
            response.a()?.scheduleGroups?.let { scheduleDays ->
                mvpView.showSchedule(scheduleDays)
            }
        }
    }
}
