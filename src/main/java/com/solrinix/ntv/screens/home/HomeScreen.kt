/*
 * Renders the home feed from HomeViewModel's state, choosing a tablet or mobile layout and
 * wrapping it in pull-to-refresh once data has loaded. While the resource is loading, a loading
 * view is shown instead. An activity-scoped MainViewModel emits scroll-to-top requests, which
 * scroll the list back to its first item once the content has been placed.
 */
package com.solrinix.ntv.screens.home

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.solrinix.ntv.data.remote.apimodel.main.Resource
import com.solrinix.ntv.navigation.Router
import com.solrinix.ntv.screens.home.components.MobileHome
import com.solrinix.ntv.screens.home.components.TabletHome
import com.solrinix.ntv.screens.main.MainViewModel
import com.solrinix.ntv.ui.components.LoadingView
import com.solrinix.ntv.util.OnLifecycleEvent
import com.solrinix.ntv.util.isTablet
import dimens.BottomBarHeight

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeScreen(
    router: Router,
    viewModel: HomeViewModel
) {
    val uiState by viewModel.uiState.collectAsState()

    // Recomputed only when the resource data changes.
    val homeResponse = remember(key1 = uiState.resource.data) {
        uiState.resource.data
    }

    val state = rememberPullToRefreshState()

    val isRefreshing = remember {
        mutableStateOf(false)
    }

    val scrollState = rememberLazyListState()

    // Set by onGloballyPositioned on the content modifier; scroll requests that arrive before the
    // content has been laid out are dropped, not queued.
    val isPlaced = remember { mutableStateOf(false) }

    // Scoped to the activity instead of this destination, so this screen shares one instance, and
    // its scrollToTop events, with anything else resolving MainViewModel from the activity.
    val homeMainModel = hiltViewModel<MainViewModel>(LocalActivity.current as ViewModelStoreOwner)

    // Both layouts share this modifier; the 60dp top padding and the bottom bar height keep the
    // list clear of those areas after system bar insets are applied.
    val modifier = Modifier
        .onGloballyPositioned { isPlaced.value = true }
        .systemBarsPadding()
        .statusBarsPadding()
        .navigationBarsPadding()
        .padding(top = 60.dp, bottom = BottomBarHeight)

    OnLifecycleEvent(onEvent = viewModel::onLifecycleEvent)

    // Keyed on Unit, so the collector starts once and runs for the lifetime of this composition
    // instead of restarting on recomposition.
    LaunchedEffect(Unit) {
        homeMainModel.scrollToTop.collect {
            if (isPlaced.value) {
                scrollState.animateScrollToItem(0)
            }
        }
    }

    // Only Success shows content and Loading shows the loading view; any other state renders
    // nothing.
    when (uiState.resource) {
        is Resource.Success -> {
            // On refresh, getData receives the isRefreshing holder itself rather than a snapshot
            // of its value, so it works on the same state the indicator reads.
            PullToRefreshBox(
                isRefreshing = isRefreshing.value,
                onRefresh = { viewModel::getData.invoke(isRefreshing) },
                state = state,
                content = {
                    if (isTablet()) {
                        TabletHome(
                            modifier = modifier,
                            viewModel = viewModel,
                            home = homeResponse,
                            router = router,
                            state = scrollState
                        )
                    } else {
                        MobileHome(
                            modifier = modifier,
                            viewModel = viewModel,
                            home = homeResponse,
                            router = router,
                            state = scrollState
                        )
                    }
                }
            )
        }

        is Resource.Loading -> LoadingView()
        else -> Unit
    }
}
