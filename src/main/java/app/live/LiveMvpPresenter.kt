package app.live

import android.app.Activity
import app.mvp.MvpPresenter

interface LiveMvpPresenter<V : LiveMvpView> : MvpPresenter<V> {

    /**
     * Implementations may start requests whose results reach the view later, in any order.
     */
    fun fetchLiveData()
    /**
     * Get app version code stored in the data manager
     */
    fun getForceUpdateAppVersion(): Int

    /**
     * Store app version code in the data manager
     * @param code version code
     */
    fun setForceUpdateAppVersion(code: Int)

    /**
     * Logs the live screen's view for the selected tab (the programs when hasChannel).
     */
    fun updateTab(activity: Activity, hasChannel: Boolean)
}
