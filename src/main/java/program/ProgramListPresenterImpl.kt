package program

import app.data.DataManager
import app.mvp.BasePresenter
import app.mvp.MvpServiceCallback
import app.rx.SchedulerProvider
import com.solrinix.ntv.data.network.model.response.program.ProgramListResponseModel
import com.solrinix.ntv.di.component.NetworkComponent
import eb.a_2
import ve.r_2
import javax.inject.Inject

/**
 * Program and digital lists share one callback, so both reach the view the same way.
 */
class ProgramListPresenterImpl<V : ProgramListView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: a_2,
    networkComponent: NetworkComponent
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable, networkComponent), ProgramListPresenter<V> {
    override fun loadProgramList() {
        networkComponent.getMainService()
            .getProgramList(ProgramListCallback())
    }

    override fun loadDigitalList() {
        networkComponent.getMainService()
            .getDigitalList(ProgramListCallback())
    }

    inner class ProgramListCallback : MvpServiceCallback<ProgramListResponseModel>(mvpView) {
        override fun onSuccess(response: r_2<ProgramListResponseModel>) {
            // The base callback handling runs before the view is updated.
            super.onSuccess(response)
            val programList = response.a()?.programList
            // A missing body or a null programList leaves the view unchanged, so earlier items
            // stay shown.
            if (programList != null) {
                mvpView.showPrograms(programList)
            }
        }
    }
}
