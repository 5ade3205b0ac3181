/*
 * Starts the video detail screen with only a stream address extra. Through startHearingAdsRequest
 * it checks that the Brightcove view's ExoPlayer was given that address and that the single ads
 * request carries this screen's video ad tag.
 */
package com.solrinix.ntv.ui.news.newsdetail.videodetail

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.brightcove.player.view.BaseVideoView
import com.solrinix.ntv.NewsApiRule
import com.solrinix.ntv.R
import com.solrinix.ntv.ui.player.startHearingAdsRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VideoDetailActivityTest {
    @get:Rule
    val api = NewsApiRule()

    @Test
    fun theGivenStreamIsPreparedWithItsVideoAdTag() {
        val stream = "${api.url}/videos/v3/index.m3u8"
        val intent = Intent(ApplicationProvider.getApplicationContext(), VideoDetailActivity::class.java).putExtra("stream_url", stream)
        val (activity, adTag) = startHearingAdsRequest(VideoDetailActivity::class.java, intent)
        val player = activity.findViewById<BaseVideoView>(R.id.brightcove_video_view).videoDisplay.exoPlayer
        assertEquals(stream, player.currentMediaItem!!.localConfiguration!!.uri.toString())
        // Passing the tag as the assertion message prints it when a check fails. isLive=0 is
        // matched between ampersands, so a longer value or a longer parameter name does not pass.
        assertTrue(adTag, adTag.startsWith("https://ads.adserver.example/services/vmap?platform=android_app&site=Haber&category=Video-Galeri&"))
        assertTrue(adTag, adTag.contains("&isLive=0&"))
    }
}
