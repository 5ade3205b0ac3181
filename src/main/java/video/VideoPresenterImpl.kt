package video

import app.data.DataManager
import app.mvp.BasePresenter
import com.solrinix.ntv.di.component.NetworkComponent
import io.reactivex.disposables.CompositeDisposable
import app.rx.SchedulerProvider
import javax.inject.Inject

/**
 * Injected constructor; all four dependencies are passed straight to BasePresenter, and nothing is
 * added.
 */
class VideoPresenterImpl<V> @Inject
internal constructor(dataManager: DataManager, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable, networkComponent: NetworkComponent) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable, networkComponent), VideoPresenter<V> {
}
