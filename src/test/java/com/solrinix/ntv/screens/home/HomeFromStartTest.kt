/*
 * FromStart is the base of the app-level tests. Its rules start the news API before Compose. start
 * launches the launcher activity and dismisses the push prompt. Its helpers wait for texts, read
 * the served contents and find scrolling lists. listHolding pins a list by its semantics id, so it
 * stays the same node after scrolling changes which texts it holds. HomeFromStartTest checks that
 * the home shows the three newest titles, reloads when pulled, returns to the top when Haberler is
 * tapped again, and opens a card's detail.
 */
package com.solrinix.ntv.screens.home

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties.VerticalScrollAxisRange
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.solrinix.ntv.App
import com.solrinix.ntv.MainActivity
import com.solrinix.ntv.NewsApiRule
import java.time.Duration
import newsapi.NewsApiServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper.idleMainLooper

/** The app from its launcher activity against the news API stand-in, past the push prompt. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
abstract class FromStart {
    /**
     * Order 0 makes the API rule the outer one, so the server runs for the whole life of the
     * composed activity.
     */
    @get:Rule(order = 0) val api = NewsApiRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()
    lateinit var scenario: ActivityScenario<MainActivity>

    fun start() {
        val app = ApplicationProvider.getApplicationContext<App>()
        scenario = ActivityScenario.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        // Runs main looper tasks due within the next three seconds, so delayed startup work runs
        // before the prompt is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        waitFor("Daha Sonra")
        compose.onNodeWithText("Daha Sonra").performClick()
    }

    @After fun close() = scenario.close()

    /**
     * idleMainLooper runs pending main-thread work on every poll, because Robolectric's main
     * looper does not run by itself while the test waits. The wait gives up after fifteen seconds.
     */
    fun waitFor(text: String) =
        compose.waitUntil(15_000) { idleMainLooper(); compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** The stand-in's contents, newest first, as its pages list them. */
    fun contents() = NewsApiServer.data["contents"].asJsonArray.map { it.asJsonObject }.sortedBy { it["hoursAgo"].asDouble }

    /** The scrolling list that holds the given text now, by its node, as it scrolls on. */
    fun listHolding(text: String) = compose.onNode(hasScrollToIndexAction() and hasAnyDescendant(hasText(text))).fetchSemanticsNode().id
        .let { id -> compose.onNode(SemanticsMatcher("list $id") { it.id == id }) }

    /** The content detail of a tapped card: its description and the newsroom's name. */
    fun waitForDetail(description: String) {
        waitFor(description)
        waitFor("Haber Merkezi")
    }
}

class HomeFromStartTest : FromStart() {
    @Test fun theStartShowsTheHomeARefreshReloadsItTheTabScrollsUpAndACardOpensItsDetail() {
        start()
        // contents() is newest first, so these are the three titles the home feed shows first.
        val hero = contents().take(3)
        hero.forEach { waitFor(it["title"].asString) }

        // A pull on the feed loads the page again, with the stand-in's changed title.
        val feed = listHolding(hero[0]["title"].asString)
        val title = hero[1]["title"].asString
        // The served title is changed in place and restored in finally, so the change does not
        // outlast the test even when a wait fails.
        try {
            hero[1].addProperty("title", "Yenilenen haber")
            // A swipe down from the middle of the list to its bottom is the pull that triggers the
            // reload.
            feed.performTouchInput { swipeDown(startY = centerY, endY = bottom) }
            waitFor("Yenilenen haber")
        } finally {
            hero[1].addProperty("title", title)
        }

        // Haberler tapped again brings the scrolled feed back to its top.
        feed.performScrollToIndex(12)
        // Reads the current scroll offset from the list's VerticalScrollAxisRange, which is 0 at
        // the top.
        val offset = { feed.fetchSemanticsNode().config[VerticalScrollAxisRange].value() }
        assertTrue(offset() > 0f)
        compose.onAllNodesWithText("Haberler")[0].performClick()
        compose.waitUntil(5000) { offset() == 0f }

        // After the reload the card still shows the changed title, while its detail keeps the
        // original description because only the title was changed.
        compose.onAllNodesWithText("Yenilenen haber")[0].performScrollTo().performClick()
        waitForDetail(hero[1]["description"].asString)
    }
}
