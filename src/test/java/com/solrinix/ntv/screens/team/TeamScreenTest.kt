package com.solrinix.ntv.screens.team

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import com.solrinix.ntv.NewsApiRule
import com.solrinix.ntv.navigation.TeamScreenRoute
import com.solrinix.ntv.screens.ScreensHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The team page (the drawer's Galatasaray item) against the news API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class TeamScreenTest {
    @get:Rule(order = 0) val api = NewsApiRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    @Test fun teamPageShowsItsNewsAndTheTeamsStandingsAndFixtureWidgets() {
        val host = ScreensHost.open(TeamScreenRoute("/takim/galatasaray"))
        compose.waitUntil(5000) { compose.onAllNodesWithText("Derbi maçın geniş özeti").fetchSemanticsNodes().isNotEmpty() }
        listOf("Galatasaray", "Haberler", "Puan Durumu", "Fikstür").forEach { compose.onNodeWithText(it).assertExists() }
        // The standings of the team's tournament with the lowest id (Süper Lig, 2001), the fixture by the team alone.
        assertEquals(setOf("${api.url}/partial/standing?sport=soccer&tournamentId=2001&teamId=1001", "${api.url}/partial/fixture?sport=soccer&teamId=1001"),
            ScreensHost.loadedUrls(host.get().window.decorView))
        host.pause().stop().destroy()
    }
}
