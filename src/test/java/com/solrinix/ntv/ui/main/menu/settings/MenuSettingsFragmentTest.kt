package com.solrinix.ntv.ui.main.menu.settings

import android.os.Looper
import android.widget.Spinner
import androidx.test.core.app.ApplicationProvider
import app.model.FontSizeOption
import app.prefs.AppPreferences
import com.solrinix.ntv.R
import com.solrinix.ntv.ui.base.BaseActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MenuSettingsFragmentTest {
    /** The settings page as the older main shell shows it, in an older screen of its own. */
    private fun open(): Spinner {
        val controller = Robolectric.buildActivity(BaseActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        controller.setup()
        val fragment = MenuSettingsFragment()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment.requireView().findViewById(R.id.font_size_spinner)
    }

    @Test
    fun settingsChangeTheNewsFontSize() {
        val spinner = open()
        val next = (spinner.selectedItemPosition + 1) % spinner.count
        spinner.setSelection(next)
        shadowOf(Looper.getMainLooper()).idle()
        val stored = AppPreferences(ApplicationProvider.getApplicationContext(), "project_base_pref").getNewsFontSize()
        assertEquals(FontSizeOption.values()[next].name, stored)
        assertEquals(spinner.getItemAtPosition(next), open().selectedItem)
    }
}
