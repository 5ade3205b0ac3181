/*
 * Opens the search screen with no query and checks that its back icon finishes the activity within
 * the click itself.
 */
package com.solrinix.ntv.ui.search

import com.solrinix.ntv.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    @Test
    fun theBackButtonClosesTheEmptySearchScreen() {
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        activity.findViewById<android.view.View>(R.id.icon_back).performClick()
        assertTrue(activity.isFinishing)
    }
}
