/*
 * Walks the settings screen from the launcher activity. It checks that each choice is shown on
 * screen, written to the settings DataStore file and read back after a restart. Storage is checked
 * by parsing the file directly with PreferencesSerializer. Colour is checked by reading the text
 * style from a node's layout result, and started activities by draining Robolectric's queue. The
 * order of steps matters: started() is called before an action to clear older entries, and
 * fontScaleState is reset to 1f around the restart and at the end.
 */
package com.solrinix.ntv.screens.settings

import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.compose.ui.text.TextLayoutResult
import androidx.datastore.preferences.core.PreferencesSerializer
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.solrinix.ntv.App
import com.solrinix.ntv.screens.home.FromStart
import com.solrinix.ntv.screens.loadedUrls
import com.solrinix.ntv.ui.theme.fontScaleState
import java.time.Duration
import kotlinx.coroutines.runBlocking
import okio.buffer
import okio.source
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper.idleMainLooper
import palette.Colors

/** Settings from the drawer of the launcher activity; the choices outlive a restart of the app's activity. */
class SettingsFromStartTest : FromStart() {
    private val app get() = ApplicationProvider.getApplicationContext<App>()

    /** The drawer's settings button pressed on the home. */
    private fun openSettings() {
        // Dolar shows that the home page has loaded before the drawer is swiped open.
        waitFor("Dolar")
        compose.onRoot().performTouchInput { swipeRight() }
        waitFor("Şehri Değiştir")
        // The settings button is taken to be the second to last node with this description. The
        // index is worked out from how many such nodes exist at that moment.
        compose.onAllNodesWithContentDescription("Localized description").let { it[it.fetchSemanticsNodes().size - 2] }.performClick()
        waitFor("Kullanım Koşulları")
    }

    /**
     * GetTextLayoutResult adds the node's current layout to the list, and the colour of its text
     * style is what the text was drawn with.
     */
    private fun color(text: String) = mutableListOf<TextLayoutResult>().also {
        compose.onAllNodesWithText(text)[0].fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(it)
    }[0].layoutInput.style.color

    /** The app's stored settings, as the file holds them now. */
    private fun stored() = runBlocking {
        // The whole file is read on each call, so polling it sees the app's latest write.
        app.preferencesDataStoreFile("settings").source().buffer().use { PreferencesSerializer.readFrom(it) }
    }

    /** The activities started since the last call. */
    private fun started() = generateSequence { shadowOf(app).nextStartedActivity }.toList()

    private fun back() = compose.onAllNodesWithContentDescription("Localized description")[0].performClick()

    @Test fun darkThemeTextSizeAndNotificationsAreAppliedAndKeptAPolicyOpensInTheWebPageAndASocialLinkOutside() {
        start()
        openSettings()
        assertEquals(Colors.darkBackground, color("Ayarlar"))
        compose.onNodeWithText("Koyu").performClick()
        compose.waitUntil(5000) { color("Ayarlar") == Colors.lightBackground }
        // The file is written asynchronously, so the value is polled while the main looper is
        // idled.
        compose.waitUntil(5000) { idleMainLooper(); stored()[intPreferencesKey("dark_mode_key")] == 2 }

        // Notifications are off until granted; turned on, the permission is asked for and the grant stored.
        val push = booleanPreferencesKey("push_enabled")
        compose.onNode(isToggleable()).assertIsOff()
        compose.onNodeWithText("Bildirimler").performClick()
        idleMainLooper()
        scenario.onActivity {
            // The switch click asked for POST_NOTIFICATIONS. The test grants it on the shadow and
            // answers through onRequestPermissionsResult with the same request code.
            val request = shadowOf(it).lastRequestedPermission
            shadowOf(app).grantPermissions(POST_NOTIFICATIONS)
            it.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PERMISSION_GRANTED))
        }
        compose.waitUntil(5000) { idleMainLooper(); stored()[push] == true }
        compose.onNode(isToggleable()).assertIsOn()
        // Turned off, the choice is stored and the system's page of the app's notifications opens, where they are taken back.
        started()
        compose.onNodeWithText("Bildirimler").performClick()
        compose.waitUntil(5000) { idleMainLooper(); stored()[push] == false }
        // single() requires exactly one started activity, and takeIf gives null for any other
        // action, which fails the comparison.
        assertEquals(app.packageName, started().single().takeIf { it.action == Settings.ACTION_APP_NOTIFICATION_SETTINGS }?.getStringExtra(Settings.EXTRA_APP_PACKAGE))
        // The permission is withdrawn so that it is no longer held when the switch asks for it
        // again.
        shadowOf(app).denyPermissions(POST_NOTIFICATIONS)
        // Turned on again and denied, the switch stays off.
        compose.onNodeWithText("Bildirimler").performClick()
        idleMainLooper()
        scenario.onActivity {
            val request = shadowOf(it).lastRequestedPermission
            it.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PERMISSION_DENIED))
        }
        compose.onNode(isToggleable()).assertIsOff()
        started()

        compose.onNodeWithText("Metin Ayarları").performClick()
        waitFor("Test Alanı.")
        // SetProgress sets the slider straight to 1.25. fontScaleState shows it at once, while the
        // file is only polled for afterwards.
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)).performSemanticsAction(SemanticsActions.SetProgress) { it(1.25f) }
        assertEquals(1.25f, fontScaleState.value)
        compose.waitUntil(5000) { idleMainLooper(); stored()[floatPreferencesKey("font_size")] == 1.25f }
        back()
        waitFor("Kullanım Koşulları")

        // The dark theme asks for the site's black pages.
        compose.onNodeWithText("Kullanım Koşulları").performClick()
        val page = "${Constants.BASE_URL}/kullanim-kosullari?theme=black"
        // The set returned by loadedUrls for the decor view must come to hold the page. Idling the
        // main looper each round lets loading advance.
        compose.waitUntil(10_000) { idleMainLooper(); var urls = setOf<String>(); scenario.onActivity { urls = loadedUrls(it.window.decorView) }; page in urls }
        back()
        waitFor("Kullanım Koşulları")

        // A social account opens outside the app; the version label shows under the list.
        compose.onNodeWithText("Youtube").performScrollTo().performClick()
        idleMainLooper()
        assertEquals(Intent.ACTION_VIEW to Constants.YOUTUBE_URL, started().single().let { it.action to it.dataString })
        compose.onNodeWithText("Versiyon 7005 (334)").assertIsDisplayed()

        // Started again (no push prompt on the second open), the app reads the choices back.
        scenario.close()
        // Reset before the relaunch, so that 1.25 afterwards can only come from the stored value.
        fontScaleState.value = 1f
        scenario = ActivityScenario.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        // Three seconds of looper time let the new activity start up and load its home page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        openSettings()
        compose.waitUntil(5000) { color("Ayarlar") == Colors.lightBackground }
        assertEquals(1.25f, fontScaleState.value)
        // The switch is still off, as the denied request left it.
        compose.onNode(isToggleable()).assertIsOff()
        fontScaleState.value = 1f
    }
}
