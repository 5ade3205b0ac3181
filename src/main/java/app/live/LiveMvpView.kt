/*
 * Screen callbacks LivePresenter uses to show a version-check result, the live broadcast URL and a
 * stored URL.
 */
package app.live

import app.mvp.MvpView
import com.solrinix.ntv.data.network.model.response.checkversion.CheckVersionResponseModel

interface LiveMvpView : MvpView {
    fun showVersionCheck(obj: CheckVersionResponseModel)
    fun showLiveBroadcastUrl(url: String)
    fun showSavedUrl(url: String)
}
