/*
 * Runs the splash screen with the connectivity shadow reporting internet and checks what it hands
 * on to the main activity: push extras, an app link, and the logo it stores. Without that setup it
 * shows a retry dialog and stays open. runSplash holds the shared path: mark the network online,
 * start the splash, let started reach into it, pump the looper until the splash finishes, and
 * return the main intent.
 */
package com.solrinix.ntv.ui.splash

import com.solrinix.ntv.runMainLooperUntil
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.data.DataManager
import app.mvp.BasePresenter
import com.solrinix.ntv.NewsApiRule
import com.solrinix.ntv.ui.main.MainActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @get:Rule
    val api = NewsApiRule()

    /** Starts the splash online with [intent], runs [started] and returns what it opens once its checks are done. */
    private fun runSplash(intent: Intent, started: (SplashActivity) -> Unit = {}): Intent {
        val connectivity = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)
        // This gives the active network internet capability. The offline test skips this step, and
        // the splash then stays open with a dialog.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().apply { shadowOf(this).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // started runs right after setup and before the looper is pumped, so it reaches the splash
        // while its checks are still running.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get().also(started)
        runMainLooperUntil(Duration.ofMillis(100)) { splash.isFinishing }
        assertTrue(splash.isFinishing)
        val main = shadowOf(splash).nextStartedActivity
        // The test fails here if the next started activity is a different one, or if there is
        // none.
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        return main
    }

    @Test
    fun afterItsChecksTheSplashOpensTheMainShellWithThePush() {
        var data: DataManager? = null
        val main = runSplash(Intent(ApplicationProvider.getApplicationContext(), SplashActivity::class.java)
            .putExtra("action", "video").putExtra("param", "https://example.test/video.m3u8").putExtra("video_content_id", "c103")) {
            // The data manager is captured while the splash is alive, so the stored logo can still
            // be read after it finishes.
            data = (it.presenter as BasePresenter<*>).dataManager
        }
        // The logo check keeps the stand-in's current logo (not the default, logo1) for the main shell's toolbar.
        assertEquals("logo2", data!!.getLogo())
        // The push's action, param and video id extras arrive as a notification flag, the video
        // address and the same content id.
        assertTrue(main.getBooleanExtra("FromNotification", false))
        assertEquals("https://example.test/video.m3u8", main.getStringExtra("video"))
        assertEquals("c103", main.getStringExtra("video_content_id"))
    }

    @Test
    fun anAppLinkIsHandedOnToTheMainShell() {
        val link = "https://www.example/gundem/kentte-yeni-metro-hatti"
        val main = runSplash(Intent(Intent.ACTION_VIEW, Uri.parse(link), ApplicationProvider.getApplicationContext(), SplashActivity::class.java))
        // A view intent's link arrives unchanged in the app_link extra.
        assertEquals(link, main.getStringExtra("app_link"))
    }

    @Test
    fun offlineTheSplashStaysAndOffersToTryAgain() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Tekrar dene", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        // The splash does not finish while the retry dialog is showing.
        assertFalse(splash.isFinishing)
    }
}
