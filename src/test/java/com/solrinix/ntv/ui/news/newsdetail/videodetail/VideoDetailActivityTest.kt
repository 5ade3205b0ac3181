package com.solrinix.ntv.ui.news.newsdetail.videodetail

import android.content.Intent
import android.os.Looper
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
class VideoDetailActivityTest {
    @get:Rule
    val api = NewsApiRule()

    @Test
    fun theGivenStreamIsPreparedWithItsVideoAdTag() {
        val stream = "${api.url}/videos/v3/index.m3u8"
        val intent = Intent(ApplicationProvider.getApplicationContext(), VideoDetailActivity::class.java).putExtra("stream_url", stream)
        // The stream's redirect is looked up in the background once the player has been set up.
        val lookups = mutableListOf<Runnable>()
        ShadowPausedAsyncTask.overrideExecutor(Executor { lookups += it })
        val activity = Robolectric.buildActivity(VideoDetailActivity::class.java, intent).setup().get()
        val videoView = activity.findViewById<BrightcoveExoPlayerVideoView>(R.id.brightcove_video_view)
        var adsRequest: Event? = null
        videoView.eventEmitter.on("adsRequestForVideo") { adsRequest = it }
        lookups.forEach { Thread(it).start() }

        val deadline = System.currentTimeMillis() + 10_000
        while (adsRequest == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        val player = videoView.videoDisplay.exoPlayer
        assertEquals(stream, player.currentMediaItem!!.localConfiguration!!.uri.toString())
        val adTag = (adsRequest!!.properties["adsRequests"] as List<*>).map { (it as AdsRequest).adTagUrl }.single()!!
        assertTrue(adTag, adTag.startsWith("https://ads.adserver.example/services/vmap?platform=android_app&site=Haber&category=Video-Galeri&"))
        assertTrue(adTag, adTag.contains("&isLive=0&"))
    }
}
