/*
 * Contract of the splash presenter, bound to a SplashView, for the two start-up checks.
 */
package splash

import app.mvp.MvpPresenter

/**
 * The version check, then the logo check; each answers through SplashView.
 */
interface SplashPresenter<V : SplashView> : MvpPresenter<V> {
    fun checkVersion()
    fun checkLogo()
}
