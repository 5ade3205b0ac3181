/*
 * Shows one category's article listing. CategoryViewModel's uiState supplies the category, its
 * title fills the top bar, and its slug and top hierarchy go to the listing. isTablet picks the
 * tablet or phone layout on every recomposition. Retry calls getCategory on the view model, and
 * back goes through the Router inside a coroutine.
 */
package com.solrinix.ntv.screens.category

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier

import com.solrinix.ntv.data.local.model.PageType
import com.solrinix.ntv.navigation.Router
import com.solrinix.ntv.ui.components.MainTopAppBar
import com.solrinix.ntv.util.isTablet

import kotlinx.coroutines.launch

/**
 * The Router is passed both to the back action and to the listings, which use it for their own
 * navigation.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CategoryScreen(router: Router, viewModel: CategoryViewModel) {
    // Recomposes on every uiState emission. Title, slug and hierarchy stay null until the category
    // response carries data.
    val uiState by viewModel.uiState.collectAsState()
    // This scope is tied to the composition, so a pending back navigation is cancelled if the
    // screen leaves.
    val coroutineScope = rememberCoroutineScope()
    // While the category is loading or has failed, data is null and the top bar is given a null
    // title.
    Scaffold(
        topBar = {
            MainTopAppBar(
                title = uiState.categories.data?.title,
                onBackClick = { coroutineScope.launch { router.goBack() } }
            )
        }
    ) {
        // Both branches get the same arguments, and only the layout differs. `it` is the Scaffold
        // inner padding, which keeps the content clear of the top bar.
        if (isTablet()) {
            // Before data arrives, urlPath and title fall back to empty strings. The getCategory
            // reference lets the listing reload without holding the view model.
            TabletCategoryListing(
                modifier = Modifier,
                router = router,
                values = it,
                list = uiState.categories,
                pageType = PageType.CategoryPage,
                urlPath = uiState.categories.data?.slug ?: "",
                title = uiState.categories.data?.category?.topHierarchy ?: "",
                onRetryClick = viewModel::getCategory,
            )
        } else {
            CategoryListing(
                modifier = Modifier,
                router = router,
                values = it,
                list = uiState.categories,
                pageType = PageType.CategoryPage,
                urlPath = uiState.categories.data?.slug ?: "",
                title = uiState.categories.data?.category?.topHierarchy ?: "",
                onRetryClick = viewModel::getCategory,
            )
        }
    }

}
