/*
 * Draws the My Page screen from the view model's UI state. The favorites list decides which titled
 * tabs appear, and a trailing Edit tab sends the user to the settings page through the router.
 * When a titled tab is selected and content data is present, MyPageTabContent shows a scrollable
 * row of the favorite items, and the item picked there supplies the id for MyPageContentsScreen.
 * The selected indices live in saveable state, and the outer one is clamped to the tab count on
 * each composition.
 */
package com.solrinix.ntv.screens.mypage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.solrinix.ntv.R
import com.solrinix.ntv.data.local.database.mypage.MyPageItem
import com.solrinix.ntv.data.remote.apimodel.main.Resource
import com.solrinix.ntv.navigation.Router
import com.solrinix.ntv.screens.mypage.contentlisting.MyPageContentsScreen
import com.solrinix.ntv.screens.mypage.contentlisting.MyPageContentsViewModel
import com.solrinix.ntv.ui.components.AppScrollableTabRow
import com.solrinix.ntv.ui.theme.tabTitle
import com.solrinix.ntv.ui.theme.typography

@Composable
fun MyPageScreen(
    viewModel: MyPageViewModel,
    router: Router,
) {
    // Reading uiState as Compose state makes each new emission recompose the tabs and the content
    // below.
    val state = viewModel.uiState.collectAsState()
    // This indexes into tabs only and leaves out the trailing Edit tab; rememberSaveable keeps it
    // across configuration changes.
    val selectedIndex = rememberSaveable { mutableIntStateOf(0) }

    // The list is rebuilt only when the state value changes: null or empty favorites give an empty
    // list, and three favorites give ["Favoriler"].
    val tabs = remember(state.value) {
        buildList {
            if (state.value.favorites.isNullOrEmpty().not()) add("Favoriler")
        }
    }

    Scaffold { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .systemBarsPadding()
                .statusBarsPadding()
                .navigationBarsPadding()
                .padding(top = 20.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                TabRow(
                    modifier = Modifier.height(70.dp),
                    selectedTabIndex = selectedIndex.intValue
                ) {
                    // Titled tabs are placed first, so selectedIndex maps directly onto their
                    // positions in the row.
                    tabs.forEachIndexed { index, title ->
                        Tab(
                            selected = selectedIndex.intValue == index,
                            onClick = { selectedIndex.intValue = index },
                            text = { Text(text = title, style = typography.tabTitle) },
                        )
                    }
                    // This tab acts as a button rather than a page, because it navigates away and
                    // is always passed selected = false.
                    Tab(
                        selected = false,
                        onClick = { router.goMyPageSettings() },
                        text = {
                            Text(stringResource(R.string.edit))
                        }
                    )
                }
                // With nothing followed only the Edit tab shows: the way to add categories. Past
                // this check tabs is non-empty, which the coerceIn below relies on.
                if (tabs.isEmpty() || state.value.content.data.isNullOrEmpty()) return@Column
                // Keep the selection within the available tabs
                selectedIndex.intValue =
                    selectedIndex.intValue.coerceIn(0..tabs.lastIndex)
                // Titles act as keys here, so the when branches must match the strings added to
                // tabs exactly; a title with no branch shows nothing.
                val currentTab = tabs.getOrNull(selectedIndex.intValue)
                when (currentTab) {
                    "Favoriler" -> {
                        // Favorites is nullable, so it is checked again, and the return ends the
                        // Column without any content.
                        state.value.favorites.let { favorite ->
                            if (favorite.isNullOrEmpty()) return@Column
                            MyPageTabContent(router, favorite)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows one favorite group at a time: the scrollable row lists every item title, and the selected
 * item's id is passed to the contents screen.
 */
@Composable
fun MyPageTabContent(
    router: Router,
    items: List<MyPageItem>
) {
    val scope = rememberCoroutineScope()
    // The page count is a lambda, so it reflects items.size each time the pager asks.
    val pagerState = rememberPagerState(pageCount = { items.size })
    // This index is stored apart from the pager and changes only through onTabSelected.
    val selectedContentTab = rememberSaveable { mutableIntStateOf(0) }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A null title becomes an empty label, which keeps the row's positions aligned with items.
        AppScrollableTabRow(
            selectedTabIndex = selectedContentTab.intValue,
            tabTitles = items.map { it.title ?: "" },
            pagerState = pagerState,
            onTabSelected = { selectedContentTab.intValue = it },
            coroutineScope = scope
        )
        val currentFavorite = items.getOrNull(selectedContentTab.intValue)
        // Falls back to an empty id when the index matches no item or the item's id is null.
        val activeContentId = currentFavorite?.id.orEmpty()
        // hiltViewModel scopes this to the nearest ViewModelStoreOwner, so switching items keeps
        // the same view model and only contentId changes.
        val contentsViewModel = hiltViewModel<MyPageContentsViewModel>()
        MyPageContentsScreen(
            router = router,
            viewModel = contentsViewModel,
            contentId = activeContentId,
        )
    }
}
