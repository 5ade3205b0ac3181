/*
 * Presenter generic over any view type V that passes its injected data manager, scheduler
 * provider, disposable container and network component straight to BasePresenter. Through
 * BaseCategoryView it also counts as an MvpPresenter<V>.
 */
package categorybase

import com.solrinix.ntv.di.component.NetworkComponent
import app.data.DataManager
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import app.mvp.BasePresenter
import app.rx.SchedulerProvider

class BaseCategoryPresenter<V>
@Inject
internal constructor(dataManager: DataManager,
                     schedulerProvider: SchedulerProvider,
                     compositeDisposable: CompositeDisposable,
                     networkComponent: NetworkComponent)
    : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable, networkComponent), BaseCategoryView<V>
