package com.solrinix.ntv.screens

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.compose.setContent
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.solrinix.ntv.BaseActivity
import com.solrinix.ntv.navigation.ProgramListScreenRoute
import com.solrinix.ntv.navigation.ProgramScreenRoute
import com.solrinix.ntv.navigation.RouterImpl
import com.solrinix.ntv.navigation.TeamScreenRoute
import com.solrinix.ntv.navigation.TournamentScreenRoute
import com.solrinix.ntv.screens.program.detail.ProgramDetailScreen
import com.solrinix.ntv.screens.program.listing.ProgramListScreen
import com.solrinix.ntv.screens.team.TeamScreen
import com.solrinix.ntv.screens.tournament.TournamentScreen
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The program, team and tournament screens as the navigation graph hosts them (the router on a
 * NavHost, Hilt's view models), opened at [start]. One test class a screen: a second screen test
 * in the same sandbox didn't get idle.
 */
class ScreensHost : BaseActivity(0) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val nav = rememberNavController()
            val router = RouterImpl(nav)
            NavHost(nav, start) {
                composable<ProgramListScreenRoute> { ProgramListScreen(router, hiltViewModel()) }
                composable<ProgramScreenRoute> { ProgramDetailScreen(router, hiltViewModel()) }
                composable<TeamScreenRoute> { TeamScreen(router, hiltViewModel()) }
                composable<TournamentScreenRoute> { TournamentScreen(router, hiltViewModel()) }
            }
        }
    }

    companion object {
        private var start: Any = ProgramListScreenRoute.INSTANCE

        fun open(route: Any) = Robolectric.buildActivity(ScreensHost::class.java).also { start = route }.setup()

        /** The addresses that the screen's web views loaded. */
        fun loadedUrls(view: View): Set<String> = when (view) {
            is WebView -> setOfNotNull(shadowOf(view).lastLoadedUrl)
            is ViewGroup -> (0 until view.childCount).flatMap { loadedUrls(view.getChildAt(it)) }.toSet()
            else -> emptySet()
        }
    }
}
