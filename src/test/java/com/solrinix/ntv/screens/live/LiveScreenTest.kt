package com.solrinix.ntv.screens.live

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.compose.rememberNavController
import com.solrinix.ntv.BaseActivity
import com.solrinix.ntv.NewsApiRule
import com.solrinix.ntv.navigation.RouterImpl
import com.solrinix.ntv.player.PlayerViewModel
import com.solrinix.ntv.player.awaitMediaItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Canlı İzle as the main screen hosts it (Hilt's view models), against the news API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class LiveScreenTest {
    @get:Rule(order = 0) val api = NewsApiRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    class Host : BaseActivity(0) {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContent { LiveScreen(RouterImpl(rememberNavController()), hiltViewModel()) }
        }
    }

    @Test fun liveStreamWeeklyScheduleAndFullScreen() {
        val host = Robolectric.buildActivity(Host::class.java).setup()
        val activity = host.get()
        val inline = ViewModelProvider(activity)["1", PlayerViewModel::class.java]
        val fullScreen = ViewModelProvider(activity)["2", PlayerViewModel::class.java]
        assertEquals("${api.url}/live/ntv.m3u8?ce=3&app=7005", awaitMediaItem(inline).localConfiguration?.uri.toString())

        // The week's day tabs, opened on the second day (Tuesday) with its programmes.
        compose.waitUntil(5000) { compose.onAllNodesWithText("Salı").fetchSemanticsNodes().isNotEmpty() }
        listOf("Pazartesi", "Salı", "Çarşamba", "Perşembe", "Cuma", "Cumartesi", "Pazar").forEach { compose.onNodeWithText(it).assertExists() }
        compose.onNodeWithText("Salı").assertIsSelected()
        compose.onNodeWithText("Piyasa Ekranı").assertIsDisplayed()
        compose.onNodeWithText("Ana Haber").assertIsDisplayed()

        // A tap on the thumbnail shows the player; its full screen button opens the full screen
        // player on the same stream, and back leaves it, forcing portrait on the way.
        compose.onNodeWithContentDescription("fullscreen").performClick()
        compose.onNodeWithContentDescription("fullscreen").performClick()
        assertTrue(fullScreen.getUiState().value.isFullscreen)
        compose.waitForIdle()
        assertEquals("${api.url}/live/ntv.m3u8?ce=3&app=7005", awaitMediaItem(fullScreen).localConfiguration?.uri.toString())
        assertEquals(2, compose.onAllNodesWithContentDescription("fullscreen").fetchSemanticsNodes().size)
        repeat(3) { activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
        assertEquals(1, compose.onAllNodesWithContentDescription("fullscreen").fetchSemanticsNodes().size)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
        host.pause().stop().destroy() // releases the players, which would keep the main looper busy
    }
}
