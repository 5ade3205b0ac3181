/*
 * Posts a vote to the served survey before the app starts, then opens the squad news from the Spor
 * page, picks the second option and submits. With two votes on two different options, the results
 * show two 50% lines and one 0% line, and Gönder is gone. Going back and opening the same content
 * shows the stored vote read-only, with the results.
 */
package com.solrinix.ntv.screens.contentdetail

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.test.espresso.Espresso.pressBack
import com.solrinix.ntv.screens.home.FromStart
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test

/** A survey block of a content's detail opened from the start (the drawer's Spor page), voting against the news API stand-in. */
class SurveyVoteTest : FromStart() {
    /**
     * Waiting first makes sure the card exists, and the first match is clicked because the title
     * can appear on more than one node.
     */
    private fun openTheSquadNews() {
        waitFor("Milli takım kadrosu açıklandı")
        compose.onAllNodesWithText("Milli takım kadrosu açıklandı")[0].performClick()
    }

    @Test fun voteIsCountedShownAsPercentagesAndReadOnlyWhenOpenedAgain() {
        // Someone else's earlier vote, for "Evet".
        OkHttpClient().newCall(Request.Builder().url("${api.url}/surveys/anket-2/vote")
            .post("""[{"question": "k1", "answers": ["k1-a"]}]""".toRequestBody("application/json".toMediaType())).build()).execute().close()
        // The earlier vote is posted before start, so the results the app shows already count it.
        start()
        compose.onRoot().performTouchInput { swipeRight() }
        compose.onNodeWithText("Spor").performClick()
        openTheSquadNews()
        waitFor("Kadroyu beğendiniz mi?")

        // "Kısmen", the second option, then Gönder: both votes are counted, half each.
        compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.RadioButton))[1].performScrollTo().performClick()
        compose.onNodeWithText("Gönder").performScrollTo().performClick()
        // The result texts have a space after the percent sign, so the match must include it. One
        // vote each for two of the three answers gives 50%, 50% and 0%.
        waitFor("50% ")
        assertEquals(2, compose.onAllNodesWithText("50% ").fetchSemanticsNodes().size)
        compose.onNodeWithText("0% ").assertExists()
        assertEquals(0, compose.onAllNodesWithText("Gönder").fetchSemanticsNodes().size)

        // Opened again from the page, the stored vote shows read-only with the results.
        pressBack()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Kadroyu beğendiniz mi?").fetchSemanticsNodes().isEmpty() }
        openTheSquadNews()
        waitFor("Bu ankete daha önce oy kullandınız. Seçimleriniz ve sonuçlar aşağıda gösterilmektedir.")
        waitFor("50% ")
        assertEquals(0, compose.onAllNodesWithText("Gönder").fetchSemanticsNodes().size)
    }
}
