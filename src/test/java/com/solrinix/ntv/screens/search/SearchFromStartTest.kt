/*
 * Drives the Arama tab from the app's start. A typed query lists matching titles, an unknown word
 * shows the empty result, and the cleared field lists past searches. Picking a result opens its
 * detail. Queries are debounced, so after each change debounce() advances the paused main looper
 * by two seconds before the results are awaited.
 */
package com.solrinix.ntv.screens.search

import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.solrinix.ntv.screens.home.FromStart
import java.time.Duration
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SearchFromStartTest : FromStart() {
    /**
     * onNode requires a single match, so the search field must be the only node with a set text
     * action.
     */
    private fun field() = compose.onNode(hasSetTextAction())
    private fun debounce() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    @Test fun theAramaTabFindsTitlesKeepsTheEarlierSearchesAndAResultOpensItsDetail() {
        start()
        compose.onAllNodesWithText("Arama")[0].performClick()
        waitFor("Arama yap")

        field().performTextInput("yeni")
        debounce()
        val found = listOf("Kentte yeni metro hattı hizmete açıldı", "Yeni nesil telefonlar tanıtıldı", "Uzay istasyonundan yeni görüntüler")
        found.forEach { waitFor(it) }
        field().performTextReplacement("zeplin")
        debounce()
        waitFor("Sonuç Bulunamadı")

        // The empty field lists both searches; picking one searches it again.
        field().performTextClearance()
        waitFor("zeplin")
        // Tapping the stored search refills the query, which goes through the debounce again.
        compose.onNodeWithText("yeni").performClick()
        debounce()
        waitFor(found[1])
        compose.onNodeWithText(found[1]).performClick()
        waitForDetail(contents().first { it["title"].asString == found[1] }["description"].asString)
    }
}
