/*
 * Builds the search screen from the view model's result state, its saved search values and a query
 * field kept locally. Every edit or tap on a saved value sends the text to viewModel.search, and
 * the view model's state then picks what shows below the bar. With an empty query, the saved
 * values show. Otherwise the screen shows a spinner while loading, a fixed message when the
 * result's item list exists but is empty, or result cards. Tapping a card opens its detail by id,
 * passing an empty string when the id is null.
 */
package com.solrinix.ntv.screens.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import com.solrinix.ntv.data.remote.apimodel.main.Resource
import com.solrinix.ntv.navigation.Router
import com.solrinix.ntv.navigation.navigateToDetail
import com.solrinix.ntv.screens.home.components.HorizontalCardView3
import com.solrinix.ntv.ui.components.LoadingView
import com.solrinix.ntv.ui.components.SearchBar
import com.solrinix.ntv.ui.theme.contentText
import com.solrinix.ntv.ui.theme.sponsorTitle
import com.solrinix.ntv.ui.theme.typography

/**
 * The opt-in is required by testTagsAsResourceId below, which exposes test tags as resource ids to
 * UI Automator.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SearchScreen(router: Router, viewModel: SearchViewModel) {
    // Reading state.value in the branches below ties this composable to the flow, so each new
    // uiState emission re-runs the choice of what to show.
    val state = viewModel.uiState.collectAsState()
    // Starting from an empty set means the first frame shows no saved values until the flow emits.
    val searchValue = viewModel.searchValues.collectAsState(initial = setOf())
    // The saver keeps the query text and selection across recreation. The view model's result
    // state is held separately.
    var textFieldValue by rememberSaveable(stateSaver = TextFieldValue.Saver) {
        // The query starts empty, so the first frame shows the saved values list, not results.
        mutableStateOf(TextFieldValue(""))
    }
    // Each insets modifier consumes what it pads, so systemBarsPadding only adds insets the first
    // two did not cover. The 65dp then adds to those insets.
    Box(
        modifier = Modifier
            .navigationBarsPadding()
            .statusBarsPadding()
            .systemBarsPadding()
            .padding(top = 65.dp)
            .fillMaxSize()
            .semantics { testTagsAsResourceId = true },
        contentAlignment = Alignment.TopStart
    ) {
        // The horizontal 16dp padding applies to the bar, the spacer and whichever list shows
        // below.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Every edit starts a new search with the current text. Clearing the field switches
            // the view back to the saved values list.
            SearchBar(
                modifier = Modifier.fillMaxWidth(),
                value = textFieldValue,
                onValueChange = { value: TextFieldValue ->
                    textFieldValue = value
                    viewModel.search(textFieldValue.text)
                },
            )

            // Fixed gap between the search bar and the content under it, present in every branch.
            Spacer(modifier = Modifier.height(16.dp))

            // An empty query shows the saved search values instead of results
            if (textFieldValue.text.isEmpty()) {
                // toList keeps the set's iteration order, and because the source is a set each
                // value appears only once.
                LazyColumn(
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    content = {
                        items(searchValue.value.toList()) { item ->
                            Text(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = 10.dp)
                                    .clickable {
                                        // Setting the field makes the query non-empty, so the
                                        // results branch shows instead of this list. The search
                                        // call fills that branch.
                                        textFieldValue = TextFieldValue(item)
                                        // The same text goes to the field and to the search, so
                                        // the results match what the field shows.
                                        viewModel.search(item)
                                    },
                                text = item,
                                color = MaterialTheme.colorScheme.primary,
                                style = typography.sponsorTitle
                            )
                        }
                    }
                )
            } else if (state.value.search is Resource.Loading) {
                // This check comes before the empty-items test, because a loading result may carry
                // no data and would otherwise reach the branches below.
                LoadingView()
            } else if (state.value.search.data?.documents?.items?.isEmpty() == true) {
                // Shown only when the items list exists and is empty. A null data, documents or
                // items makes the comparison false, so an Idle result or one without data falls to
                // the last branch, which then lists nothing.
                Text(
                    text = "Sonuç Bulunamadı",
                    color = MaterialTheme.colorScheme.primary,
                    style = typography.contentText
                )
            } else {
                // The 90dp bottom padding leaves space after the last card.
                LazyColumn(
                    contentPadding = PaddingValues(bottom = 90.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    content = {
                        items(state.value.search.data?.documents?.items ?: listOf()) { item ->
                            HorizontalCardView3(
                                modifier = Modifier.fillMaxWidth(),
                                content = item.toListingContent(),
                                onCardClick = { router.goContentDetail(item.id.orEmpty()) }
                            )
                        }
                    }
                )
            }
        }
    }
}
