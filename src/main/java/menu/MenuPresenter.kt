/*
 * Contract of the menu tab's presenter, bound to a MenuMvpView, for its two requests and the
 * stored live stream address.
 */
package menu

import android.app.Activity
import app.mvp.MvpPresenter

/**
 * loadMenuItems fetches the live stream address that the live and programs rows open;
 * loadCategories logs the menu screen and fetches the category list.
 */
interface MenuPresenter<V : MenuMvpView> : MvpPresenter<V> {
    fun loadMenuItems()
    fun loadCategories(activity: Activity)
    fun getLiveBroadcastURL(): String
}
