/*
 * Checks the shared Compose UI pieces in isolation with a Compose test rule under Robolectric.
 * These pieces are the update dialog, the tab row tied to a pager, the top bar's back button and
 * the pooled ad banner. Each test drives the composable through mutable state or taps. It then
 * asserts on the callbacks it passed in, on selection and visibility, or on the ad pool's
 * contents.
 */
package com.solrinix.ntv.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import ads.AdViewPool
import com.solrinix.ntv.ui.components.ads.PooledAdManagerBannerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UiKitTest {
    @get:Rule val rule = createComposeRule()

    // As MainScreen calls it: showConfirm = (forceLevel == 2)
    @Test fun forcedUpdateOffersOnlyTheUpdateButtonOtherLevelsAlsoCancel() {
        // Level 2 makes showConfirm true, which leaves only the update button. Any other level
        // also shows the cancel button.
        val level = mutableIntStateOf(2)
        val open = mutableStateOf(true)
        val answers = mutableListOf<Boolean>()
        rule.setContent {
            CustomDialog(openDialogCustom = open, title = "Güncelleme", text = "Yeni sürüm",
                confirmText = "Güncelle", cancelText = "Vazgeç", showConfirm = level.intValue == 2,
                onClick = { answers += it })
        }
        rule.onNodeWithText("Vazgeç").assertDoesNotExist()
        rule.onNodeWithText("Güncelle").performClick()
        // onClick receives true for the confirm button, and the tap also sets openDialogCustom to
        // false.
        assertEquals(listOf(true), answers)
        assertFalse(open.value)

        level.intValue = 1
        // After the level changes to 1, the cancel button is shown, and its tap reports false.
        rule.onNodeWithText("Vazgeç").performClick()
        assertEquals(listOf(true, false), answers)
    }

    // As the Team and Tournament screens call it: the selection follows the pager's page
    @Test fun tappingATabSelectsItAndTurnsThePager() {
        val tapped = mutableListOf<Int>()
        rule.setContent {
            // The pager has three pages, so the tab indices run from 0 to 2.
            val pagerState = rememberPagerState { 3 }
            Column {
                AppScrollableTabRow(pagerState.currentPage, listOf("Puan Durumu", "Fikstür", "Haberler"), pagerState,
                    rememberCoroutineScope(), onTabSelected = { tapped += it })
                HorizontalPager(pagerState) { Text("sayfa $it") }
            }
        }
        rule.onNodeWithText("Haberler").performClick()
        // Waiting for idle lets the tab row's coroutine scroll the pager before the page text is
        // checked.
        rule.waitForIdle()
        assertEquals(listOf(2), tapped)
        rule.onNodeWithText("Haberler").assertIsSelected()
        rule.onNodeWithText("sayfa 2").assertExists()
    }

    @Test fun topBarBackRunsTheCallerAndCanBeHidden() {
        var back = 0
        val show = mutableStateOf(true)
        rule.setContent { MainTopAppBar(title = "Bildirimler", showBackButton = show.value, onBackClick = { back++ }) }
        // The back button is found by its content description, since it shows no text.
        rule.onNodeWithContentDescription("Localized description").performClick()
        assertEquals(1, back)
        show.value = false
        // With showBackButton false, the button is gone but the title stays.
        rule.onNodeWithContentDescription("Localized description").assertDoesNotExist()
        rule.onNodeWithText("Bildirimler").assertExists()
    }

    // A banner requests an ad; one that got none is not kept for reuse
    @Test fun bannerWithoutAnAdIsNotPooled() {
        val pool = AdViewPool()
        val shown = mutableStateOf(true)
        // The pool is keyed by ad unit path. The banner leaves the composition once shown is set
        // to false.
        rule.setContent { if (shown.value) PooledAdManagerBannerView("/1/ntv/home/LDB", pool) }
        rule.waitForIdle()
        shown.value = false
        rule.waitForIdle()
        // Nothing is kept under this path. A missing key and an empty list both pass.
        assertTrue(pool.views["/1/ntv/home/LDB"].isNullOrEmpty())
    }
}
