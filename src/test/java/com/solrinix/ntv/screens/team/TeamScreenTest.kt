/*
 * Opens the team screen from the drawer's Spor sub-items and checks its news, its standings widget
 * and its fixture widget. openFromSpor is an extension on FromStart, so any test built on it can
 * reach a Spor sub-item the same way. The widgets are checked by the exact set of URLs that
 * loadedUrls reports for the activity's views.
 */
package com.solrinix.ntv.screens.team

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import com.solrinix.ntv.screens.loadedUrls
import com.solrinix.ntv.screens.home.FromStart
import org.junit.Assert.assertEquals
import org.junit.Test

/** Opens one of the drawer's Spor sub-items from the start. */
fun FromStart.openFromSpor(item: String) {
    start()
    compose.onRoot().performTouchInput { swipeRight() }
    // Spor's arrow (once the menu is in) shows its sub-items.
    compose.waitUntil(10_000) { compose.onAllNodes(hasContentDescription("") and hasClickAction()).fetchSemanticsNodes().size == 1 }
    compose.onNode(hasContentDescription("") and hasClickAction()).performClick()
    compose.onNodeWithText(item).performClick()
}

/** The team page as the drawer's Galatasaray item opens it from the start, against the news API stand-in. */
class TeamScreenTest : FromStart() {
    @Test fun teamPageShowsItsNewsAndTheTeamsStandingsAndFixtureWidgets() {
        openFromSpor("Galatasaray")
        waitFor("Fikstür")
        compose.onNodeWithText("Puan Durumu").assertExists()
        // The home page has left (its news too): the Haberler tab shows the team's news.
        compose.waitForIdle()
        waitFor("Derbi maçın geniş özeti")
        // The standings of the team's tournament with the lowest id (Süper Lig, 2001), the fixture by the team alone.
        scenario.onActivity {
            // The set must match exactly, so any other loaded URL fails the test. Both URLs carry
            // teamId=1001.
            assertEquals(setOf("${api.url}/partial/standing?sport=soccer&tournamentId=2001&teamId=1001", "${api.url}/partial/fixture?sport=soccer&teamId=1001"),
                loadedUrls(it.window.decorView))
        }
    }
}
