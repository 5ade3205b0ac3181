package categorybase

import com.solrinix.ntv.di.component.NetworkComponent
import app.data.DataManager
import eb.a_2
import javax.inject.Inject
import app.mvp.BasePresenter
import rx.SchedulerProvider

/**
 * Adds no behaviour of its own. All work comes from BasePresenter, with dependencies passed
 * through the injected constructor.
 */
class BaseCategoryPresenter<V>
@Inject
internal constructor(dataManager: DataManager,
                     schedulerProvider: SchedulerProvider,
                     compositeDisposable: a_2,
                     networkComponent: NetworkComponent)
    : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable, networkComponent), BaseCategoryView<V>
