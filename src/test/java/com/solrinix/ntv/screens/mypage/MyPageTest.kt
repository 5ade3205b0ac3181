/*
 * Exercises Benim Sayfam from the app's start. It covers following categories through the edit
 * sheet, the limit of five follows, follows lasting across an activity restart, and unfollowing.
 * startOnMyPage and editFollows are the steps shared along the way. Which follow's news shows
 * first is checked by looking for any of that category's titles, long or short, since either form
 * may be rendered.
 */
package com.solrinix.ntv.screens.mypage

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.click
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.percentOffset
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.solrinix.ntv.App
import com.solrinix.ntv.screens.home.FromStart
import org.junit.Assert.assertEquals
import org.junit.Test

/** Benim Sayfam and its settings as the bottom bar opens them from the start, against the news API stand-in. */
class MyPageTest : FromStart() {
    private fun startOnMyPage() {
        start()
        waitFor("Benim Sayfam")
        compose.onAllNodesWithText("Benim Sayfam")[0].performClick()
        waitFor("Düzenle")
    }

    private fun editFollows(vararg titles: String) {
        // Without a status bar here, the app's top bar covers the tab's upper part.
        compose.onNodeWithText("Düzenle").performTouchInput { click(percentOffset(0.5f, 0.9f)) }
        waitFor("Uygula")
        // The categories have come once a follow button shows; before that, the titles are only
        // the closed drawer's menu items.
        waitFor("Takip Et")
        // Each tap toggles that category's follow, so passing an already followed title unfollows
        // it.
        titles.forEach { compose.onAllNodesWithText(it)[0].performClick() }
    }

    @Test fun followsAreAtMostFiveShowTheirNewsSurviveARestartAndAnUnfollowRemovesItsTab() {
        startOnMyPage()
        editFollows("Gündem", "Ekonomi", "Dünya", "Teknoloji", "Futbol")
        // Each of the five taps turns a Takip Et into Takip Ediliyor, so waiting for five labels
        // confirms that every tap was taken.
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Takip Ediliyor").fetchSemanticsNodes().size == 5 }
        // Spor is the one left: its follow button is refused.
        compose.onNodeWithText("Takip Et").performClick()
        waitFor("En fazla 5 kategori seçebilirsiniz.")
        // The snackbar covers "Uygula" until it leaves.
        compose.waitUntil(5_000) { compose.onAllNodesWithText("En fazla 5 kategori seçebilirsiniz.").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Uygula").performClick()
        waitFor("Favoriler")
        // No Uygula node left means that the edit sheet has closed.
        assertEquals(0, compose.onAllNodesWithText("Uygula").fetchSemanticsNodes().size)
        // The page shows the newest follow's news first (Futbol's, long or short titles).
        val futbol = listOf("Derbi maçın geniş özeti", "Derbi özeti", "Süper Lig'de haftanın maçları", "Haftanın maçları")
        compose.waitUntil(10_000) { futbol.any { compose.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() } }
        // The follows survive a restart (the prompt is not asked again on the second open).
        scenario.close()
        val app = ApplicationProvider.getApplicationContext<App>()
        // A fresh launch of the launcher activity replaces the scenario field, so the later steps
        // act on the new activity.
        scenario = ActivityScenario.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        waitFor("Benim Sayfam")
        compose.onAllNodesWithText("Benim Sayfam")[0].performClick()
        waitFor("Favoriler")
        compose.waitUntil(10_000) { futbol.any { compose.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() } }
        // Unfollowing Futbol removes its tab: Teknoloji's news comes first.
        editFollows("Futbol")
        compose.onNodeWithText("Uygula").performClick()
        waitFor("Favoriler")
        val teknoloji = listOf("Yeni nesil telefonlar tanıtıldı", "Yeni telefonlar", "Yapay zeka ile çekilen kısa film", "Yapay zeka filmi")
        compose.waitUntil(10_000) { teknoloji.any { compose.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() } }
        // No node with the text Futbol may remain on the page.
        assertEquals(0, compose.onAllNodesWithText("Futbol").fetchSemanticsNodes().size)
    }
}
