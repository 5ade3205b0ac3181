/*
 * Injectable video presenter: it passes the data manager, scheduler provider, disposable container
 * and network component to BasePresenter and declares no members of its own, so all of its
 * behavior comes from BasePresenter.
 */
package news.video

import app.data.DataManager
import app.mvp.BasePresenter
import app.rx.SchedulerProvider
import com.solrinix.ntv.di.component.NetworkComponent
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class VideoPresenterImpl<V> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
    networkComponent: NetworkComponent
) : BasePresenter<V>(
    dataManager,
    schedulerProvider,
    compositeDisposable,
    networkComponent
), VideoPresenter<V>
