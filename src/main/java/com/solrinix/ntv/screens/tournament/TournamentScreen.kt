/*
 * Shows a tournament detail screen driven by the view model's uiState: a top bar with a back
 * action, then, once the resource succeeds, a tab row tied to a horizontal pager. The pages are
 * chosen from the loaded data. Tab titles double as keys, because each page looks up its title in
 * the pages list and switches on that string, so the titles and the when branches must match
 * exactly. Loading and idle states show a loading view, and an error shows an error view whose
 * retry calls getTournament.
 */
package com.solrinix.ntv.screens.tournament

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.solrinix.ntv.data.remote.apimodel.main.Resource
import com.solrinix.ntv.navigation.Router
import com.solrinix.ntv.screens.home.components.BroadageType
import com.solrinix.ntv.screens.home.components.BroadageWidget
import com.solrinix.ntv.screens.home.components.TeamsWidgetWSponsor
import com.solrinix.ntv.ui.components.AppScrollableTabRow
import com.solrinix.ntv.ui.components.ErrorView
import com.solrinix.ntv.ui.components.LoadingView
import com.solrinix.ntv.ui.components.MainTopAppBar

import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TournamentScreen(
    router: Router,
    viewModel: TournamentViewModel
) {
    // collectAsState recomposes on each new uiState emission, and state.resource then drives both
    // the title and which branch renders below.
    val state by viewModel.uiState.collectAsState()
    val scope = rememberCoroutineScope()

    // The title falls back from the data's title to the tournament name and then to a fixed label,
    // so a title shows even while data is null during loading or after an error.
    Scaffold(
        topBar = {
            val home = state.resource.data
            val title = home?.title
                ?: home?.tournament?.name
                ?: "Lig Detay"

            MainTopAppBar(
                title = title,
                onBackClick = {
                    scope.launch {
                        // The back action runs in the remembered composition scope, so it is
                        // cancelled if the screen leaves composition.
                        router.goBack()
                    }
                }
            )
        }
    ) { innerPadding ->

        val pages = buildList {
            // The news tab is added only when hasNews returns true; with null data or false there
            // are two pages, so every index shifts and page 0 becomes the standings tab.
            if (state.resource.data?.hasNews() == true) {
                add("Haberler")
            }
            add("Puan Durumu")
            add("Fikstür")
        }

        // pageCount is a lambda the pager reads, so it follows pages.size across recompositions: 3
        // with news, 2 without.
        val pagerState = rememberPagerState(pageCount = { pages.size })

        // Reading currentPage through derivedStateOf recomposes the tab row only when the current
        // page actually changes.
        val currentPage by remember { derivedStateOf { pagerState.currentPage } }

        // The pages and the pager state are built before this branch on every state, so the
        // remembered pager position survives a switch through loading or error.
        when (state.resource) {
            is Resource.Success<*> -> {
                Column(
                    modifier = Modifier
                        .padding(innerPadding)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    AppScrollableTabRow(
                        selectedTabIndex = currentPage,
                        tabTitles = pages,
                        pagerState = pagerState,
                        coroutineScope = scope
                    )
                    // With at most three pages, keeping three pages beyond the viewport keeps
                    // every tab's content composed while swiping.
                    HorizontalPager(
                        state = pagerState,
                        beyondViewportPageCount = 3
                    ) { page ->
                        val tab = pages[page]

                        // data can still be null inside Success; tournament is then null and both
                        // widgets receive null sport type and id.
                        val home = state.resource.data
                        val tournament = home?.tournament

                        when (tab) {
                            "Haberler" -> {
                                Column(
                                    modifier = Modifier.verticalScroll(rememberScrollState()),
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    val tournamentBar = home?.tournamentBar

                                    // The news tab draws the sponsor widget only for a non-empty
                                    // standings list; otherwise the page is an empty scrolling
                                    // column.
                                    tournamentBar?.standings?.let { standings ->
                                        if (standings.isNotEmpty()) {
                                            val title = tournamentBar.title
                                            val sponsorLabel = tournamentBar.sponsorPrefix
                                            val sponsorText = tournamentBar.sponsorSuffix
                                            val sponsorImageUrl = tournamentBar.sponsorIcon?.image

                                            // These arguments are positional, so their order must
                                            // match the widget's parameters: title, sponsor
                                            // prefix, suffix, icon image, logo image, standings,
                                            // router.
                                            TeamsWidgetWSponsor(
                                                title,
                                                sponsorLabel,
                                                sponsorText,
                                                sponsorImageUrl,
                                                tournamentBar.sponsorLogo?.image,
                                                standings,
                                                router
                                            )
                                        }
                                    }
                                }
                            }

                            "Puan Durumu" -> {
                                Column(
                                    modifier = Modifier.verticalScroll(rememberScrollState()),
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    // The safe call makes a null broadageId stay null rather than
                                    // becoming the text "null".
                                    BroadageWidget(
                                        type = BroadageType.STANDING,
                                        sportType = tournament?.sportType,
                                        tournamentId = tournament?.broadageId?.toString()
                                    )
                                }
                            }

                            "Fikstür" -> {
                                Column(
                                    modifier = Modifier.verticalScroll(rememberScrollState()),
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    // This is the same widget as the standings tab, only with the
                                    // fixture type.
                                    BroadageWidget(
                                        type = BroadageType.FIXTURE,
                                        sportType = tournament?.sportType,
                                        tournamentId = tournament?.broadageId?.toString()
                                    )
                                }
                            }
                        }
                    }
                }
            }

            is Resource.Loading<*>, is Resource.Idle<*> -> {
                LoadingView()
            }

            is Resource.Error<*> -> {
                // Retry calls getTournament, and any new result reaches the screen only through
                // uiState.
                ErrorView { viewModel.getTournament() }
            }
        }
    }
}
