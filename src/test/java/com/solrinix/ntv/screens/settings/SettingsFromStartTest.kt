package com.solrinix.ntv.screens.settings

import android.os.Looper
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.compose.ui.text.TextLayoutResult
import androidx.datastore.preferences.core.PreferencesSerializer
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.solrinix.ntv.App
import com.solrinix.ntv.MainActivity
import com.solrinix.ntv.NewsApiRule
import com.solrinix.ntv.screens.loadedUrls
import com.solrinix.ntv.ui.theme.fontScaleState
import java.time.Duration
import kotlinx.coroutines.runBlocking
import okio.buffer
import okio.source
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper.idleMainLooper
import palette.Colors

/** Settings from the drawer of the launcher activity; the choices outlive a restart of the app's activity. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class SettingsFromStartTest {
    @get:Rule(order = 0) val api = NewsApiRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    private fun waitFor(text: String) = compose.waitUntil(15_000) { idleMainLooper(); compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** The launcher activity, past the push prompt of the first open, with the drawer's settings button pressed. */
    private fun startAndOpenSettings(firstOpen: Boolean): ActivityScenario<MainActivity> {
        val app = ApplicationProvider.getApplicationContext<App>()
        val scenario = ActivityScenario.launch<MainActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        if (firstOpen) waitFor("Daha Sonra").also { compose.onNodeWithText("Daha Sonra").performClick() }
        waitFor("Dolar")
        compose.onRoot().performTouchInput { swipeRight() }
        waitFor("Şehri Değiştir")
        compose.onAllNodesWithContentDescription("Localized description").let { it[it.fetchSemanticsNodes().size - 2] }.performClick()
        waitFor("Kullanım Koşulları")
        return scenario
    }

    private fun color(text: String) = mutableListOf<TextLayoutResult>().also {
        compose.onAllNodesWithText(text)[0].fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(it)
    }[0].layoutInput.style.color

    /** The app's stored settings, as the file holds them now. */
    private fun stored() = runBlocking {
        ApplicationProvider.getApplicationContext<App>().preferencesDataStoreFile("settings").source().buffer().use { PreferencesSerializer.readFrom(it) }
    }

    private fun back() = compose.onAllNodesWithContentDescription("Localized description")[0].performClick()

    @Test fun darkThemeAndTextSizeAreAppliedAndKeptAndAPolicyOpensInTheWebPage() {
        var scenario = startAndOpenSettings(firstOpen = true)
        assertEquals(Colors.darkBackground, color("Ayarlar"))
        compose.onNodeWithText("Koyu").performClick()
        compose.waitUntil(5000) { color("Ayarlar") == Colors.lightBackground }
        compose.waitUntil(5000) { idleMainLooper(); stored()[intPreferencesKey("dark_mode_key")] == 2 }

        compose.onNodeWithText("Metin Ayarları").performClick()
        waitFor("Test Alanı.")
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)).performSemanticsAction(SemanticsActions.SetProgress) { it(1.25f) }
        assertEquals(1.25f, fontScaleState.value)
        compose.waitUntil(5000) { idleMainLooper(); stored()[floatPreferencesKey("font_size")] == 1.25f }
        back()
        waitFor("Kullanım Koşulları")

        // The dark theme asks for the site's black pages.
        compose.onNodeWithText("Kullanım Koşulları").performClick()
        val page = "${Constants.BASE_URL}/kullanim-kosullari?theme=black"
        compose.waitUntil(10_000) { idleMainLooper(); var urls = setOf<String>(); scenario.onActivity { urls = loadedUrls(it.window.decorView) }; page in urls }
        back()
        waitFor("Kullanım Koşulları")

        // Started again, the app reads both choices back.
        scenario.close()
        fontScaleState.value = 1f
        scenario = startAndOpenSettings(firstOpen = false)
        compose.waitUntil(5000) { color("Ayarlar") == Colors.lightBackground }
        assertEquals(1.25f, fontScaleState.value)
        scenario.close()
        fontScaleState.value = 1f
    }
}
