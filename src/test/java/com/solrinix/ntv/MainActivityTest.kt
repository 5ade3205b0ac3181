/*
 * Robolectric tests that start MainActivity from the package's launch intent against NewsApiServer
 * and drive its Compose UI by visible text. The abstract base holds the rules and helpers, and
 * each subclass holds one test. Most tests wait for the first-open push prompt and dismiss it
 * before going on.
 */
package com.solrinix.ntv

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.compose.ui.test.onRoot
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonArray
import com.jalvoto.jalvoto_android.model.Message
import com.solrinix.ntv.screens.loadedUrls
import com.solrinix.ntv.screens.main.MainViewModel
import com.solrinix.ntv.screens.settings.SettingsViewModel
import newsapi.NewsApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The app as Android starts it: the launcher activity against the news API stand-in. One test a
 * class: Compose's main dispatcher keeps the first test's Choreographer within a JVM.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
abstract class MainActivityTest {
    /**
     * Order 0 sets the host property before the compose rule runs or anything launches.
     */
    @get:Rule(order = 0) val api = NewsApiRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    lateinit var scenario: ActivityScenario<MainActivity>

    /**
     * Launches the manifest's launcher activity, as a home screen would, and keeps the scenario
     * for close().
     */
    fun start(): ActivityScenario<MainActivity> {
        val app = ApplicationProvider.getApplicationContext<App>()
        scenario = ActivityScenario.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        return scenario
    }

    /**
     * MainActivityPushTest builds its activity with Robolectric and never sets scenario, hence the
     * check.
     */
    @After fun close() { if (::scenario.isInitialized) scenario.close() }

    /**
     * Polls until some node has exactly this text; after ten seconds waitUntil throws, which fails
     * the test.
     */
    fun waitFor(text: String) = compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** The push prompt of the first open comes 2 s by the main looper's clock after the stored open count is read. */
    fun waitForPushPrompt() {
        var asked = false
        // Each round moves the looper clock on by 100 ms, so 150 rounds allow 15 s of looper time.
        repeat(150) {
            // repeat has no break, so rounds after the flag is set do nothing.
            if (asked) return@repeat
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            // The real sleep gives other threads, such as network answers, time to post to the
            // looper.
            Thread.sleep(20)
            // ViewModelProvider on the activity returns the instance its screen already uses, so
            // the flag is the live one.
            scenario.onActivity { asked = ViewModelProvider(it)[MainViewModel::class.java].openPushPermissionDialog.value }
        }
        // A set flag doesn't mean the dialog is composed yet, so its text is awaited.
        waitFor("Daha Sonra")
    }
}

class MainActivityDrawerTest : MainActivityTest() {
    @Test fun theDrawerShowsWeatherTickerAndMenuAndAMenuItemOpensItsPage() {
        start()
        waitForPushPrompt()
        compose.onNodeWithText("Daha Sonra").performClick()
        waitFor("Dolar")
        // Swiping right across the root opens the drawer, which is expected to show İstanbul.
        compose.onRoot().performTouchInput { swipeRight() }
        compose.onNodeWithText("İstanbul").assertExists()
        // Picking Ankara must leave no İstanbul text, as the zero count below checks.
        compose.onNodeWithText("Şehri Değiştir").performClick()
        compose.onNodeWithText("Ankara").performClick()
        waitFor("Ankara")
        assertEquals(0, compose.onAllNodesWithText("İstanbul").fetchSemanticsNodes().size)
        compose.onNodeWithText("Gündem").performClick()
        // The category page: its title beside the drawer's entry, and its news.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Gündem").fetchSemanticsNodes().size == 2 }
        waitFor("Mecliste bütçe görüşmeleri sürüyor")
        // A full-screen route: the bottom bar goes.
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Benim Sayfam").fetchSemanticsNodes().isEmpty() }
    }
}

class MainActivityBottomBarTest : MainActivityTest() {
    @Test fun theBottomBarOpensBenimSayfamLiveTvAndSearch() {
        start()
        waitForPushPrompt()
        compose.onNodeWithText("Daha Sonra").performClick()
        for ((tab, shown) in listOf("Benim Sayfam" to "Düzenle", "Canlı İzle" to "Güne Başlarken", "Arama" to "Arama yap")) {
            compose.onAllNodesWithText(tab)[0].performClick()
            waitFor(shown)
        }
    }
}

class MainActivityUpdateTest : MainActivityTest() {
    @Test fun aVersionTheServerDoesNotAllowGetsAnUpdateDialogThatOnlyUpdates() {
        // NewsApiServer.data outlives this test, so it is edited in place and restored in finally
        // for later tests in this JVM.
        val update = NewsApiServer.data["forceupdate"].asJsonObject
        val allowed = update["and_allowed_versions"]
        try {
            // Only 7010 stays allowed, with force level 2; the running version is expected to be
            // refused.
            update.add("and_allowed_versions", JsonArray().apply { add(7010) })
            update.addProperty("force_level", 2)
            start()
            waitFor("Devam etmek için uygulamayı güncelleyin.")
            // A forced update offers no 'Daha sonra' choice; note the lower-case s.
            assertEquals(0, compose.onAllNodesWithText("Daha sonra").fetchSemanticsNodes().size)
            compose.onNodeWithText("Güncelle").performClick()
            // Robolectric records started activities instead of running them, so the store intent
            // can be read back.
            val store = shadowOf(ApplicationProvider.getApplicationContext<App>()).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW to "${api.url}/web/magaza", store.action to store.dataString)
        } finally {
            update.add("and_allowed_versions", allowed)
            update.addProperty("force_level", 0)
        }
    }
}

class MainActivityStartTest : MainActivityTest() {
    @Test fun theStartKeepsTheScreenOnInPortraitAndStartsTheAdsSdkOnceConsentAllowsIt() {
        val scenario = start()
        scenario.onActivity {
            // Keep-screen-on is one bit of the window's flags, so it is masked out, not compared.
            assertTrue(it.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, it.requestedOrientation)
            // The consent stand-in lets ads be requested, so the ads SDK has started.
            assertTrue(it.adsInitStarted.get())
        }
    }
}

class MainActivityPushPromptTest : MainActivityTest() {
    @Test fun confirmingThePushPromptAsksForTheNotificationPermission() {
        val scenario = start()
        waitForPushPrompt()
        // The text appears at least twice; the click goes to the second node.
        compose.onAllNodesWithText("Bildirimleri Aç")[1].performClick()
        // The last permission request must hold exactly one permission, POST_NOTIFICATIONS.
        scenario.onActivity { assertEquals(android.Manifest.permission.POST_NOTIFICATIONS, shadowOf(it).lastRequestedPermission.requestedPermissions.single()) }
    }
}

class MainActivityPushTest : MainActivityTest() {
    @Test fun aPushOpenedByTheUserOpensItsContentAndANewOneItsWebPage() {
        // An explicit MainActivity intent with a Message built from the pairs under the message
        // extra.
        fun push(vararg params: Pair<String, String>) =
            Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).putExtra("message", Message(mapOf(*params)))
        // A controller, unlike ActivityScenario here, lets a second intent reach the running
        // activity through newIntent.
        val controller = Robolectric.buildActivity(MainActivity::class.java, push("_platform" to "native", "_id" to "c104")).setup()
        waitFor("Bir haftanın öne çıkanları; video, galeri, anket ve canlı veriler tek haberde.")
        controller.newIntent(push("_platform" to "web", "_url" to "${api.url}/web/kunye"))
        // loadedUrls reads the activity's views until the web page's address shows up.
        compose.waitUntil(10_000) { "${api.url}/web/kunye" in loadedUrls(controller.get().window.decorView) }
        // Torn down by hand since this test never sets scenario.
        controller.pause().stop().destroy()
    }
}

class MainActivityThemeTest : MainActivityTest() {
    /**
     * NATIVE graphics makes drawing produce real pixels, which reading a colour from a bitmap
     * needs.
     */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test fun theThemeFollowsTheStoredDarkModeChoice() {
        val scenario = start()
        // The bottom bar's corner shows the scheme's background.
        fun background(): Int {
            compose.waitForIdle()
            var color = 0
            scenario.onActivity {
                val decor = it.window.decorView
                val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
                decor.draw(Canvas(bitmap))
                // (2, height - 2) lies just inside the bottom-left corner.
                color = bitmap.getPixel(2, decor.height - 2)
            }
            return color
        }
        waitFor("Haberler")
        assertEquals(android.graphics.Color.WHITE, background())
        scenario.onActivity { ViewModelProvider(it)[SettingsViewModel::class.java].setDarkMode(2) }
        // The ARGB literal is a Long in Kotlin, so toInt is needed to match the signed pixel
        // value.
        compose.waitUntil(10_000) { background() == 0xFF121212.toInt() }
    }
}
