/*
 * Turns screen requests into NavHostController calls and runs every navigation on the main thread.
 * Tab destinations pop to the graph's start destination, saving and restoring state. All other
 * destinations go through navigate. When an InterstitialAdHelper is present, navigate may show an
 * interstitial ad first. It shares a counter with the helper: each eligible navigation adds one to
 * the counter, and when the counter equals the helper's threshold the ad is shown and the counter
 * is reset to zero.
 */
package com.solrinix.ntv.navigation

import android.os.Handler
import android.os.Looper
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import com.solrinix.ntv.screens.gallery.GalleryType
import com.google.ads.mediation.InterstitialDismissCallback
import ads.InterstitialAdHelper

class RouterImpl(
    private val navHostController: NavHostController,
    private val interstitialAdHelper: InterstitialAdHelper? = null
) : Router {

    /**
     * Reads the value from the arguments of the entry below the current one on the back stack. A
     * missing entry, missing arguments or a thrown exception all give null.
     */
    override fun <T> getArgs(tag: String): T? {
        return try {
            navHostController.previousBackStackEntry?.arguments?.get(tag) as? T
        } catch (_: Exception) {
            null
        }
    }

    private fun navigateSafely(navigateAction: () -> Unit) {
        // On the main thread the action runs at once. From any other thread it is posted to the
        // main looper, so the caller returns before navigation takes place.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            navigateAction()
        } else {
            Handler(Looper.getMainLooper()).post {
                navigateAction()
            }
        }
    }

    override fun goSearch() {
        navigateToTab(SearchScreenRoute.INSTANCE)
    }

    override fun goHome() {
        navigateToTab(HomeScreenRoute.INSTANCE)
    }

    override fun goGallery(galleryType: GalleryType, slug: String) {
        navigate(GalleryScreenRoute(galleryType, slug))
    }

    override fun goSettings() {
        navigate(SettingsScreenRoute.INSTANCE)
    }

    override fun goCategory(slug: String) {
        navigate(CategoryScreenRoute(slug))
    }

    override fun goContentDetail(id: String) {
        navigate(ContentDetailScreenRoute(id, emptyList()))
    }

    override fun goContentDetail(
        id: String,
        ids: List<String>
    ) {
        navigate(ContentDetailScreenRoute(id, ids))
    }

    override fun goLive() {
        navigateToTab(LiveScreenRoute.INSTANCE)
    }

    override fun goMyPage() {
        navigateToTab(MyPageScreenRoute.INSTANCE)
    }

    override fun goProgram(id: String) {
        navigate(ProgramScreenRoute(id))
    }

    override fun goProgramList() {
        navigate(ProgramListScreenRoute.INSTANCE)
    }

    override fun goWebBrowser(url: String, title: String?) {
        navigate(WebBrowserScreenRoute(url, title))
    }

    override fun goPushMessages() {
        navigate(PushMessageScreenRoute.INSTANCE)
    }

    override fun goFontSettings() {
        navigate(FontSettingsScreenRoute.INSTANCE)
    }

    override fun goMyPageSettings() {
        navigate(MyPageSettingsScreenRoute.INSTANCE)
    }

    override fun setExitDirection(direction: ExitDirection?) {
        // Stores the direction's value under "exit_direction" in the current entry's saved state.
        // A null direction stores null there.
        navHostController.currentBackStackEntry?.savedStateHandle?.set("exit_direction", direction?.value)
    }

    override fun popBackstack() {
        // Pops back to the home route without removing it, and saves the state of the entries that
        // are popped.
        navigateSafely { navHostController.popBackStack(HomeScreenRoute.INSTANCE, inclusive = false, saveState = true) }
    }

    override fun goBack() {
        navigateSafely { navHostController.navigateUp() }
    }

    override fun goTeam(slug: String) {
        navigate(TeamScreenRoute(slug = slug))
    }

    override fun goTournament(slug: String) {
        navigate(TournamentScreenRoute(slug = slug))
    }

    override fun goSplash() {
        navigate(HomeScreenRoute.INSTANCE)
    }

    /**
     * Popping to the start destination with saveState, combined with restoreState and
     * launchSingleTop, keeps one copy of each tab. A tab that is reselected gets its earlier stack
     * back.
     */
    private fun navigateToTab(route: Any) {
        navigateSafely {
            navHostController.navigate(route) {
                popUpTo(navHostController.graph.findStartDestination().id) {
                    saveState = true
                }
                launchSingleTop = true
                restoreState = true
            }
        }
    }

    /**
     * Every caller in this class passes only the route, so restoreState is set to true and
     * launchSingleTop ends up false.
     */
    private fun navigate(
        route: Any,
        popUpTo: Boolean = false,
        singleTop: Boolean = false
    ) {
            // 1. Navigasyon işlemi
            val performNavigation = {
                navigateSafely {
                    navHostController.navigate(route) {
                        if (popUpTo) {
                            if (singleTop) {
                                popUpTo(HomeScreenRoute.INSTANCE)
                            } else {
                                popUpTo(0) {
                                    saveState = false
                                }
                            }
                        } else {
                            restoreState = true
                        }
                        launchSingleTop = singleTop
                    }
                }
            }
            // Without a helper there is no ad to show, so navigation goes straight on; all ad
            // counting happens below.
            val helper = interstitialAdHelper ?: return performNavigation()

            // 2. Reklam sayacı
            val adCounter = helper.adCounter

            // Reklam istenmeyen ekranlar kontrolü
            val isExcludedScreen = route is PushMessageScreenRoute ||
                    route is WebBrowserScreenRoute ||
                    route is SettingsScreenRoute ||
                    route is FontSettingsScreenRoute ||
                    route is MyPageSettingsScreenRoute

            // 3. Karar Mekanizması
            if (isExcludedScreen) {
                // Excluded screens never show an ad and leave the counter unchanged.
                performNavigation()
                return
            }

            when {
                // Reklam yüklenmemiş veya hazır değil
                helper.interstitialAd == null -> {
                    // With no ad loaded, the counter does not move. It can stay at the threshold
                    // until an ad becomes available.
                    performNavigation()
                }

                // Geçiş zamanı geldi: Reklamı göster
                adCounter.intValue == helper.adThreshold.intValue -> {
                    // performNavigation is handed to InterstitialDismissCallback instead of being
                    // run here. In this branch, navigation happens only if that callback invokes
                    // it. The callback is set before show so it is in place when the ad opens.
                    helper.interstitialAd?.fullScreenContentCallback = InterstitialDismissCallback(performNavigation, helper)
                    helper.interstitialAd?.show(helper.activity)
                    // Sayacı sıfırla
                    adCounter.intValue = 0
                }

                // Henüz eşik sayısına ulaşmadık: Direkt git ve sayacı artır
                else -> {
                    performNavigation()
                    // The increment runs after performNavigation, which may only have been posted
                    // to the main thread.
                    adCounter.intValue++
                }
            }
    }
}
