/*
 * Hosts ProgramListScreen and ProgramDetailScreen in a small activity with its own NavHost and
 * Hilt view models, and checks that tapping a program in the list opens its detail. The API rule
 * has order 0, so the server starts before the compose rule. Robolectric builds the activity
 * directly, and createEmptyComposeRule only finds its content. The phone-sized qualifier fixes the
 * layout.
 */
package com.solrinix.ntv.screens.program

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.solrinix.ntv.BaseActivity
import com.solrinix.ntv.NewsApiRule
import com.solrinix.ntv.navigation.ProgramListScreenRoute
import com.solrinix.ntv.navigation.ProgramScreenRoute
import com.solrinix.ntv.navigation.RouterImpl
import com.solrinix.ntv.screens.program.detail.ProgramDetailScreen
import com.solrinix.ntv.screens.program.listing.ProgramListScreen
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The program list and a program's detail as the navigation graph hosts them (the router on a
 * NavHost, Hilt's view models), against the news API stand-in. Nothing in the app opens the list
 * yet (no caller of goProgramList), so the test starts at it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ProgramScreensTest {
    @get:Rule(order = 0) val api = NewsApiRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    /**
     * A BaseActivity subclass whose content is a two-route graph that starts at the list. Each
     * route's view model comes from hiltViewModel.
     */
    class Host : BaseActivity(0) {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContent {
                val nav = rememberNavController()
                val router = RouterImpl(nav)
                NavHost(nav, ProgramListScreenRoute.INSTANCE) {
                    composable<ProgramListScreenRoute> { ProgramListScreen(router, hiltViewModel()) }
                    composable<ProgramScreenRoute> { ProgramDetailScreen(router, hiltViewModel()) }
                }
            }
        }
    }

    /**
     * Matching is by substring, so a title inside a longer text also counts. The wait gives up
     * after 5 s.
     */
    private fun waitFor(text: String) = compose.waitUntil(5000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    @Test fun programListOpensTheTappedProgram() {
        // setup() runs create, start and resume and makes the activity visible, which composes the
        // list and starts its loading.
        val host = Robolectric.buildActivity(Host::class.java).setup()
        waitFor("Ana Haber")
        listOf("Acme Programları", "Piyasa Ekranı", "Spor Saati").forEach { compose.onNodeWithText(it).assertExists() }
        compose.onNodeWithText("Spor Saati").performClick()
        waitFor("Sporun nabzı")
        compose.onNodeWithText("Her gün 22.00'de.", substring = true).assertExists()
        // The activity is torn down by hand because the compose rule did not launch it.
        host.pause().stop().destroy()
    }
}
