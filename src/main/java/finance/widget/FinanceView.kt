package finance.widget

import android.app.Activity
import app.mvp.MvpPresenter

/**
 * Presenter contract for views of type HomeDataView.
 */
interface FinanceView<V : HomeDataView> : MvpPresenter<V> {
    fun clear()
    fun attachActivity(activity: Activity)
    var language: String
    var category: String
}
