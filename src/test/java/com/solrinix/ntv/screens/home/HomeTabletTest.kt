/*
 * Runs the home screen in a 1280 by 800 dp landscape configuration and checks the tablet layout.
 * It looks for the slider's numbered page markers and the Teknoloji grid's titles, and checks that
 * tapping a slider card opens its detail. The expected items come from the server's contents list:
 * the slider takes the five after the first three, and the grid takes those whose category is
 * teknoloji.
 */
package com.solrinix.ntv.screens.home

import androidx.compose.ui.semantics.SemanticsProperties.VerticalScrollAxisRange
import androidx.compose.ui.test.SemanticsMatcher.Companion.keyIsDefined
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper.idleMainLooper

/** Haberler on a tablet: the slider's numbered pages beside the grids, and a slider card opens its detail. */
@Config(qualifiers = "w1280dp-h800dp-land")
class HomeTabletTest : FromStart() {
    @Test fun theTabletShowsTheSliderBesideTheGridsAndACardOpensItsDetail() {
        start()
        // The stand-in's home page: slider1 takes the contents after the hero's three, grid2 Teknoloji's.
        val slider = contents().drop(3).take(5)
        val grid = contents().filter { it["category"].asString == "teknoloji" }
        // The feed: the vertical list that is not the closed drawer's menu. The tablet's hero shows no
        // title, so the feed is scrolled as soon as it has loaded.
        val feed = compose.onNode(hasScrollToIndexAction() and keyIsDefined(VerticalScrollAxisRange) and !hasAnyDescendant(hasText("Künye")))
        // performScrollToNode throws until the feed holds the item, so runCatching turns each try
        // into a poll. Idling the main looper each round lets loading continue.
        compose.waitUntil(15_000) { idleMainLooper(); runCatching { feed.performScrollToNode(hasText(slider[0]["title"].asString)) }.isSuccess }
        // Markers are labelled from 1, so five slider items must give markers 1 through 5.
        slider.indices.forEach { compose.onNodeWithText("${it + 1}").assertExists() }
        grid.forEach { compose.onAllNodesWithText(it["title"].asString)[0].assertExists() }
        compose.onAllNodesWithText(slider[0]["title"].asString)[0].performClick()
        waitForDetail(slider[0]["description"].asString)
    }
}
