/*
 * Checks that the player screen built by createIntent hands its stream to the Brightcove view's
 * ExoPlayer, starts playing when ready and requests ads with a tag built from its extras. It also
 * defines startHearingAdsRequest, which the video detail and program detail tests share. That
 * function listens for the view's ads request, completes the lifecycle and pumps the main looper
 * until the request has arrived.
 */
package com.solrinix.ntv.ui.player

import com.solrinix.ntv.runMainLooperUntil
import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.brightcove.player.event.Event
import com.brightcove.player.view.BaseVideoView
import com.google.ads.interactivemedia.v3.api.AdsRequest
import com.solrinix.ntv.NewsApiRule
import com.solrinix.ntv.R
import java.time.Duration
import java.util.concurrent.Executor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowPausedAsyncTask

@RunWith(RobolectricTestRunner::class)
class PlayerActivityTest {
    @get:Rule
    val api = NewsApiRule()

    @Test
    fun theGivenStreamIsPreparedWithItsVideoAdTag() {
        val stream = "${api.url}/videos/v3/index.m3u8"
        val intent = PlayerActivity.createIntent(ApplicationProvider.getApplicationContext(), stream, arrayListOf("Spor"), "Futbol Özet", "c302", "Derbinin geniş özeti")
        val (activity, adTag) = startHearingAdsRequest(PlayerActivity::class.java, intent)
        val player = activity.findViewById<BaseVideoView>(R.id.brightcove_video_view).videoDisplay.exoPlayer
        assertEquals(stream, player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(player.playWhenReady)
        // The section value is derived from the fourth argument: "Futbol Özet" becomes
        // Futbol-Ozet, with the space turned into a hyphen and Ö folded to O. The target value
        // comes from the category list.
        assertTrue(adTag, adTag.startsWith("https://ads.ad-server.example/services/vmap?platform=android_app&site=Ntv&category=Video-Galeri&section=Futbol-Ozet&"))
        assertTrue(adTag, adTag.endsWith("&target=Spor"))
    }
}

/**
 * Starts a Brightcove player Activity as Android would, hearing its ads request from its creation
 * on, and runs the main looper until the request has come and [ready] holds: the activity and the
 * request's ad tag. Background lookups (the stream's redirect) run on threads of their own.
 */
fun <A : Activity> startHearingAdsRequest(activityClass: Class<A>, intent: Intent, ready: (A) -> Boolean = { true }): Pair<A, String> {
    // AsyncTasks then run on new threads instead of Robolectric's paused executor, so background
    // work can finish while the main looper is pumped.
    ShadowPausedAsyncTask.overrideExecutor(Executor { Thread(it).start() })
    val controller = Robolectric.buildActivity(activityClass, intent).create()
    var adsRequest: Event? = null
    // The listener is added right after create, before the remaining lifecycle steps that may emit
    // the request.
    controller.get().findViewById<BaseVideoView>(R.id.brightcove_video_view).eventEmitter.on("adsRequestForVideo") { adsRequest = it }
    val activity = controller.start().postCreate(null).resume().visible().get()
    runMainLooperUntil(Duration.ofMillis(20)) { adsRequest != null && ready(activity) }
    // single fails unless the event holds exactly one request, and !! fails on a null tag.
    return activity to (adsRequest!!.properties["adsRequests"] as List<*>).map { (it as AdsRequest).adTagUrl }.single()!!
}
