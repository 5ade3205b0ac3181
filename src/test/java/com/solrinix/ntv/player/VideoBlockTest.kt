/*
 * Hosts VideoBlock in a Hilt activity, then takes the PlayerViewModel the block created under key
 * v2 from the same owner and waits for its media item. It checks the stream address, the section
 * passed into the ad tag and the thumbnail address. It then taps the block twice to show and then
 * hide the controls, and tears the activity down at the end. awaitMediaItem is shared with
 * PlayerActivityTest.
 */
package com.solrinix.ntv.player

import android.os.Bundle
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelProvider
import com.solrinix.ntv.BaseActivity
import com.solrinix.ntv.NewsApiRule
import com.solrinix.ntv.screens.contentdetail.blocks.VideoBlock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A content's video block as content detail hosts it (Hilt's view model), against the news API stand-in. */
@RunWith(RobolectricTestRunner::class)
class VideoBlockTest {
    /**
     * Order 0 makes the API rule the outer one, so the server is up before any composition and
     * stays up until the compose rule finishes.
     */
    @get:Rule(order = 0) val api = NewsApiRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    class Host : BaseActivity(0) {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // The hiltViewModel key v2 matches the key the test gives ViewModelProvider, so both
            // reach one instance. The spor argument reappears as section=spor in the ad tag.
            setContent { VideoBlock("spor", "", hiltViewModel(key = "v2"), "v2", 11) {} }
        }
    }

    @Test fun videoBlockPreparesItsVideoUnderItsThumbnail() {
        val host = Robolectric.buildActivity(Host::class.java).setup()
        val model = ViewModelProvider(host.get())["v2", PlayerViewModel::class.java]
        val item = awaitMediaItem(model)
        assertEquals("${api.url}/videos/v2/index.m3u8", item.localConfiguration?.uri.toString())
        assertTrue("section=spor&" in item.localConfiguration?.adsConfiguration?.adTagUri.toString())
        assertEquals("${api.url}/images/video-v2.jpg", model.thumbnail.value)

        // The thumbnail covers the player until a tap; then a tap on the player (on the title that
        // its controls show) hides the controls.
        compose.onNodeWithText("Altında yeni zirve").performClick()
        assertTrue(model.getUiState().value.showControls)
        compose.onNodeWithText("Altında yeni zirve").performClick()
        assertFalse(model.getUiState().value.showControls)
        host.pause().stop().destroy() // releases the player, which would keep the main looper busy
    }
}

/** Runs the main looper until the model's player has a media item (its address comes over HTTP). */
fun awaitMediaItem(model: PlayerViewModel) = (1..200).firstNotNullOf {
    // Each of up to 200 tries idles the main looper and, when no item is set yet, sleeps 20 ms,
    // about four seconds in all. firstNotNullOf throws NoSuchElementException if every try gives
    // null.
    shadowOf(Looper.getMainLooper()).idle()
    model.getPlayer().currentMediaItem ?: null.also { Thread.sleep(20) }
}
