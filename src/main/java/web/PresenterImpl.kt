package web

import app.data.DataManager
import app.mvp.BasePresenter
import app.rx.SchedulerProvider
import com.solrinix.ntv.di.component.NetworkComponent
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * All behaviour comes from BasePresenter.
 */
class PresenterImpl<V> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
    networkComponent: NetworkComponent
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable, networkComponent), Presenter<V>
