package com.solrinix.ntv.screens.tournament

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.solrinix.ntv.App
import com.solrinix.ntv.MainActivity
import com.solrinix.ntv.NewsApiRule
import com.solrinix.ntv.screens.loadedUrls
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The tournament page as the drawer's Süper Lig item opens it from the start, against the news API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class TournamentScreenTest {
    @get:Rule(order = 0) val api = NewsApiRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    private fun waitFor(text: String) = compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test fun tournamentPageShowsTheSponsorsStandingsStripAndWidgetsAndATeamTapOpensItsPage() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val scenario = ActivityScenario.launch<MainActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        waitFor("Daha Sonra")
        compose.onNodeWithText("Daha Sonra").performClick()
        compose.onRoot().performTouchInput { swipeRight() }
        // Spor's arrow (once the menu is in) shows its sub-items.
        compose.waitUntil(10_000) { compose.onAllNodes(hasContentDescription("") and hasClickAction()).fetchSemanticsNodes().size == 1 }
        compose.onNode(hasContentDescription("") and hasClickAction()).performClick()
        compose.onNodeWithText("Süper Lig").performClick()
        // The strip: its title beside the tab's, the sponsor's words and each team's points.
        waitFor("Sponsor:")
        listOf("Fikstür", "katkılarıyla", "35", "33", "28").forEach { compose.onNodeWithText(it).assertExists() }
        assertEquals(2, compose.onAllNodesWithText("Puan Durumu").fetchSemanticsNodes().size)
        scenario.onActivity {
            assertEquals(setOf("${api.url}/partial/standing?sport=soccer&tournamentId=2001", "${api.url}/partial/fixture?sport=soccer&tournamentId=2001"),
                loadedUrls(it.window.decorView))
        }
        // A team's card opens its page.
        compose.onNodeWithText("35").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Puan Durumu").fetchSemanticsNodes().size == 1 }
        waitFor("Derbi maçın geniş özeti")
    }
}
