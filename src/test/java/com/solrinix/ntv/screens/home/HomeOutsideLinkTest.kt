/*
 * Checks that a home card whose content has a customUrl starts a system chooser that wraps a view
 * of that link. The content object is changed before start(), then the test waits for its title,
 * taps the first node showing it and reads the next activity Robolectric recorded as started.
 */
package com.solrinix.ntv.screens.home

import android.content.Intent
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import com.solrinix.ntv.App
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** A home card whose content links elsewhere (customUrl) offers the apps that open the link. */
class HomeOutsideLinkTest : FromStart() {
    @Test fun aCardWithAnOutsideLinkOffersTheAppsThatOpenIt() {
        // The hero banner's second item: the stand-in's second newest content.
        val content = contents()[1]
        // This has to come before start() so that the home page loads the changed content.
        content.addProperty("customUrl", "https://example.org/dis-haber")
        start()
        waitFor(content["title"].asString)
        compose.onAllNodesWithText(content["title"].asString)[0].performScrollTo().performClick()
        val chooser = shadowOf(ApplicationProvider.getApplicationContext<App>()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("https://example.org/dis-haber", chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.dataString)
    }
}
