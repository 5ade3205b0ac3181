package com.solrinix.ntv.ui.player

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.google.android.exoplayer2.ExoPlayer
import androidx.test.core.app.ApplicationProvider
import com.brightcove.player.event.Event
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPausedAsyncTask

@RunWith(RobolectricTestRunner::class)
class PlayerActivityTest {
    @get:Rule
    val api = NewsApiRule()

    @Test
    fun theGivenStreamIsPreparedWithItsVideoAdTag() {
        val stream = "${api.url}/videos/v3/index.m3u8"
        val intent = PlayerActivity.createIntent(ApplicationProvider.getApplicationContext(), stream, arrayListOf("Spor"), "Futbol Özet", "c302", "Derbinin geniş özeti")
        val (player, adTag) = startWithAdsRequest(intent)
        assertEquals(stream, player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(player.playWhenReady)
        assertTrue(adTag, adTag.startsWith("https://ads.ad-server.example/services/vmap?platform=android_app&site=Ntv&category=Video-Galeri&section=Futbol-Ozet&"))
        assertTrue(adTag, adTag.endsWith("&target=Spor"))
    }
}

/**
 * Starts a Brightcove player Activity and waits for its ads request: its player and the request's
 * ad tag. The stream's redirect is looked up in the background once the player has been set up.
 */
fun startWithAdsRequest(intent: Intent): Pair<ExoPlayer, String> {
    val lookups = mutableListOf<Runnable>()
    ShadowPausedAsyncTask.overrideExecutor(Executor { lookups += it })
    val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    val videoView = activity.findViewById<BrightcoveExoPlayerVideoView>(R.id.brightcove_video_view)
    var adsRequest: Event? = null
    videoView.eventEmitter.on("adsRequestForVideo") { adsRequest = it }
    lookups.forEach { Thread(it).start() }
    val deadline = System.currentTimeMillis() + 10_000
    while (adsRequest == null && System.currentTimeMillis() < deadline) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }
    return videoView.videoDisplay.exoPlayer to (adsRequest!!.properties["adsRequests"] as List<*>).map { (it as AdsRequest).adTagUrl }.single()!!
}
