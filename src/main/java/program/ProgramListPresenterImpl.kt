/*
 * Implements ProgramListPresenter by asking the main network service for either the program list
 * or the digital list, each time with a fresh ProgramListCallback. The callback runs the base
 * success handling and then hands a non-null program list to the attached view's showPrograms.
 * Both loads share the same callback type, so the view cannot tell which list it received.
 */
package program

import app.data.DataManager
import app.mvp.BasePresenter
import app.mvp.MvpServiceCallback
import app.rx.SchedulerProvider
import com.solrinix.ntv.data.network.model.response.program.ProgramListResponseModel
import com.solrinix.ntv.di.component.NetworkComponent
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Response
import javax.inject.Inject

class ProgramListPresenterImpl<V : ProgramListView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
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
        override fun onSuccess(response: Response<ProgramListResponseModel>) {
            super.onSuccess(response)
            // A missing body or a null programList leaves the view untouched.
            val programList = response.body()?.programList
            if (programList != null) {
                mvpView.showPrograms(programList)
            }
        }
    }
}
