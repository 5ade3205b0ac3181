/*
 * Builds the in-app web page through its newIntent factory and checks two things: the title given
 * there shows in the toolbar, and the address given there is the one the web view last loaded, as
 * Robolectric's shadow records it without any network.
 */
package com.solrinix.ntv.ui.main.menu.settings.policies

import android.webkit.WebView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.solrinix.ntv.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebActivityTest {
    @Test
    fun theWebPageLoadsItsAddressUnderItsTitle() {
        val intent = WebActivity.newIntent(ApplicationProvider.getApplicationContext(), "https://docs.example/privacy.html", "Gizlilik Politikası")
        val activity = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        assertEquals("Gizlilik Politikası", activity.findViewById<TextView>(R.id.toolbar_title).text.toString())
        assertEquals("https://docs.example/privacy.html", shadowOf(activity.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }
}
