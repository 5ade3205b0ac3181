/*
 * Adds no behaviour of its own. Its injectable constructor passes the data manager, scheduler
 * provider, disposable container and network component straight to BasePresenter, and it also
 * implements MvpView for the same view type.
 */
package app.sport.presenter

import app.data.DataManager
import app.mvp.BasePresenter
import app.rx.SchedulerProvider
import com.solrinix.ntv.di.component.NetworkComponent
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class NetworkPresenter<V> @Inject constructor(
        dataManager: DataManager,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable,
        networkComponent: NetworkComponent
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable, networkComponent), MvpView<V>
