/*
 * Program detail presenter. getProgramDetail starts an asynchronous request whose callback gives
 * the view either the program or the failure. onProgramVideoChanged is independent of that request
 * and logs a screen view each time it is called.
 */
package programdetail

import android.app.Activity
import app.ads.AnalyticsBundles
import app.data.DataManager
import app.mvp.BasePresenter
import app.mvp.MvpServiceCallback
import app.rx.SchedulerProvider
import com.solrinix.ntv.data.network.error.NetworkError
import com.solrinix.ntv.data.network.model.response.program.ProgramDetailModel
import com.solrinix.ntv.data.network.model.response.program.ProgramDetailResponseModel
import com.solrinix.ntv.data.network.model.response.program.ProgramVideoModel
import com.solrinix.ntv.di.component.NetworkComponent
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Response
import javax.inject.Inject

class ProgramDetailPresenterImpl<V : ProgramDetailView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
    networkComponent: NetworkComponent
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable, networkComponent), ProgramDetailPresenter<V> {

    override fun getProgramDetail(id: String) {
        networkComponent.getMainService().getProgramDetail(id, ProgramDetailCallback())
    }

    override fun onProgramVideoChanged(activity: Activity, program: ProgramDetailModel?, video: ProgramVideoModel?) {
        // Both models are passed through as they are, null included, so a view is logged even
        // before any video plays.
        dataManager.logScreenView(activity, "program", AnalyticsBundles().programBundle(program, video))
    }

    inner class ProgramDetailCallback : MvpServiceCallback<ProgramDetailResponseModel>(mvpView) {
        override fun onSuccess(response: Response<ProgramDetailResponseModel>) {
            super.onSuccess(response)
            // A null body or null programDetail leads to neither showProgramDetail nor showError.
            response.body()?.programDetail?.let { mvpView.showProgramDetail(it) }
        }

        override fun onError(networkError: NetworkError) {
            super.onError(networkError)
            // Runs after the base handling, so the screen can show its own error state.
            mvpView.showError(networkError)
        }
    }
}
