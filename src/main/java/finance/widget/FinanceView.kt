/*
 * Presenter contract for a HomeDataView screen: clearing state, binding an Activity, and getting
 * and setting language and category strings.
 */
package finance.widget

import android.app.Activity
import app.mvp.MvpPresenter

interface FinanceView<V : HomeDataView> : MvpPresenter<V> {
    fun clear()
    fun attachActivity(activity: Activity)
    fun getLanguage(): String?
    fun setLanguage(city: String)
    fun getCategory(): String?
    fun setCategory(city: String)
}
