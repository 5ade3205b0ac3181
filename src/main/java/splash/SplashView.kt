/*
 * The splash presenter's callbacks, one per start-up check, each taking that check's response
 * model.
 */
package splash

import app.mvp.MvpView
import com.solrinix.ntv.data.network.model.response.checkversion.CheckVersionResponseModel
import com.solrinix.ntv.data.network.model.response.logocheck.LogoCheckResponseModel

/**
 * The splash's steps: each check reports here, with null when it failed, so the start goes on.
 */
interface SplashView : MvpView {
    fun onVersionChecked(response: CheckVersionResponseModel?)
    fun onLogoChecked(response: LogoCheckResponseModel?)
}
