/*
 * Drives RouterImpl inside a Compose test host. start builds a NavHost with one empty destination
 * per route and hands the router the live NavHostController and an InterstitialAdHelper. current
 * runs a router call on the UI thread, then reads the top of the back stack. start must run before
 * current, because nav and router are only set inside setContent. One test maps menu item kinds to
 * routes. The other gives the helper a loaded ad and a threshold, and checks that a counted
 * navigation waits until the ad is shown and dismissed.
 */
package com.solrinix.ntv.navigation

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.compose.runtime.remember
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import ads.InterstitialAdHelper
import com.google.android.gms.ads.interstitial.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.solrinix.ntv.data.remote.apimodel.menu.ApiMenu
import com.solrinix.ntv.screens.gallery.GalleryType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The router as the main screen joins it: a NavHost of the app's routes and the interstitial helper. */
@RunWith(RobolectricTestRunner::class)
class RouterImplTest {
    @get:Rule val compose = createAndroidComposeRule<ComponentActivity>()
    private lateinit var nav: NavHostController
    private lateinit var router: RouterImpl
    private lateinit var helper: InterstitialAdHelper

    private fun start() {
        helper = InterstitialAdHelper(compose.activity)
        compose.setContent {
            nav = rememberNavController()
            // remember keeps one router across recompositions, so the router the test holds uses
            // the same controller and helper as the NavHost.
            router = remember { RouterImpl(nav, helper) }
            // HomeScreenRoute.INSTANCE is the start destination. Each composable registers a route
            // with no content, because the tests only read the back stack. Navigating to a route
            // that is not registered here makes the controller throw.
            NavHost(nav, HomeScreenRoute.INSTANCE) {
                composable<HomeScreenRoute> {}
                composable<SearchScreenRoute> {}
                composable<SettingsScreenRoute> {}
                composable<CategoryScreenRoute> {}
                composable<TeamScreenRoute> {}
                composable<TournamentScreenRoute> {}
                composable<GalleryScreenRoute> {}
                composable<WebBrowserScreenRoute> {}
            }
        }
        // Waits for the first composition, so nav and router are set before any test reads them.
        compose.waitForIdle()
    }

    private fun current(go: () -> Unit): NavBackStackEntry {
        // runOnIdle runs the navigation on the UI thread once Compose is idle. The second wait
        // lets the back stack change settle before its top is read, and the !! fails the test if
        // the stack is empty.
        compose.runOnIdle(go)
        compose.waitForIdle()
        return nav.currentBackStackEntry!!
    }

    @Test fun menuItemsOpenTheirPagesByKind() {
        start()
        // Builds a menu item with a fixed id and title and the given kind and url, and returns the
        // entry it opens. The title matters only for the Custom kind, which passes it to the web
        // browser route.
        fun open(kind: String, url: String) = current { router.navigate(ApiMenu.ApiMenuItem("m", "Künye", url, kind, null).toMenuItem()) }
        assertTrue(current { router.goSearch() }.destination.hasRoute<SearchScreenRoute>())
        assertTrue(open("HomePage", "/").destination.hasRoute<HomeScreenRoute>())
        assertEquals("/gundem", open("CategoryPage", "/gundem").toRoute<CategoryScreenRoute>().slug)
        // NtvParaPage lands on the category route just as CategoryPage does, and keeps the url as
        // the slug.
        assertEquals("/ekonomi", open("NtvParaPage", "/ekonomi").toRoute<CategoryScreenRoute>().slug)
        assertEquals("/takim/galatasaray", open("TeamPage", "/takim/galatasaray").toRoute<TeamScreenRoute>().slug)
        assertEquals("/turnuva/super-lig", open("TournamentPage", "/turnuva/super-lig").toRoute<TournamentScreenRoute>().slug)
        // VideoGalleryPage opens the gallery route with the VIDEO type and the url kept whole.
        assertEquals(GalleryScreenRoute(GalleryType.VIDEO, "/video-galeri"), open("VideoGalleryPage", "/video-galeri").toRoute<GalleryScreenRoute>())
        // The Custom kind opens the web browser route with both the item's url and its title.
        assertEquals(WebBrowserScreenRoute("http://127.0.0.1/web/kunye", "Künye"), open("Custom", "http://127.0.0.1/web/kunye").toRoute<WebBrowserScreenRoute>())
    }

    /**
     * An InterstitialAd that displays nothing. It keeps the callback the helper sets, so the test
     * can fire the dismissal itself, and it counts calls to show.
     */
    private class LoadedAd : InterstitialAd() {
        var callback: FullScreenContentCallback? = null
        var shown = 0
        override fun getFullScreenContentCallback() = callback
        override fun setFullScreenContentCallback(callback: FullScreenContentCallback?) { this.callback = callback }
        override fun show(activity: Activity) { shown++ }
    }

    @Test fun aLoadedInterstitialShowsAfterTheServersIntervalOfNavigations() {
        start()
        // The stand-in loads no ad, so navigation goes straight on and is not counted.
        assertEquals("/a", current { router.goCategory("/a") }.toRoute<CategoryScreenRoute>().slug)
        assertEquals(0, helper.adCounter.intValue)

        val ad = LoadedAd()
        // Setting the ad and the threshold directly gives the helper a loaded ad and an interval
        // of 2 without any load.
        helper.interstitialAd = ad
        helper.adThreshold.intValue = 2
        current { router.goCategory("/b"); router.goCategory("/c") }
        assertTrue(current { router.goSettings() }.destination.hasRoute<SettingsScreenRoute>())
        // Of the three navigations since the ad was set, the counter holds 2, which equals the
        // threshold. The next counted navigation is therefore the one that shows the ad.
        assertEquals(2, helper.adCounter.intValue)
        // The third counted navigation waits for the ad to close.
        assertTrue(current { router.goTeam("/takim/x") }.destination.hasRoute<SettingsScreenRoute>())
        // The ad was shown once and the counter reset to 0, while the back stack still ends at
        // settings.
        assertEquals(listOf(1, 0), listOf(ad.shown, helper.adCounter.intValue))
        // Dismissing the ad runs the held navigation, so the team route appears only at this
        // point.
        assertEquals("/takim/x", current { ad.callback!!.onAdDismissedFullScreenContent() }.toRoute<TeamScreenRoute>().slug)
        // The used ad is dropped, so another show needs a new ad first.
        assertNull(helper.interstitialAd)
    }
}
