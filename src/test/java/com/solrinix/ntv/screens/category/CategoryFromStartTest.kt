/*
 * openFromTheDrawer launches the app, swipes the drawer open and taps an entry. Two page tests use
 * it. The Spor test takes the four newest contents in spor or futbol, scrolls the page's list to
 * each widget and card, and opens the second card's detail. The gallery test checks that the
 * newest video title appears only after the video tab is tapped.
 */
package com.solrinix.ntv.screens.category

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDisplayed
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import com.solrinix.ntv.screens.home.FromStart
import org.junit.Test

/** Opens a page from the drawer's menu. */
internal fun FromStart.openFromTheDrawer(entry: String) {
    start()
    // A right swipe across the root opens the drawer, which puts its entries on screen to be
    // clicked.
    compose.onRoot().performTouchInput { swipeRight() }
    compose.onNodeWithText(entry).performClick()
}

class CategoryFromStartTest : FromStart() {
    @Test fun theDrawersCategoryShowsItsContentsAndACardOpensItsDetail() {
        openFromTheDrawer("Spor")
        // contents() sorts newest first, so news[0] is the card the page lists first, and waiting
        // for it shows that the page has loaded.
        val news = contents().filter { it["category"].asString in listOf("spor", "futbol") }.take(4)
        waitFor(news[0]["title"].asString)
        val list = listHolding(news[0]["title"].asString)
        // The team row (points), the GALERİ widget and the grid section of the stand-in's spor page.
        listOf("35", "33", "GALERİ", "| Futbol").forEach { list.performScrollToNode(hasText(it)) }
        news.forEach { list.performScrollToNode(hasText(it["title"].asString)) }
        // Scrolling back to the second card puts it on screen again after the list moved past it,
        // so the click can land on it.
        list.performScrollToNode(hasText(news[1]["title"].asString))
        compose.onAllNodesWithText(news[1]["title"].asString)[0].performClick()
        waitForDetail(news[1]["description"].asString)
    }
}

class GalleryFromStartTest : FromStart() {
    @Test fun theGalleryShowsItsPhotoTabAndTheVideoTabShowsItsVideos() {
        openFromTheDrawer("Foto Galeri")
        // The titles of the newest PhotoGallery content and the newest VideoNews content in the
        // served data.
        val (photo, video) = listOf("PhotoGallery", "VideoNews").map { type -> contents().first { it["contentType"].asString == type }["title"].asString }
        waitFor(photo)
        compose.onNodeWithText(video).assertDoesNotExist()
        // The tab, not the closed drawer's entry of the same name.
        val named = compose.onAllNodesWithText("Video Galeri")
        (0 until named.fetchSemanticsNodes().size).map { named[it] }.first { it.isDisplayed() }.performClick()
        waitFor(video)
    }
}
