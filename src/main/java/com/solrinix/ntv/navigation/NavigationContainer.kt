/*
 * Builds the app's navigation graph on a Compose NavHost, mapping each type-safe route class to
 * its screen and, for most routes, to custom slide transitions. NavigationContainer hands the
 * caller's controller and start destination to NavHost, and addNavigationGraph registers every
 * destination inside that host's builder. Each content function gets a Hilt view model for the
 * current back stack entry and passes it, with the shared Router, to its screen; the web browser
 * route instead reads arguments from the entry, and the push message route gets no view model.
 * Every custom transition is a 500 ms tween that slides by the full width or height, and the
 * content detail route picks its direction from an "exit_direction" value saved on the entry being
 * left.
 */
package com.solrinix.ntv.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.toRoute

import com.solrinix.ntv.screens.category.CategoryScreen
import com.solrinix.ntv.screens.category.CategoryViewModel
import com.solrinix.ntv.screens.contentdetail.ContentDetailScreen
import com.solrinix.ntv.screens.contentdetail.ContentDetailViewModel
import com.solrinix.ntv.screens.gallery.GalleryScreen
import com.solrinix.ntv.screens.gallery.GalleryViewModel
import com.solrinix.ntv.screens.home.HomeScreen
import com.solrinix.ntv.screens.home.HomeViewModel
import com.solrinix.ntv.screens.live.LiveScreen
import com.solrinix.ntv.screens.live.LiveViewModel
import com.solrinix.ntv.screens.main.PushMessageScreen
import com.solrinix.ntv.screens.mypage.MyPageScreen
import com.solrinix.ntv.screens.mypage.MyPageViewModel
import com.solrinix.ntv.screens.mypage.settings.MyPageSettingsScreen
import com.solrinix.ntv.screens.mypage.settings.MyPageSettingsViewModel
import com.solrinix.ntv.screens.program.detail.ProgramDetailScreen
import com.solrinix.ntv.screens.program.detail.ProgramDetailViewModel
import com.solrinix.ntv.screens.program.listing.ProgramListScreen
import com.solrinix.ntv.screens.program.listing.ProgramListViewModel
import com.solrinix.ntv.screens.search.SearchScreen
import com.solrinix.ntv.screens.search.SearchViewModel
import com.solrinix.ntv.screens.settings.SettingsScreen
import com.solrinix.ntv.screens.settings.SettingsViewModel
import com.solrinix.ntv.screens.settings.fontsettings.FontSettingsScreen
import com.solrinix.ntv.screens.settings.fontsettings.FontSettingsViewModel
import com.solrinix.ntv.screens.team.TeamScreen
import com.solrinix.ntv.screens.team.TeamViewModel
import com.solrinix.ntv.screens.tournament.TournamentScreen
import com.solrinix.ntv.screens.tournament.TournamentViewModel
import com.solrinix.ntv.ui.components.WebBrowser

/**
 * Milliseconds given to every tween below, so all custom slides here last the same time and change
 * together when this value changes.
 */
private const val ANIM_DURATION = 500

/**
 * The caller owns navController and must keep passing the same instance across recompositions,
 * because NavHost keeps the back stack in it. startDestination defaults to the
 * HomeScreenRoute.INSTANCE object, so the graph opens on home unless another route object is
 * supplied; any value given must be one of the routes registered in addNavigationGraph.
 */
@Composable
fun NavigationContainer(
    modifier: Modifier = Modifier,
    startDestination: Any = HomeScreenRoute.INSTANCE,
    router: Router,
    navController: NavHostController,
) {
    // NavHost shows only the top back stack entry and animates between entries using each
    // destination's transition lambdas.
    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier,
    ) {
        // The builder lambda runs with NavGraphBuilder as its receiver, so passing this lets a
        // plain private function register the routes.
        addNavigationGraph(router, this)
    }
}

/**
 * Registers one destination per route class, with the type parameter fixing the route. Where
 * transitions are given, the enter helper is also used for popEnter and the exit helper for
 * popExit, so going back plays the same offsets as going forward. Home, live, my page and search
 * pass no transition arguments and keep the NavHost defaults.
 */
private fun addNavigationGraph(router: Router, builder: NavGraphBuilder) {
    // The content lambda runs in AnimatedContentScope, so this is that scope and it is the back
    // stack entry the screen belongs to.
    builder.composable<HomeScreenRoute>(
        content = { homeScreenComposable(router, this, it) },
    )

    builder.composable<LiveScreenRoute>(
        content = { liveScreenContent(router, this, it) },
    )

    builder.composable<MyPageScreenRoute>(
        content = { myPageScreenContent(router, this, it) },
    )

    // My page settings is the only route here that slides vertically, entering from and leaving by
    // its full height.
    builder.composable<MyPageSettingsScreenRoute>(
        enterTransition = { enterSlideInVerticalMyPageSettings() },
        exitTransition = { exitSlideOutVerticalMyPageSettings() },
        popEnterTransition = { enterSlideInVerticalMyPageSettings() },
        popExitTransition = { exitSlideOutVerticalMyPageSettings() },
        content = { myPageSettingsComposable(router, this, it) },
    )

    builder.composable<SearchScreenRoute>(
        content = { searchScreenContent(router, this, it) },
    )

    // Settings, font settings and category each use their own helper pair, but every one resolves
    // to the same full positive width offset.
    builder.composable<SettingsScreenRoute>(
        enterTransition = { enterSlideInFromEndSettings() },
        exitTransition = { exitSlideOutFromEndSettings() },
        popEnterTransition = { enterSlideInFromEndSettings() },
        popExitTransition = { exitSlideOutFromEndSettings() },
        content = { settingsScreenContent(router, this, it) },
    )

    builder.composable<FontSettingsScreenRoute>(
        enterTransition = { enterSlideInFromEndFontSettings() },
        exitTransition = { exitSlideOutFromEndFontSettings() },
        popEnterTransition = { enterSlideInFromEndFontSettings() },
        popExitTransition = { exitSlideOutFromEndFontSettings() },
        content = { fontSettingsScreenContent(router, this, it) },
    )

    // Content detail uses the direction-aware helpers at the end of this file, so moving between
    // two content detail entries can slide either way.
    builder.composable<ContentDetailScreenRoute>(
        enterTransition = { enterExitDirectionContentDetail() },
        exitTransition = { exitExitDirectionContentDetail() },
        popEnterTransition = { enterExitDirectionContentDetail() },
        popExitTransition = { exitExitDirectionContentDetail() },
        content = { contentDetailScreenContent(router, this, it) },
    )

    builder.composable<CategoryScreenRoute>(
        enterTransition = { enterSlideInFromEndCategory() },
        exitTransition = { exitSlideOutFromEndCategory() },
        popEnterTransition = { enterSlideInFromEndCategory() },
        popExitTransition = { exitSlideOutFromEndCategory() },
        content = { categoryScreenContent(router, this, it) },
    )

    // Team uses the gallery transition helpers, so its offsets match the gallery screen's exactly.
    builder.composable<TeamScreenRoute>(
        enterTransition = { enterSlideInFromEndGallery() },
        exitTransition = { exitSlideOutFromEndGallery() },
        popEnterTransition = { enterSlideInFromEndGallery() },
        popExitTransition = { exitSlideOutFromEndGallery() },
        content = { teamScreenContent(router, this, it) },
    )

    // Tournament enters through its own helper but exits through the one whose offset function is
    // passThroughOffsetTeamExit.
    builder.composable<TournamentScreenRoute>(
        enterTransition = { enterSlideInFromEndTournament() },
        exitTransition = { exitSlideOutFromEndTournament() },
        popEnterTransition = { enterSlideInFromEndTournament() },
        popExitTransition = { exitSlideOutFromEndTournament() },
        content = { tournamentScreenContent(router, this, it) },
    )

    builder.composable<GalleryScreenRoute>(
        enterTransition = { enterSlideInFromEndGallery() },
        exitTransition = { exitSlideOutFromEndGallery() },
        popEnterTransition = { enterSlideInFromEndGallery() },
        popExitTransition = { exitSlideOutFromEndGallery() },
        content = { galleryScreenContent(router, this, it) },
    )

    // Enters by the full positive width and exits through the program list helper, which also uses
    // the full positive width.
    builder.composable<WebBrowserScreenRoute>(
        enterTransition = { enterSlideInFromStartWebBrowser() },
        exitTransition = { exitSlideOutFromEndProgramList() },
        popEnterTransition = { enterSlideInFromStartWebBrowser() },
        popExitTransition = { exitSlideOutFromEndProgramList() },
        content = { webBrowserComposable(router, this, it) },
    )

    // Push message combines the program list enter helper with the program detail exit helper;
    // both move by the full positive width.
    builder.composable<PushMessageScreenRoute>(
        enterTransition = { enterSlideInFromEndProgramList() },
        exitTransition = { exitSlideOutFromEndProgramDetail() },
        popEnterTransition = { enterSlideInFromEndProgramList() },
        popExitTransition = { exitSlideOutFromEndProgramDetail() },
        content = { pushMessageScreenContent(router, this, it) },
    )

    builder.composable<ProgramListScreenRoute>(
        enterTransition = { enterSlideInFromEndProgramList() },
        exitTransition = { exitSlideOutFromEndProgramList() },
        popEnterTransition = { enterSlideInFromEndProgramList() },
        popExitTransition = { exitSlideOutFromEndProgramList() },
        content = { programListScreenContent(router, this, it) },
    )

    // Program detail uses its own enter helper, and the push message route shares its exit helper.
    builder.composable<ProgramScreenRoute>(
        enterTransition = { enterSlideInFromEndProgramDetail() },
        exitTransition = { exitSlideOutFromEndProgramDetail() },
        popEnterTransition = { enterSlideInFromEndProgramDetail() },
        popExitTransition = { exitSlideOutFromEndProgramDetail() },
        content = { programDetailScreenContent(router, this, it) },
    )
}

@Composable
private fun homeScreenComposable(
    router: Router,
    animatedContentScope: AnimatedContentScope,
    it: NavBackStackEntry,
) {
    // Inside a NavHost destination, hiltViewModel is scoped to this back stack entry: the view
    // model survives recomposition and is cleared when the entry is popped, so two stacked entries
    // of one route get separate view models.
    val viewModel = hiltViewModel<HomeViewModel>()
    HomeScreen(router, viewModel)
}

@Composable
private fun liveScreenContent(
    router: Router,
    animatedContentScope: AnimatedContentScope,
    it: NavBackStackEntry,
) {
    val viewModel = hiltViewModel<LiveViewModel>()
    LiveScreen(router, viewModel)
}

@Composable
private fun myPageScreenContent(
    router: Router,
    animatedContentScope: AnimatedContentScope,
    it: NavBackStackEntry,
) {
    val viewModel = hiltViewModel<MyPageViewModel>()
    // MyPageScreen takes the view model first and the router second, the reverse of most screens
    // here.
    MyPageScreen(viewModel, router)
}

@Composable
private fun myPageSettingsComposable(
    router: Router,
    animatedContentScope: AnimatedContentScope,
    it: NavBackStackEntry,
) {
    val viewModel = hiltViewModel<MyPageSettingsViewModel>()
    MyPageSettingsScreen(router, viewModel)
}

@Composable
private fun searchScreenContent(
    router: Router,
    animatedContentScope: AnimatedContentScope,
    it: NavBackStackEntry,
) {
    val viewModel = hiltViewModel<SearchViewModel>()
    SearchScreen(router, viewModel)
}

@Composable
private fun settingsScreenContent(
    router: Router,
    animatedContentScope: AnimatedContentScope,
    it: NavBackStackEntry,
) {
    val viewModel = hiltViewModel<SettingsViewModel>()
    SettingsScreen(router, viewModel)
}

@Composable
private fun fontSettingsScreenContent(
    router: Router,
    animatedContentScope: AnimatedContentScope,
    it: NavBackStackEntry,
) {
    val viewModel = hiltViewModel<FontSettingsViewModel>()
    FontSettingsScreen(router, viewModel)
}

@Composable
private fun contentDetailScreenContent(
    router: Router,
    animatedContentScope: AnimatedContentScope,
    it: NavBackStackEntry,
) {
    val viewModel = hiltViewModel<ContentDetailViewModel>()
    // ContentDetailScreen also takes the view model before the router.
    ContentDetailScreen(viewModel, router)
}

@Composable
private fun categoryScreenContent(
    router: Router,
    animatedContentScope: AnimatedContentScope,
    it: NavBackStackEntry,
) {
    val viewModel = hiltViewModel<CategoryViewModel>()
    CategoryScreen(router, viewModel)
}

@Composable
private fun teamScreenContent(
    router: Router,
    animatedContentScope: AnimatedContentScope,
    it: NavBackStackEntry,
) {
    val viewModel = hiltViewModel<TeamViewModel>()
    TeamScreen(router, viewModel)
}

@Composable
private fun tournamentScreenContent(
    router: Router,
    animatedContentScope: AnimatedContentScope,
    it: NavBackStackEntry,
) {
    val viewModel = hiltViewModel<TournamentViewModel>()
    TournamentScreen(router, viewModel)
}

@Composable
private fun galleryScreenContent(
    router: Router,
    animatedContentScope: AnimatedContentScope,
    it: NavBackStackEntry,
) {
    val viewModel = hiltViewModel<GalleryViewModel>()
    GalleryScreen(router, viewModel)
}

@Composable
private fun webBrowserComposable(
    router: Router,
    animatedContentScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry,
) {
    // toRoute decodes the entry's arguments back into a WebBrowserScreenRoute, so url and title
    // are the values in the route object passed when navigating here.
    val route = backStackEntry.toRoute<WebBrowserScreenRoute>()
    WebBrowser(router, route.url, route.title)
}

@Composable
private fun pushMessageScreenContent(
    router: Router,
    animatedContentScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry,
) {
    // Only the router is passed; this destination creates no view model.
    PushMessageScreen(router)
}

@Composable
private fun programListScreenContent(
    router: Router,
    animatedContentScope: AnimatedContentScope,
    it: NavBackStackEntry,
) {
    val viewModel = hiltViewModel<ProgramListViewModel>()
    ProgramListScreen(router, viewModel)
}

@Composable
private fun programDetailScreenContent(
    router: Router,
    animatedContentScope: AnimatedContentScope,
    it: NavBackStackEntry,
) {
    val viewModel = hiltViewModel<ProgramDetailViewModel>()
    ProgramDetailScreen(router, viewModel)
}

/**
 * The offset lambda receives the content's full width and returns it unchanged, so on a 1080 px
 * wide screen the category screen starts at x = 1080, fully off screen in the positive x
 * direction, and slides to 0.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.enterSlideInFromEndCategory(): EnterTransition = slideInHorizontally(
    animationSpec = tween(ANIM_DURATION),
    initialOffsetX = { passThroughOffsetCategoryEnter(it) },
)

/**
 * Exit mirrors the enter: the screen moves from 0 to its full width, e.g. 1080, leaving toward the
 * same side it came from.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.exitSlideOutFromEndCategory(): ExitTransition = slideOutHorizontally(
    animationSpec = tween(ANIM_DURATION),
    targetOffsetX = { passThroughOffsetCategoryEnterAlt(it) },
)

private fun AnimatedContentTransitionScope<NavBackStackEntry>.enterSlideInFromEndSettings(): EnterTransition = slideInHorizontally(
    animationSpec = tween(ANIM_DURATION),
    initialOffsetX = { passThroughOffsetSettingsEnter(it) },
)

private fun AnimatedContentTransitionScope<NavBackStackEntry>.exitSlideOutFromEndSettings(): ExitTransition = slideOutHorizontally(
    animationSpec = tween(ANIM_DURATION),
    targetOffsetX = { passThroughOffsetSettingsExit(it) },
)

private fun AnimatedContentTransitionScope<NavBackStackEntry>.enterSlideInFromEndFontSettings(): EnterTransition = slideInHorizontally(
    animationSpec = tween(ANIM_DURATION),
    initialOffsetX = { passThroughOffsetFontSettingsEnter(it) },
)

private fun AnimatedContentTransitionScope<NavBackStackEntry>.exitSlideOutFromEndFontSettings(): ExitTransition = slideOutHorizontally(
    animationSpec = tween(ANIM_DURATION),
    targetOffsetX = { passThroughOffsetFontSettingsExit(it) },
)

private fun AnimatedContentTransitionScope<NavBackStackEntry>.enterSlideInFromEndGallery(): EnterTransition = slideInHorizontally(
    animationSpec = tween(ANIM_DURATION),
    initialOffsetX = { passThroughOffsetGalleryEnter(it) },
)

/**
 * Gallery's exit calls the gallery enter offset function; both return the full width, so the
 * result equals any other identity exit.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.exitSlideOutFromEndGallery(): ExitTransition = slideOutHorizontally(
    animationSpec = tween(ANIM_DURATION),
    targetOffsetX = { passThroughOffsetGalleryEnter(it) },
)

private fun AnimatedContentTransitionScope<NavBackStackEntry>.enterSlideInFromEndTournament(): EnterTransition = slideInHorizontally(
    animationSpec = tween(ANIM_DURATION),
    initialOffsetX = { passThroughOffsetTournamentEnter(it) },
)

/**
 * Tournament's exit offset comes from passThroughOffsetTeamExit, another identity function.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.exitSlideOutFromEndTournament(): ExitTransition = slideOutHorizontally(
    animationSpec = tween(ANIM_DURATION),
    targetOffsetX = { passThroughOffsetTeamExit(it) },
)

/**
 * Like the other enter helpers, this starts the web browser at the positive full width.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.enterSlideInFromStartWebBrowser(): EnterTransition = slideInHorizontally(
    animationSpec = tween(ANIM_DURATION),
    initialOffsetX = { passThroughOffsetWebBrowserEnter(it) },
)

private fun AnimatedContentTransitionScope<NavBackStackEntry>.exitSlideOutFromEndProgramList(): ExitTransition = slideOutHorizontally(
    animationSpec = tween(ANIM_DURATION),
    targetOffsetX = { passThroughOffsetProgramListExit(it) },
)

/**
 * The program list and program detail helpers, enter and exit, all call
 * passThroughOffsetProgramListExit, so each moves by the full positive width.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.exitSlideOutFromEndProgramDetail(): ExitTransition = slideOutHorizontally(
    animationSpec = tween(ANIM_DURATION),
    targetOffsetX = { passThroughOffsetProgramListExit(it) },
)

private fun AnimatedContentTransitionScope<NavBackStackEntry>.enterSlideInFromEndProgramList(): EnterTransition = slideInHorizontally(
    animationSpec = tween(ANIM_DURATION),
    initialOffsetX = { passThroughOffsetProgramListExit(it) },
)

private fun AnimatedContentTransitionScope<NavBackStackEntry>.enterSlideInFromEndProgramDetail(): EnterTransition = slideInHorizontally(
    animationSpec = tween(ANIM_DURATION),
    initialOffsetX = { passThroughOffsetProgramListExit(it) },
)

/**
 * Vertical slides receive the full height; the settings page starts one full height lower in
 * positive y, below its final position, and rises into place.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.enterSlideInVerticalMyPageSettings(): EnterTransition = slideInVertically(
    animationSpec = tween(ANIM_DURATION),
    initialOffsetY = { verticalEnterOffsetPassThrough(it) },
)

/**
 * Leaving, the page moves back down by its full height.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.exitSlideOutVerticalMyPageSettings(): ExitTransition = slideOutVertically(
    animationSpec = tween(ANIM_DURATION),
    targetOffsetY = { verticalExitOffsetPassThrough(it) },
)

// Transitions between content detail screens follow the saved exit direction.
private fun AnimatedContentTransitionScope<NavBackStackEntry>.enterExitDirectionContentDetail(): EnterTransition {
    // The direction is read from initialState, the entry being left, not from the arriving one; a
    // missing or unknown saved value reads as LEFT.
    val direction = initialState.exitDirectionOf()
    // The direction matters only when the previous screen was also a content detail; arriving from
    // any other screen always slides in from the positive full width.
    return if (initialState.isContentDetailRoute()) {
        when (direction) {
            // With LEFT the new entry starts at minus its width, e.g. -1080 for a 1080 px width,
            // entering from the negative side; every other direction starts it at +1080.
            ExitDirection.LEFT -> slideInHorizontally(
                animationSpec = tween(ANIM_DURATION),
                initialOffsetX = { negateOffsetContentDetailEnter(it) },
            )
            else -> slideInHorizontally(
                animationSpec = tween(ANIM_DURATION),
                initialOffsetX = { passThroughOffsetContentDetailEnter(it) },
            )
        }
    } else {
        slideInHorizontally(
            animationSpec = tween(ANIM_DURATION),
            initialOffsetX = { passThroughOffsetContentDetailEnter(it) },
        )
    }
}

private fun AnimatedContentTransitionScope<NavBackStackEntry>.exitExitDirectionContentDetail(): ExitTransition {
    val direction = initialState.exitDirectionOf()
    // Here the check is on targetState, the destination, so the saved direction applies only when
    // the next screen is also a content detail.
    return if (targetState.isContentDetailRoute()) {
        when (direction) {
            // This mirrors the enter side: with LEFT the old entry moves to +1080 while the new
            // one comes from -1080, so both slide the same way together; any other direction
            // reverses both signs.
            ExitDirection.LEFT -> slideOutHorizontally(
                animationSpec = tween(ANIM_DURATION),
                targetOffsetX = { passThroughOffsetFontSettingsEnter(it) },
            )
            else -> slideOutHorizontally(
                animationSpec = tween(ANIM_DURATION),
                targetOffsetX = { negateOffsetContentDetailExit(it) },
            )
        }
    } else {
        // Leaving for any screen that is not a content detail slides out to the full positive
        // width.
        slideOutHorizontally(
            animationSpec = tween(ANIM_DURATION),
            targetOffsetX = { passThroughOffsetFontSettingsExit(it) },
        )
    }
}

/**
 * Every offset helper receives the full size of the animated content, width for horizontal slides
 * and height for vertical ones, and returns it unchanged; returning 0 instead would remove the
 * movement.
 */
private fun passThroughOffsetCategoryEnter(it: Int) = it

private fun passThroughOffsetCategoryEnterAlt(it: Int) = it

private fun passThroughOffsetSettingsEnter(it: Int) = it

private fun passThroughOffsetSettingsExit(it: Int) = it

private fun passThroughOffsetGalleryEnter(it: Int) = it

private fun passThroughOffsetTournamentEnter(it: Int) = it

private fun passThroughOffsetTeamExit(it: Int) = it

private fun passThroughOffsetWebBrowserEnter(it: Int) = it

private fun passThroughOffsetProgramListExit(it: Int) = it

private fun passThroughOffsetFontSettingsExit(it: Int) = it

private fun passThroughOffsetFontSettingsEnter(it: Int) = it

private fun passThroughOffsetContentDetailEnter(it: Int) = it

/**
 * The negated helpers put the content on the negative side, e.g. 720 becomes -720.
 */
private fun negateOffsetContentDetailEnter(it: Int) = -it
private fun negateOffsetContentDetailExit(it: Int) = -it
private fun verticalEnterOffsetPassThrough(it: Int) = it
private fun verticalExitOffsetPassThrough(it: Int) = it

// Reads the exit direction saved on this entry, falling back to LEFT.
private fun NavBackStackEntry.exitDirectionOf(): ExitDirection {
    // When nothing was saved under "exit_direction" the LEFT value is used directly.
    val raw = savedStateHandle.get<Int>("exit_direction") ?: ExitDirection.LEFT.value
    // An int matching no ExitDirection value also falls back to LEFT, so unknown numbers never
    // fail here.
    return ExitDirection.entries.firstOrNull { it.value == raw } ?: ExitDirection.LEFT
}

/**
 * Matches by substring: true only when the destination's route string contains
 * ContentDetailScreenRoute's qualified class name.
 */
private fun NavBackStackEntry.isContentDetailRoute(): Boolean {
    val route = destination.route
    val qualifiedName = ContentDetailScreenRoute::class.qualifiedName
    // Returns false when the class has no qualified name or the destination has no route, so such
    // entries are treated as other screens.
    return qualifiedName != null && route?.contains(qualifiedName) == true
}
