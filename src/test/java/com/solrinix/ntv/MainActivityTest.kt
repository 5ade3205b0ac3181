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
import com.google.gson.JsonArray
import newsapi.NewsApiServer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The app as Android starts it: the launcher activity against the news API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class MainActivityTest {
    @get:Rule(order = 0) val api = NewsApiRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    private fun start(): ActivityScenario<MainActivity> {
        val app = ApplicationProvider.getApplicationContext<App>()
        return ActivityScenario.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    private fun waitFor(text: String) = compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test fun theDrawerShowsWeatherTickerAndMenuAndAMenuItemOpensItsPage() {
        start()
        // The push prompt comes 2 s after the start, on the first open.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        waitFor("Daha Sonra")
        compose.onNodeWithText("Daha Sonra").performClick()
        waitFor("Dolar")
        compose.onRoot().performTouchInput { swipeRight() }
        compose.onNodeWithText("İstanbul").assertExists()
        compose.onNodeWithText("Şehri Değiştir").performClick()
        compose.onNodeWithText("Ankara").performClick()
        waitFor("Ankara")
        assertEquals(0, compose.onAllNodesWithText("İstanbul").fetchSemanticsNodes().size)
        compose.onNodeWithText("Gündem").performClick()
        // The category page: its title beside the drawer's entry, and its news.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Gündem").fetchSemanticsNodes().size == 2 }
        waitFor("Mecliste bütçe görüşmeleri sürüyor")
    }

    @Test fun theBottomBarOpensBenimSayfamLiveTvAndSearch() {
        start()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        waitFor("Daha Sonra")
        compose.onNodeWithText("Daha Sonra").performClick()
        for ((tab, shown) in listOf("Benim Sayfam" to "Düzenle", "Canlı İzle" to "Güne Başlarken", "Arama" to "Arama yap")) {
            compose.onAllNodesWithText(tab)[0].performClick()
            waitFor(shown)
        }
    }

    @Test fun aVersionTheServerDoesNotAllowGetsAnUpdateDialogThatOnlyUpdates() {
        val update = NewsApiServer.data["forceupdate"].asJsonObject
        val allowed = update["and_allowed_versions"]
        try {
            update.add("and_allowed_versions", JsonArray().apply { add(7010) })
            update.addProperty("force_level", 2)
            start()
            waitFor("Devam etmek için uygulamayı güncelleyin.")
            assertEquals(0, compose.onAllNodesWithText("Daha sonra").fetchSemanticsNodes().size)
            compose.onNodeWithText("Güncelle").performClick()
            val store = shadowOf(ApplicationProvider.getApplicationContext<App>()).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW to "${api.url}/web/magaza", store.action to store.dataString)
        } finally {
            update.add("and_allowed_versions", allowed)
            update.addProperty("force_level", 0)
        }
    }
}
