/*
 * In a wide landscape configuration, opens the drawer's Spor page and compares the on-screen
 * bounds of the two newest spor or futbol cards, then opens the second card's detail.
 */
package com.solrinix.ntv.screens.category

import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import com.solrinix.ntv.screens.home.FromStart
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** The drawer's Spor page on a tablet: the second card stands beside the first and opens its detail. */
@Config(qualifiers = "w1280dp-h800dp-land")
class CategoryTabletTest : FromStart() {
    @Test fun theTabletPutsTheSecondCardBesideTheFirst() {
        openFromTheDrawer("Spor")
        val news = contents().filter { it["category"].asString in listOf("spor", "futbol") }.take(2)
        waitFor(news[1]["title"].asString)
        val (first, second) = news.map { compose.onAllNodesWithText(it["title"].asString)[0].getUnclippedBoundsInRoot() }
        // A card stacked below the first would start at the first card's left edge, which is less
        // than its right edge, so this check would fail.
        assertTrue(second.left >= first.right)
        compose.onAllNodesWithText(news[1]["title"].asString)[0].performClick()
        waitForDetail(news[1]["description"].asString)
    }
}
