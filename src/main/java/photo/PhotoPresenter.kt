/*
 * Contract of the photo tab's presenter, bound to a PhotoView, covering category loading and
 * tab-view logging.
 */
package photo

import android.app.Activity
import app.mvp.MvpPresenter

/**
 * loadCategories answers through PhotoView; selectCategory logs the tab that is shown.
 */
interface PhotoPresenter<V : PhotoView> : MvpPresenter<V> {
    fun loadCategories()
    fun selectCategory(activity: Activity, tabName: String)
}
