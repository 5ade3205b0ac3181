/*
 * Builds MainViewModel by hand from the ApiModule providers and runs it against the local API
 * server. Each open() makes a new model over one shared DatastoreRepo, so stored state carries
 * from one open to the next within a test, and the order of the opens matters. This stored state
 * includes the open count and the last seen version. settle advances Robolectric's paused main
 * looper in 100 ms steps with short real sleeps between them, so that network results from other
 * threads can arrive.
 */
package com.solrinix.ntv.screens.main

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonArray
import com.solrinix.ntv.NewsApiRule
import com.solrinix.ntv.data.remote.api.ApiModule
import com.solrinix.ntv.data.remote.api.RequestInterceptor
import com.solrinix.ntv.data.repo.DataStoreModule
import com.solrinix.ntv.data.repo.DatastoreRepo
import com.solrinix.ntv.data.repo.ForceUpdateRepo
import com.solrinix.ntv.data.repo.MenuRepo
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import newsapi.NewsApiServer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The main shell's view model as Hilt builds it, against the news API stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {
    @get:Rule val api = NewsApiRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val datastore = DatastoreRepo(DataStoreModule.provideDataStore(app))

    /** One start of the app: a new view model, run for the given span of the main looper's clock. */
    private fun open(seconds: Long = 3): MainViewModel {
        val client = ApiModule.provideOkHttpClient(RequestInterceptor())
        val content = ApiModule.provideContentRetrofit(client)
        val model = MainViewModel(SavedStateHandle(), MenuRepo(ApiModule.provideMenuService(content)),
            ForceUpdateRepo(ApiModule.provideForceUpdateService(ApiModule.provideConfigRetrofit(client))), datastore, app)
        settle(seconds)
        return model
    }

    /**
     * Each second is 10 steps of 100 ms of looper time. For example, 3 seconds gives 30 steps and
     * about 0.6 s of real sleep, during which work on other threads can post its results to the
     * main looper.
     */
    private fun settle(seconds: Long) = repeat((seconds * 10).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    @Test fun startFillsTheDrawerAndAsksForPushOnTheFirstOpenAndEverySeventhAfter() {
        val first = open()
        val state = first.uiState.value
        assertEquals("Gündem", state.menuItems?.get(1)?.title)
        assertEquals(listOf("USDTRY", "EURTRY", "SGLD", "XU100"), state.marketData.map { it.symbol?.code })
        assertEquals(true, state.weatherForecast.any { it.location?.slug == "istanbul" })
        assertEquals(5, state.interstitialAdInterval)
        // The prompt waits for the stored open count: give a busy machine up to ten seconds.
        repeat(100) { if (!first.openPushPermissionDialog.value) settle(1) }
        // With the unchanged server data, the first open shows no update dialog but does ask for
        // push permission.
        assertEquals(listOf(false, true), listOf(first.openForceUpdateDialog.value, first.openPushPermissionDialog.value))
        assertEquals(false, open().openPushPermissionDialog.value)
        // Opens three to seven pass without it; the eighth, after seven more, asks again.
        repeat(5) { assertEquals(false, runBlocking { datastore.showPushPermissionDialog() }) }
        val eighth = open()
        repeat(100) { if (!eighth.openPushPermissionDialog.value) settle(1) }
        assertEquals(true, eighth.openPushPermissionDialog.value)
    }

    @Test fun anUpdateDialogShowsOnceForAnOptionalUpdateAndAgainOnResumeForAForcedOne() {
        val update = NewsApiServer.data["forceupdate"].asJsonObject
        val allowed = update["and_allowed_versions"]
        try {
            // With 7010 among the allowed versions, the first open shows the dialog and stores
            // 7010 as the version seen, so the next open stays quiet.
            update.add("and_allowed_versions", JsonArray().apply { add(7010) })
            assertEquals(true, open().openForceUpdateDialog.value)
            assertEquals(7010, runBlocking { datastore.getVersion.first() })
            assertEquals(false, open().openForceUpdateDialog.value)

            // At level 2 the update is forced: after a dismissal, the dialog comes back on the
            // next ON_RESUME.
            update.addProperty("force_level", 2)
            val forced = open()
            // Cleared by hand as a dismissal would clear it, so the assertion below can only pass
            // if ON_RESUME sets it again.
            forced.openForceUpdateDialog.value = false
            forced.onLifecycle(Lifecycle.Event.ON_RESUME)
            settle(1)
            assertEquals(true, forced.openForceUpdateDialog.value)
        } finally {
            update.add("and_allowed_versions", allowed)
            update.addProperty("force_level", 0)
        }
    }
}
