/*
 * Starts the app from the beginning, opens the Süper Lig tournament page from the drawer, and
 * checks it end to end. The checks cover the standings strip with its sponsor text and team
 * points, and the two web widgets the page loads. Finally, tapping a team's points must replace
 * the page with that team's page.
 */
package com.solrinix.ntv.screens.tournament

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.solrinix.ntv.screens.loadedUrls
import com.solrinix.ntv.screens.home.FromStart
import com.solrinix.ntv.screens.team.openFromSpor
import org.junit.Assert.assertEquals
import org.junit.Test

/** The tournament page as the drawer's Süper Lig item opens it from the start, against the news API stand-in. */
class TournamentScreenTest : FromStart() {
    @Test fun tournamentPageShowsTheSponsorsStandingsStripAndWidgetsAndATeamTapOpensItsPage() {
        openFromSpor("Süper Lig")
        // The strip: its title beside the tab's, the sponsor's words and each team's points.
        waitFor("Sponsor:")
        listOf("Fikstür", "katkılarıyla", "35", "33", "28").forEach { compose.onNodeWithText(it).assertExists() }
        // Two nodes match here: the strip's own title and the tab that has the same label.
        assertEquals(2, compose.onAllNodesWithText("Puan Durumu").fetchSemanticsNodes().size)
        scenario.onActivity {
            // The set must match exactly, so a missing or extra web widget fails the test. Both
            // URLs are built on the base URL that the rule's server gives.
            assertEquals(setOf("${api.url}/partial/standing?sport=soccer&tournamentId=2001", "${api.url}/partial/fixture?sport=soccer&tournamentId=2001"),
                loadedUrls(it.window.decorView))
        }
        // A team's card opens its page.
        compose.onNodeWithText("35").performClick()
        // Once the team page has replaced the tournament page, only one "Puan Durumu" remains. The
        // wait ends at that point, or after ten seconds.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Puan Durumu").fetchSemanticsNodes().size == 1 }
        waitFor("Derbi maçın geniş özeti")
    }
}
