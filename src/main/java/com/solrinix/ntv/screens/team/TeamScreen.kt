/*
 * Shows a team's detail screen by collecting the view model's UI state and, once the resource
 * succeeds, rendering a tab row over a horizontal pager with news, standings and fixture pages.
 * The tab list is rebuilt from the loaded data on each recomposition. Each page is picked by
 * matching its tab title string, so the labels added to the list and those in the pager's when
 * branches must stay identical. Loading and idle states show a loading view, and errors show an
 * error view whose retry calls getTeam. Back navigation goes through the router inside a
 * coroutine.
 */
package com.solrinix.ntv.screens.team

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.solrinix.ntv.data.local.model.PageType
import com.solrinix.ntv.data.remote.apimodel.main.Resource
import com.solrinix.ntv.navigation.Router
import com.solrinix.ntv.screens.category.CategoryListing
import com.solrinix.ntv.screens.home.components.BroadageType
import com.solrinix.ntv.screens.home.components.BroadageWidget
import com.solrinix.ntv.ui.components.AppScrollableTabRow
import com.solrinix.ntv.ui.components.ErrorView
import com.solrinix.ntv.ui.components.LoadingView
import com.solrinix.ntv.ui.components.MainTopAppBar
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TeamScreen(
    router: Router,
    viewModel: TeamViewModel
) {
    // collectAsState recomposes the screen on every new emission of uiState.
    val uiState by viewModel.uiState.collectAsState()
    val scope = rememberCoroutineScope()
    val context = LocalContext.current

    Scaffold(
        topBar = {
            MainTopAppBar(
                title = uiState.resource.data?.team?.name ?: "Takım Detay",
                onBackClick = { scope.launch { router.goBack() } }
            )
        }
    ) { paddingValues ->
        val item = uiState.resource.data
        
        // The news tab is added only when the data reports news, so the tab count is 3 with news
        // and 2 without, and while data is still null there are 2.
        val tabs = buildList {
            if (item?.hasNews() == true) add("Haberler")
            add("Puan Durumu")
            add("Fikstür")
        }
        
        // pageCount is a lambda, so the pager picks up a changed tabs size on recomposition.
        val pagerState = rememberPagerState(pageCount = { tabs.size })
        // derivedStateOf means readers recompose only when the current page actually changes, not
        // on every scroll offset update.
        val currentPage by remember { derivedStateOf { pagerState.currentPage } }

        when (uiState.resource) {
            is Resource.Success -> {
                Column(modifier = Modifier.padding(paddingValues).fillMaxWidth()) {
                    AppScrollableTabRow(currentPage, tabs, pagerState, scope)
                    // With up to three tabs, keeping three pages beyond the viewport keeps every
                    // page composed while swiping.
                    HorizontalPager(state = pagerState, beyondViewportPageCount = 3) { page ->
                        when (tabs[page]) {
                            "Haberler" -> CategoryListing(
                                router = router,
                                list = uiState.resource,
                                pageType = PageType.TeamPage,
                                urlPath = item?.slug ?: "",
                                title = item?.title ?: ""
                            )
                            "Puan Durumu" -> {
                                // compareValues sorts null ids first, so firstOrNull skips them:
                                // ids [null, 12, 5] sort to [null, 5, 12] and yield "5", and no
                                // non-null id yields null.
                                Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                                    // The standings use the tournament with the lowest Broadage id
                                    BroadageWidget(
                                        BroadageType.STANDING, 
                                        uiState.resource.data?.team?.sportType, 
                                        uiState.resource.data?.team?.tournaments?.sortedWith(BroadageIdComparator())?.firstOrNull { it.broadageId != null }?.broadageId?.toString(), 
                                        uiState.resource.data?.team?.broadageId?.toString()
                                    )
                                }
                            }
                            "Fikstür" -> {
                                Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                                    // The fixture widget gets no tournament id, only the sport
                                    // type and the team's Broadage id.
                                    BroadageWidget(BroadageType.FIXTURE, uiState.resource.data?.team?.sportType, null, uiState.resource.data?.team?.broadageId?.toString())
                                }
                            }
                            else -> {}
                        }
                    }
                }
            }
            is Resource.Loading, is Resource.Idle -> LoadingView()
            is Resource.Error -> ErrorView(viewModel::getTeam)
        }
    }
}
