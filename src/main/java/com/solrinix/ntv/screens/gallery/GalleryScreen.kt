/*
 * Renders a tabbed gallery. It collects the view model's UI state, shows the gallery title in the
 * top bar, and switches on the gallery resource to show a loading view, an error view with retry,
 * nothing while idle, or the tabbed content. On success, a scrollable tab row and a horizontal
 * pager share one pager state, so tapping a tab and swiping a page stay in step. Each page shows
 * one tab through the tablet or phone listing, chosen by isTablet().
 */
package com.solrinix.ntv.screens.gallery

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solrinix.ntv.data.local.model.PageType
import com.solrinix.ntv.data.remote.apimodel.main.Resource
import com.solrinix.ntv.navigation.Router
import com.solrinix.ntv.screens.category.CategoryListing
import com.solrinix.ntv.screens.category.TabletGalleryListing
import com.solrinix.ntv.ui.components.AppScrollableTabRow
import com.solrinix.ntv.ui.components.ErrorView
import com.solrinix.ntv.ui.components.LoadingView
import com.solrinix.ntv.ui.components.MainTopAppBar
import com.solrinix.ntv.util.isTablet
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GalleryScreen(router: Router, viewModel: GalleryViewModel) {
    // Every emission from the view model's state flow recomposes this screen, so the title, tabs
    // and resource case below always come from the latest state.
    val uiState by viewModel.uiState.collectAsState()
    val coroutineScope = rememberCoroutineScope()

    Scaffold(
        topBar = {
            MainTopAppBar(
                title = uiState.gallery.data?.title,
                onBackClick = {
                    coroutineScope.launch {
                        router.goBack()
                    }
                },
            )
        }
    ) { innerPadding ->

        // One pager page per gallery tab
        val pagerState = rememberPagerState { uiState.gallery.data?.tabs?.size ?: 0 }

        // derivedStateOf passes on only changes to the settled page index, so the tab row
        // recomposes when the page changes and not on every scroll offset.
        val currentPage by remember {
            derivedStateOf { pagerState.currentPage }
        }

        // While the gallery is Loading, Idle or Error, the pager is not composed. The page count
        // lambda then gives 0 whenever no data is present.
        when (uiState.gallery) {
            is Resource.Success -> {
                Column(
                    modifier = Modifier
                        .padding(innerPadding)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {

                    // A null tab still gets a tab with an empty title. This keeps the tab count
                    // equal to the pager's page count, so tab indexes match page indexes.
                    AppScrollableTabRow(
                        selectedTabIndex = currentPage,
                        tabTitles = uiState.gallery.data?.tabs?.map {  it?.title?:"" } ?: emptyList(),
                        pagerState = pagerState,
                        coroutineScope = coroutineScope,
                    )

                    // The index runs from 0 up to one less than tabs.size, because the page count
                    // comes from the same list. A null tab becomes Resource.Idle with an empty
                    // slug, and a missing pageType falls back to PhotoGalleryPage.
                    HorizontalPager(state = pagerState) { index ->
                        if (isTablet())  TabletGalleryListing(
                            modifier = Modifier,
                            router = router,
                            values = PaddingValues(0.dp),
                            list = uiState.gallery.data?.tabs?.get(index)?.let { Resource.Success(it) } ?: Resource.Idle(),
                            pageType = uiState.gallery.data?.pageType ?: PageType.PhotoGalleryPage,
                            urlPath = uiState.gallery.data?.tabs?.map { it?.slug ?: "" }?.get(index) ?: "",
                        ) else CategoryListing(
                            modifier = Modifier,
                            router = router,
                            values = PaddingValues(0.dp),
                            list = uiState.gallery.data?.tabs?.get(index)?.let { Resource.Success(it) } ?: Resource.Idle(),
                            pageType = uiState.gallery.data?.pageType ?: PageType.PhotoGalleryPage,
                            urlPath = uiState.gallery.data?.tabs?.map { it?.slug ?: "" }?.get(index) ?: "",
                        )
                    }
                }
            }
            is Resource.Loading -> {
                LoadingView()
            }
            is Resource.Idle -> Unit
            is Resource.Error -> {
                // Retry only calls getGallery(). Any new result reaches this screen through
                // uiState.
                ErrorView(
                    onRetryClick = {
                        viewModel.getGallery()
                    }
                )
            }
        }
    }
}
