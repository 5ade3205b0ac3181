/*
 * Drives the Canlı İzle tab from the app's start and checks its live stream, its weekly schedule
 * and its full screen player. Players are found by walking the activity's view tree for media3
 * PlayerView instances. Each stream address is read from the media item that the view's player has
 * prepared, so the test compares what the players actually load with the expected URL on the local
 * API server. Both player views exist while full screen is open, so the full screen one is told
 * apart from the inline one by identity.
 */
package com.solrinix.ntv.screens.live

import android.content.pm.ActivityInfo
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.media3.ui.PlayerView
import com.solrinix.ntv.screens.home.FromStart
import com.solrinix.ntv.screens.viewsUnder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowLooper.idleMainLooper

/** Canlı İzle, the main screen's live TV tab, against the news API stand-in; its players read from the views that show them. */
class LiveScreenTest : FromStart() {
    private fun playerViews(): List<PlayerView> {
        // The list is filled inside onActivity, which runs the block on the main thread before
        // returning, so it is ready to return afterwards.
        var views = emptyList<PlayerView>()
        scenario.onActivity { views = viewsUnder<PlayerView>(it.window.decorView) }
        return views
    }

    /** The address that the player shown by [view] prepared, once it has come over HTTP. */
    private fun streamOf(view: PlayerView): String {
        // Waits until the view has a player with a current item, idling the main looper each round
        // so preparation can progress. waitUntil throws once the 10 s have passed.
        compose.waitUntil(10_000) { idleMainLooper(); view.player?.currentMediaItem != null }
        return view.player?.currentMediaItem?.localConfiguration?.uri.toString()
    }

    @Test fun liveStreamWeeklyScheduleAndFullScreen() {
        start()
        compose.onAllNodesWithText("Canlı İzle")[0].performClick()
        waitFor("Salı")
        val stream = "${api.url}/live/ntv.m3u8?ce=3&app=7005"
        val inline = playerViews().single()
        assertEquals(stream, streamOf(inline))

        // The week's day tabs, opened on the second day (Tuesday) with its programmes.
        listOf("Pazartesi", "Salı", "Çarşamba", "Perşembe", "Cuma", "Cumartesi", "Pazar").forEach { compose.onNodeWithText(it).assertExists() }
        compose.onNodeWithText("Salı").assertIsSelected()
        compose.onNodeWithText("Piyasa Ekranı").assertIsDisplayed()
        compose.onNodeWithText("Ana Haber").assertIsDisplayed()

        // A tap on the thumbnail shows the player; its full screen button opens the full screen
        // player, filling the screen, on the same stream, and back leaves it, forcing portrait on the way.
        compose.onNodeWithContentDescription("fullscreen").performClick()
        compose.onNodeWithContentDescription("fullscreen").performClick()
        compose.waitForIdle()
        val fullScreen = playerViews().single { it !== inline }
        assertTrue(fullScreen.height > 2 * inline.height)
        assertEquals(stream, streamOf(fullScreen))
        // While full screen is open, both the inline button and the full screen player's button
        // are in the semantics tree.
        assertEquals(2, compose.onAllNodesWithContentDescription("fullscreen").fetchSemanticsNodes().size)
        // Three back presses are dispatched. Afterwards only the inline player view and a single
        // fullscreen button may remain.
        repeat(3) { scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() } }
        compose.waitForIdle()
        assertEquals(listOf(inline), playerViews())
        assertEquals(1, compose.onAllNodesWithContentDescription("fullscreen").fetchSemanticsNodes().size)
        scenario.onActivity { assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, it.requestedOrientation) }
    }
}
