/*
 * Opens c104's detail from the start and uses the detail's tool bar. The two tools are the Button
 * nodes that have a sibling holding Önceki: index 0 is the font control and index 1 is share.
 * Share must start a chooser around a send intent. The font slider at its top step must scale the
 * text. With the control closed again, an image must open a viewer that its close button
 * dismisses. The steps run in this order because the font control is opened and then closed before
 * the image is tapped.
 */
package com.solrinix.ntv.screens.contentdetail

import android.content.Intent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.sp
import androidx.test.core.app.ApplicationProvider
import com.solrinix.ntv.App
import com.solrinix.ntv.screens.home.FromStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The detail's own tools on a content opened from the start: share, the font size and the image viewer. */
class DetailToolsTest : FromStart() {
    @Test fun shareOffersTheContentTheFontControlScalesTheTextAndAnImageOpensTheViewer() {
        openTheWeeksSummary()
        // The bar's two buttons beside Önceki: the font control, then share.
        val tools = compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and hasAnySibling(hasText("Önceki")))

        // Share hands the title and the address to the chooser.
        val app = ApplicationProvider.getApplicationContext<App>()
        // Drains the activities started so far, so the next one read is the chooser that share
        // starts.
        while (shadowOf(app).nextStartedActivity != null) Unit
        tools[1].performClick()
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The typed getParcelableExtra overload exists only from API 33, so this test needs that
        // SDK level or later.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(listOf(Intent.ACTION_SEND, "Haftanın özeti: kentte neler oldu?", "/gundem/c104"),
            listOf(send.action, send.getStringExtra(Intent.EXTRA_SUBJECT), send.getStringExtra(Intent.EXTRA_TEXT)))

        // The font control's largest step scales the article's text: the 18sp spot becomes 27sp.
        tools[0].performClick()
        waitFor("Çok Büyük")
        // The slider is found by its range, 0.75 to 1.5, and set to its top. 18sp times 1.5 gives
        // the 27sp the wait below expects.
        compose.onNode(SemanticsMatcher("the font scale") { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo)?.range == 0.75f..1.5f })
            .performSemanticsAction(SemanticsActions.SetProgress) { it(1.5f) }
        val spot = "Bir haftanın öne çıkanları; video, galeri, anket ve canlı veriler tek haberde."
        // Reads the font size from the layout that GetTextLayoutResult writes into the list it is
        // given.
        val size = { mutableListOf<TextLayoutResult>().also { compose.onNodeWithText(spot).fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(it) }[0].layoutInput.style.fontSize }
        // The size changes only after recomposition, so the check is polled for up to five
        // seconds.
        compose.waitUntil(5000) { size() == 27.sp }

        // With the control closed again, an article image opens the viewer, and its close button closes it.
        tools[0].performClick()
        compose.onAllNodes(hasContentDescription("image") and hasClickAction())[0].performScrollTo().performClick()
        // The Kapat button appearing shows that the viewer opened, and its disappearance after the
        // click shows that the viewer closed.
        compose.waitUntil(5000) { compose.onAllNodesWithContentDescription("Kapat").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Kapat").performClick()
        compose.waitUntil(5000) { compose.onAllNodesWithContentDescription("Kapat").fetchSemanticsNodes().isEmpty() }
    }
}
