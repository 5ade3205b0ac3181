/*
 * Drives the settings page inside the main activity under Robolectric and checks that its controls
 * take effect: the font size spinner stores the choice that the news detail reads, the policy rows
 * start in-app web pages, the social buttons start view intents and the support row starts a mail
 * chooser. Every test calls open first, which builds a fresh activity and keeps it in shell and
 * the fragment in settings. tap reads the activities started by that shell, so it must only be
 * called after open.
 */
package com.solrinix.ntv.ui.main.menu.settings

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Spinner
import androidx.test.core.app.ApplicationProvider
import app.model.FontSizeOption
import com.solrinix.ntv.NewsApiRule
import com.solrinix.ntv.R
import com.solrinix.ntv.ui.main.MainActivity
import com.solrinix.ntv.ui.main.select
import com.solrinix.ntv.ui.main.menu.settings.policies.WebActivity
import java.time.Duration
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MenuSettingsFragmentTest {
    @get:Rule
    val api = NewsApiRule()

    private lateinit var shell: MainActivity
    private lateinit var settings: MenuSettingsFragment

    /** The settings page as the older main shell opens it: the menu tab, then the toolbar's info button. */
    private fun open(): View {
        shell = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(ApplicationProvider.getApplicationContext())).setup().get()
        shell.select(R.id.navigation_menu)
        shell.findViewById<View>(R.id.info_toolbar).performClick()
        // Idling for a second lets the click's fragment transaction settle. The next line then
        // drains every activity started on the way, so tap's nextStartedActivity sees only what
        // its own click starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        generateSequence { shadowOf(shell).nextStartedActivity }.toList()
        // single fails the test if the fragment is missing or was added more than once.
        settings = shell.supportFragmentManager.fragments.filterIsInstance<MenuSettingsFragment>().single()
        return settings.requireView()
    }

    private fun View.tap(id: Int): Intent {
        findViewById<View>(id).performClick()
        // Robolectric gives null here if the click started nothing, and the caller's use of the
        // intent then fails.
        return shadowOf(shell).nextStartedActivity
    }

    @Test
    fun settingsChangeTheNewsFontSize() {
        val spinner = open().findViewById<Spinner>(R.id.font_size_spinner)
        // The position wraps around. On a spinner of 3 options showing the last one, (2 + 1) % 3 =
        // 0 picks the first, so the choice differs from the current one whenever there is more
        // than one option.
        val next = (spinner.selectedItemPosition + 1) % spinner.count
        spinner.setSelection(next)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Read as the news detail reads it: through the older screens' DataManager.
        assertEquals(FontSizeOption.values()[next].name, settings.presenter.dataManager.getNewsFontSize())
        // Opening the page again in a new activity must show the same option, which proves the
        // choice was stored and not only held by the first fragment.
        assertEquals(spinner.getItemAtPosition(next), open().findViewById<Spinner>(R.id.font_size_spinner).selectedItem)
    }

    @Test
    fun thePolicyRowsOpenTheirPagesInTheApp() {
        val settings = open()
        val privacy = settings.tap(R.id.privacy_policy)
        val cookies = settings.tap(R.id.cookie_policy)
        assertEquals(listOf(WebActivity::class.java.name), listOf(privacy, cookies).map { it.component!!.className }.distinct())
        assertEquals(listOf("https://docs.example/privacy.html", "https://docs.example/cookies.html"),
            listOf(privacy, cookies).map { it.getStringExtra("content_url") })
    }

    @Test
    fun theSocialButtonsOpenTheirPages() {
        val settings = open()
        val pages = listOf(R.id.twitter_button, R.id.facebook_button, R.id.instagram_button, R.id.whatsapp_button).map { settings.tap(it) }
        assertEquals(listOf("twitter", "facebook", "instagram", "youtube").map { Uri.parse("https://www.$it.com/${if (it == "youtube") "user/" else ""}examplenews") },
            pages.map { it.data })
    }

    @Test
    fun theSupportMailIsAddressedToSupport() {
        val chooser = open().tap(R.id.support_mail)
        val mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertArrayEquals(arrayOf("help@mail.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
    }
}
