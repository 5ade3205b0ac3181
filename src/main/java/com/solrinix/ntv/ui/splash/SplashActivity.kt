/*
 * Runs the launch screen: it checks the network, asks the presenter for a version check and then a
 * logo check, fades out the splash icon and hands off to MainActivity. The presenter's results
 * arrive through onVersionChecked and onLogoChecked, which chain the steps in that order. The
 * fade-out's end calls handleNotificationIntent, which picks the MainActivity intent from
 * notification extras, else from the app link saved in onCreate, else a plain launch, and then
 * finishes this activity. Without a connection, a dialog that cannot be dismissed offers retry or
 * exit.
 */
package com.solrinix.ntv.ui.splash

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.solrinix.ntv.R
import com.solrinix.ntv.data.network.model.response.checkversion.CheckVersionResponseModel
import com.solrinix.ntv.data.network.model.response.logocheck.LogoCheckResponseModel
import com.solrinix.ntv.ui.base.BaseActivity
import com.solrinix.ntv.ui.main.MainActivity
import javax.inject.Inject
import splash.SplashPresenter
import splash.SplashView

class SplashActivity : BaseActivity(), SplashView {

    @Inject lateinit var presenter: SplashPresenter<SplashView>

    /**
     * Holds the last version check response; it is stored here but not read again in this class.
     */
    private var versionInfo: CheckVersionResponseModel? = null

    /**
     * The version result is only stored here, and its arrival is what starts the logo check.
     */
    override fun onVersionChecked(response: CheckVersionResponseModel?) {
        this.versionInfo = response
        presenter.checkLogo()
    }

    /**
     * The logo response content is not used; its arrival alone starts the hand-off animation.
     */
    override fun onLogoChecked(response: LogoCheckResponseModel?) {
        startLogoFadeOut()
    }

    private var appLinkUri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The androidx splash screen API requires this call before super.onCreate.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        component?.let {
            it.injectSplashActivity(this)
            presenter.attachView(this)
        }
        // Runs in onCreate, so appLinkUri holds the launching intent's data before any later
        // hand-off.
        configureAppLink()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Routes straight away, without waiting for the version and logo checks that onResume
        // starts.
        handleNotificationIntent()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen starts the check chain again.
        if(isNetworkConnected) presenter.checkVersion()
        else showConnectionErrorDialog()
    }

    private fun startLogoFadeOut() {
        val fadeOut = AnimationUtils.loadAnimation(this, android.R.anim.fade_out)
        fadeOut.interpolator = AccelerateInterpolator()
        // 300 ms, accelerating, so the icon disappears faster towards the end.
        fadeOut.duration = 300

        fadeOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                // Navigation and finish run only after the fade completes, so the icon stays
                // visible until then.
                handleNotificationIntent()
                findViewById<ImageView>(R.id.splash_icon).visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationStart(animation: Animation) {}
        })

        findViewById<ImageView>(R.id.splash_icon)
            .startAnimation(fadeOut)
    }

    fun handleNotificationIntent() {
        intent?.let {
            if (it.extras != null) Log.i("PUSH INTENT", it.extras.toString())
        }
        val actionCode = intent.getStringExtra("action")
        val notiParam = intent.getStringExtra("param")
        val videoId = intent.getStringExtra("video_content_id")

        // Notification extras win over an app link; an empty or missing action falls through to
        // the app link or plain launch.
        if (actionCode != null && actionCode.isNotEmpty()) {
            val adArguments = Bundle()
            adArguments.putBoolean("FromNotification", true)
            // Only webURL ignores case: "WEBURL" matches, but "Video" matches no branch. An
            // unmatched action still opens MainActivity with just FromNotification set to true.
            when {
                actionCode == "news_detail" -> {
                    adArguments.putString("news_detail", notiParam)
                }
                actionCode == "photo_gallery" -> {
                    adArguments.putString("photo_gallery", notiParam)
                }
                actionCode == "video" -> {
                    adArguments.putString("video", notiParam)
                    // Video notifications carry a second extra, the content id, besides the param.
                    adArguments.putString("video_content_id", videoId)
                }
                actionCode == "live_stream" -> {
                    adArguments.putString("live_stream", notiParam)
                }
                actionCode.equals("webURL", ignoreCase = true) -> {
                    adArguments.putString("webURL", notiParam)
                }
            }

            startActivity(MainActivity.createIntentWithBundle(this, adArguments))
            overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_down)
        } else {
            val uri = appLinkUri
            if (uri != null) {
                startActivity(MainActivity.createAppLinkIntent(this, uri.toString()))
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_down)
            } else {
                startActivity(MainActivity.createIntent(this))
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_down)
            }
        }
        // Every path finishes the splash so Back does not return to it.
        finish()
    }

    fun configureAppLink() {
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen decor areas.
        this.window.setFlags(android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        // Null when the launch has no data URI, which leads handleNotificationIntent to the plain
        // launch.
        this.appLinkUri = intent.data
        Log.i("APP_LINK", appLinkUri.toString())
    }

    private fun showConnectionErrorDialog() {

        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.connection_error_title))
        builder.setMessage(getString(R.string.chechk_connection_text))

        builder.setPositiveButton(getString(R.string.try_again_text), this::onRetryClick)
        builder.setNegativeButton(getString(R.string.terminate_app),   this::onExitClick)

        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
        // Neither touching outside nor Back dismisses it, so the user must choose retry or exit.
        dialog.setCancelable(false)
        dialog.show()
    }

    private fun onRetryClick(dialog: DialogInterface, id: Int) {
        // Calls onResume directly to recheck the network; if it is still down, a new dialog is
        // shown.
        onResume()
    }

    private fun onExitClick(dialog: DialogInterface, id: Int) {
        finish()
    }
}
