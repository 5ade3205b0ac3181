/*
 * Loads the contents for contentId through the view model and shows them as a fixed set of card
 * slots. The collected state's Resource supplies items, which are read by index into a tablet or
 * phone layout. Every card click opens the detail screen with the full id list. Success with data
 * draws cards; Error and Success without data show ErrorView; and LoadingView is drawn after the
 * when, only for Loading.
 */
package com.solrinix.ntv.screens.mypage.contentlisting

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solrinix.ntv.data.remote.apimodel.main.Resource
import com.solrinix.ntv.navigation.Router
import com.solrinix.ntv.navigation.navigateToDetail
import com.solrinix.ntv.screens.home.components.HorizontalCardView3
import com.solrinix.ntv.screens.home.components.VerticalCardView2
import com.solrinix.ntv.screens.home.components.VerticalCardView3
import com.solrinix.ntv.ui.components.ErrorView
import com.solrinix.ntv.ui.components.LoadingView
import com.solrinix.ntv.util.isTablet
import dimens.Dimens

/**
 * initialize runs in the effect after the first composition, so the first frame shows whatever
 * state the view model already holds.
 */
@Composable
fun MyPageContentsScreen(
    router: Router,
    viewModel: MyPageContentsViewModel,
    contentId: String
) {
    /* ---------- state ---------- */
    val state = viewModel.uiState.collectAsState().value
    // Each new state from the flow recomposes the screen and reads resource, items and itemIds
    // again.
    val resource = state.resource

    // When data is null, items is null, and every getOrNull below then yields null, so no card is
    // drawn.
    val items = resource.data?.items?.toMutableList()
    // mapNotNull drops both null entries and entries without an id, so positions in itemIds can
    // drift from positions in items. For example, if items[1] is null, the id of items[2] sits at
    // itemIds[1]. The full id list is passed with every click, not the card's index.
    val itemIds =
        resource.data?.items?.mapNotNull { it?.id }.orEmpty()

    /* ---------- effects ---------- */
    DisposableEffect(contentId) {
        // Keyed on contentId, so a new id reloads the data and recomposing with the same id does
        // not. The empty onDispose only satisfies the DisposableEffect API.
        viewModel.initialize(contentId)
        onDispose { }
    }

    /* ---------- ui ---------- */
    when (resource) {
        is Resource.Success -> {
            // Success with null data is treated the same as an error.
            if (resource.data != null) {
                // Both layouts render at most items 0 to 7. Anything from index 8 on is fetched
                // but never shown.
                if (isTablet()) {
                    // The same value also sets the top content padding and the gap between the two
                    // lazy rows.
                    val horizontalPadding = Dimens.spacing
                    // The tablet list has one feature row of up to five cards and one row of up to
                    // three.
                    LazyColumn(
                        modifier = Modifier
                            .padding(horizontal = horizontalPadding),
                        contentPadding = PaddingValues(
                            top = horizontalPadding,
                            bottom = 100.dp
                        ),
                        verticalArrangement = Arrangement.spacedBy(horizontalPadding)
                    ) {
                        // Feature card with two side columns (items 0-4)
                        item {
                            // This row item is emitted even when items is null or empty, so the
                            // lazy list always holds two rows in the tablet layout.
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(Dimens.spacing)
                            ) {
                                // getOrNull plus ?.let skips a slot when the list is shorter than
                                // the index or the entry itself is null. Missing cards leave gaps
                                // instead of throwing.
                                items?.getOrNull(0)?.let { content ->
                                    VerticalCardView3(
                                        modifier = Modifier.weight(2f),
                                        content.toListingContent(),
                                        onCardClick = { router.navigateToDetail(it, itemIds) }
                                    )
                                }
                                // The weights are 2:1:1, so the feature card gets about half the
                                // row width and each side column a quarter (before spacing).
                                Column(
                                    modifier = Modifier.weight(1f),
                                    verticalArrangement = Arrangement.spacedBy(Dimens.spacing)
                                ) {
                                    // The left column takes indexes 1 and 3 and the right column
                                    // takes 2 and 4, so the cards read across first and then down.
                                    items?.getOrNull(1)?.let { content ->
                                        VerticalCardView2(
                                            Modifier,
                                            content.toListingContent(),
                                            true,
                                            onCardClick = { router.navigateToDetail(it, itemIds) }
                                        )
                                    }
                                    // The third positional argument is true for every small card
                                    // on this screen; the feature card and the phone's top card
                                    // leave it out.
                                    items?.getOrNull(3)?.let { content ->
                                        VerticalCardView2(
                                            Modifier,
                                            content.toListingContent(),
                                            true,
                                            onCardClick = { router.navigateToDetail(it, itemIds) }
                                        )
                                    }
                                }
                                // The right column of the feature row holds entries 2 and 4.
                                Column(
                                    modifier = Modifier.weight(1f),
                                    verticalArrangement = Arrangement.spacedBy(Dimens.spacing)
                                ) {
                                    // The click handlers are plain lambdas, not wrapped in
                                    // remember, so each recomposition builds new ones.
                                    items?.getOrNull(2)?.let { content ->
                                        VerticalCardView2(
                                            Modifier,
                                            content.toListingContent(),
                                            true,
                                            onCardClick = { router.navigateToDetail(it, itemIds) }
                                        )
                                    }
                                    // Missing slots are skipped, so the columns can differ in
                                    // length. For example, with four entries the left column holds
                                    // 1 and 3 and the right column only 2.
                                    items?.getOrNull(4)?.let { content ->
                                        VerticalCardView2(
                                            Modifier,
                                            content.toListingContent(),
                                            true,
                                            onCardClick = { router.navigateToDetail(it, itemIds) }
                                        )
                                    }
                                }
                            }
                        }
                        // Row of three cards (items 5-7)
                        item {
                            // Entries 5 to 7 each take weight 1, and missing ones widen the rest.
                            // With only 5 and 6, each takes half the row.
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(Dimens.spacing)
                            ) {
                                // Slots are filled by position, so a null entry 5 shifts nothing;
                                // entries 6 and 7 just take the freed width.
                                items?.getOrNull(5)?.let { content ->
                                    VerticalCardView2(
                                        Modifier.weight(1f),
                                        content.toListingContent(),
                                        true,
                                        onCardClick = { router.navigateToDetail(it, itemIds) }
                                    )
                                }
                                items?.getOrNull(6)?.let { content ->
                                    VerticalCardView2(
                                        Modifier.weight(1f),
                                        content.toListingContent(),
                                        true,
                                        onCardClick = { router.navigateToDetail(it, itemIds) }
                                    )
                                }
                                items?.getOrNull(7)?.let { content ->
                                    VerticalCardView2(
                                        Modifier.weight(1f),
                                        content.toListingContent(),
                                        true,
                                        onCardClick = { router.navigateToDetail(it, itemIds) }
                                    )
                                }
                            }
                        }
                    }
                } else {
                    // Both branches use the same value for the sides and for the gap between rows.
                    val horizontalPadding = Dimens.spacing
                    // The phone layout uses a fixed 10.dp top padding, while the tablet layout
                    // uses Dimens.spacing. The 100.dp bottom padding is the same in both.
                    LazyColumn(
                        modifier = Modifier
                            .padding(horizontal = horizontalPadding),
                        contentPadding = PaddingValues(
                            top = 10.dp,
                            bottom = 100.dp
                        ),
                        verticalArrangement = Arrangement.spacedBy(horizontalPadding)
                    ) {
                        // Unlike the rows below, this item is only added when item 0 exists, so a
                        // missing first card adds no empty slot or spacing.
                        items?.getOrNull(0)?.let { content ->
                            item {
                                VerticalCardView2(
                                    Modifier.fillMaxWidth(),
                                    content.toListingContent(),
                                    onCardClick = { router.navigateToDetail(it, itemIds) }
                                )
                            }
                        }
                        // This row is always emitted, even with no cards in it. Its 10.dp vertical
                        // padding adds to the list's spacedBy gap.
                        item {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = 10.dp),
                                horizontalArrangement = Arrangement.spacedBy(Dimens.spacing)
                            ) {
                                // Entries 1 and 2 share the row at weight 1 each. If only entry 1
                                // exists, it takes the full width.
                                items?.getOrNull(1)?.let { content ->
                                    VerticalCardView2(
                                        Modifier.weight(1f),
                                        content.toListingContent(),
                                        true,
                                        onCardClick = { router.navigateToDetail(it, itemIds) }
                                    )
                                }
                                items?.getOrNull(2)?.let { content ->
                                    VerticalCardView2(
                                        Modifier.weight(1f),
                                        content.toListingContent(),
                                        true,
                                        onCardClick = { router.navigateToDetail(it, itemIds) }
                                    )
                                }
                            }
                        }
                        // Items 3 to 5 are shown as full-width horizontal cards, each in its own
                        // lazy item. Absent ones are left out without leaving a gap.
                        items?.getOrNull(3)?.let { content ->
                            item {
                                // HorizontalCardView3 is used only for these three entries.
                                HorizontalCardView3(
                                    modifier = Modifier.fillMaxWidth(),
                                    content.toListingContent(),
                                    onCardClick = { router.navigateToDetail(it, itemIds) }
                                )
                            }
                        }
                        // Entry 4 keeps its slot order even when entry 3 is absent, and then comes
                        // straight after the row of 1 and 2.
                        items?.getOrNull(4)?.let { content ->
                            item {
                                HorizontalCardView3(
                                    modifier = Modifier.fillMaxWidth(),
                                    content.toListingContent(),
                                    onCardClick = { router.navigateToDetail(it, itemIds) }
                                )
                            }
                        }
                        // Entry 5 is the last horizontal card; the final row picks up from entry
                        // 6.
                        items?.getOrNull(5)?.let { content ->
                            item {
                                HorizontalCardView3(
                                    modifier = Modifier.fillMaxWidth(),
                                    content.toListingContent(),
                                    onCardClick = { router.navigateToDetail(it, itemIds) }
                                )
                            }
                        }
                        // The last row, for entries 6 and 7, is emitted even when neither exists.
                        // It carries the same 10.dp vertical padding as the row of 1 and 2.
                        item {
                            // The same weight rule applies here: one card fills the row, and two
                            // split it in half.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = 10.dp),
                                horizontalArrangement = Arrangement.spacedBy(Dimens.spacing)
                            ) {
                                // With seven entries, entry 6 alone fills this row.
                                items?.getOrNull(6)?.let { content ->
                                    VerticalCardView2(
                                        Modifier.weight(1f),
                                        content.toListingContent(),
                                        true,
                                        onCardClick = { router.navigateToDetail(it, itemIds) }
                                    )
                                }
                                // Entry 7 is the last entry drawn on this screen. Later entries
                                // still count in itemIds.
                                items?.getOrNull(7)?.let { content ->
                                    VerticalCardView2(
                                        Modifier.weight(1f),
                                        content.toListingContent(),
                                        true,
                                        onCardClick = { router.navigateToDetail(it, itemIds) }
                                    )
                                }
                            }
                        }
                    }
                }
            } else {
                // Retry does nothing here, so the only way to reload is a new contentId.
                ErrorView(onRetryClick = {})
            }
        }

        is Resource.Error -> ErrorView(onRetryClick = {})
        else -> { /* loading */
        }
    }

    // This is kept outside the when, whose non-Success, non-Error branch draws nothing, so the
    // loading indicator is the only content while loading.
    if (resource is Resource.Loading) {
        // Drawn for Loading only; a later Success or Error removes it on the next recomposition.
        LoadingView()
    }
}
