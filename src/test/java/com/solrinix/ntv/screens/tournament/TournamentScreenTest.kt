package com.solrinix.ntv.screens.tournament

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.solrinix.ntv.NewsApiRule
import com.solrinix.ntv.navigation.TournamentScreenRoute
import com.solrinix.ntv.screens.ScreensHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The tournament page (the drawer's Süper Lig item) against the news API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class TournamentScreenTest {
    @get:Rule(order = 0) val api = NewsApiRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    private fun waitFor(text: String) = compose.waitUntil(5000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test fun tournamentPageShowsTheSponsorsStandingsStripAndWidgetsAndATeamTapOpensItsPage() {
        val host = ScreensHost.open(TournamentScreenRoute("/turnuva/super-lig"))
        waitFor("Sponsor:")
        // The strip: its title, the sponsor's words and each team's points.
        listOf("Süper Lig", "Haberler", "Fikstür", "katkılarıyla", "35", "33", "28").forEach { compose.onNodeWithText(it).assertExists() }
        assertEquals(2, compose.onAllNodesWithText("Puan Durumu").fetchSemanticsNodes().size)
        assertEquals(setOf("${api.url}/partial/standing?sport=soccer&tournamentId=2001", "${api.url}/partial/fixture?sport=soccer&tournamentId=2001"),
            ScreensHost.loadedUrls(host.get().window.decorView))
        compose.onNodeWithText("35").performClick()
        waitFor("Galatasaray")
        host.pause().stop().destroy()
    }
}
