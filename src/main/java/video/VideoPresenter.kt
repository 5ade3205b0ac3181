package video

import android.app.Activity
import app.mvp.MvpPresenter

/**
 * loadCategories answers through VideoView; selectCategory logs the tab that is shown.
 */
interface VideoPresenter<V> : MvpPresenter<V> {
    fun loadCategories()
    fun selectCategory(activity: Activity, tabName: String, fromProgram: Boolean)
}
