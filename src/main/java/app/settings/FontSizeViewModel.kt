/*
 * Reads and writes the news font size preference as a string through the dataManager inherited
 * from BasePresenter. The class keeps no state of its own, so the stored format is whatever
 * DataManager holds.
 */
package app.settings

import app.data.DataManager
import app.mvp.BasePresenter
import app.rx.SchedulerProvider
import com.solrinix.ntv.di.component.NetworkComponent
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class FontSizeViewModel<V> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
    networkComponent: NetworkComponent
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable, networkComponent) {

    fun getFontSize(): String {
        return dataManager.getNewsFontSize()
    }

    fun setFontSize(fontSize: String) {
        dataManager.setNewsFontSize(fontSize)
    }
}
