package com.solrinix.ntv.screens.program

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.solrinix.ntv.NewsApiRule
import com.solrinix.ntv.navigation.ProgramListScreenRoute
import com.solrinix.ntv.screens.ScreensHost
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The program list and a program's detail against the news API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ProgramScreensTest {
    @get:Rule(order = 0) val api = NewsApiRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    private fun waitFor(text: String) = compose.waitUntil(5000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    @Test fun programListOpensTheTappedProgram() {
        val host = ScreensHost.open(ProgramListScreenRoute.INSTANCE)
        waitFor("Ana Haber")
        listOf("Acme Programları", "Piyasa Ekranı", "Spor Saati").forEach { compose.onNodeWithText(it).assertExists() }
        compose.onNodeWithText("Spor Saati").performClick()
        waitFor("Sporun nabzı")
        compose.onNodeWithText("Her gün 22.00'de.", substring = true).assertExists()
        host.pause().stop().destroy()
    }
}
