package com.solrinix.ntv.screens.home.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.solrinix.ntv.data.local.model.ListingContent
import com.solrinix.ntv.data.remote.apimodel.home.Grid
import com.solrinix.ntv.navigation.Router
import dimens.Dimens

/**
 * Lays out three slots side by side: two stacked cards, one news card and two more stacked cards,
 * weighted 1 : 0.9 : 1.
 */
@Composable
private fun LazyItemScope.TabletHomeRowItem1(
    grid: Grid,
    router: Router,
    items: List<ListingContent>,
) = Row(
    modifier = Modifier.padding(horizontal = Dimens.spacing),
    horizontalArrangement = Arrangement.spacedBy(Dimens.spacing),
    verticalAlignment = Alignment.Top
) {
    Column(
        modifier = Modifier
            .weight(1f),
        verticalArrangement = Arrangement.spacedBy(Dimens.spacing),
        horizontalAlignment = Alignment.Start
    ) {
        // The column stays empty unless there are at least six contents; subList(3, 5) then takes
        // indices 3 and 4.
        if ((grid.contents?.size ?: 0) > 5) {
            grid.contents?.subList(3, 5)?.forEachIndexed { _, item ->
                VerticalCardView2(
                    modifier = Modifier,
                    item = item?.toListingContent(),
                    large = true,
                    onSelect = remember(router, items) {
                        // The remembered handler is rebuilt only when router or items change.
                        ListingClickHandler(
                            router = router,
                            items = items,
                            index = 4
                        )
                    }
                )
            }
        }
    }
    // With fewer than six contents the middle card is skipped and the two columns share the row.
    grid.contents?.getOrNull(5)?.let {
        TabletNewsCardView(
            modifier = Modifier.weight(0.9f),
            item = it.toListingContent(),
            onSelect = remember(router, items) {
                ListingClickHandler(
                    router = router,
                    items = items,
                    index = 5
                )
            }
        )
    }
    Column(
        modifier = Modifier
            .weight(1f),
        verticalArrangement = Arrangement.spacedBy(Dimens.spacing),
        horizontalAlignment = Alignment.Start
    ) {
        // Needs at least eight contents; subList(6, 8) takes indices 6 and 7, so the guard
        // prevents an out-of-bounds slice.
        if ((grid.contents?.size ?: 0) > 7) {
            grid.contents?.subList(6, 8)?.forEachIndexed { _, item ->
                VerticalCardView2(
                    modifier = Modifier,
                    item = item?.toListingContent(),
                    onSelect = remember(router, items) {
                        ListingClickHandler(
                            router = router,
                            items = items,
                            index = 6
                        )
                    }
                )
            }
        }
    }
}

@Composable
private fun LazyItemScope.TabletHomeRowItem2(
    grid: Grid,
    router: Router,
    items: List<ListingContent>,
) = Row(
    modifier = Modifier.padding(horizontal = Dimens.spacing),
    horizontalArrangement = Arrangement.spacedBy(Dimens.spacing),
    verticalAlignment = Alignment.Top
) {
    grid.contents?.firstOrNull()?.let {
        // The lead card gets weight 1.6 against 1 for the column. 3 / 4f is float division (0.75);
        // written as 3 / 4 it would be integer 0.
        TabletNewsCardView(
            modifier = Modifier.weight(1.6f),
            item = it.toListingContent(),
            imageRatio = 3 / 4f,
            onSelect = remember(router, items) {
                ListingSelectHandler(
                    router = router,
                    items = items,
                    index = 22
                )
            }
        )
    }
    Column(
        modifier = Modifier
            .weight(1f),
        verticalArrangement = Arrangement.spacedBy(Dimens.spacing),
        horizontalAlignment = Alignment.Start
    ) {
        // Requires five or more contents; subList(1, 4) yields indices 1 to 3 beside the lead
        // card.
        if ((grid.contents?.size ?: 0) > 4) {
            grid.contents?.subList(1, 4)?.forEachIndexed { _, item ->
                VerticalCardView2(
                    modifier = Modifier,
                    item = item?.toListingContent(),
                    onSelect = remember(router, items) {
                        ListingSelectHandler(
                            router = router,
                            items = items,
                            index = 23
                        )
                    }
                )
            }
        }
    }
}

@Composable
private fun LazyItemScope.TabletHomeRowItem3(
    grid: Grid,
    router: Router,
    items: List<ListingContent>,
) = Row(
    modifier = Modifier.padding(horizontal = Dimens.spacing),
    horizontalArrangement = Arrangement.spacedBy(Dimens.spacing),
    verticalAlignment = Alignment.Top
) {
    // Requires seven or more contents; subList(4, 7) gives three equal-weight cards for indices 4,
    // 5 and 6.
    if ((grid.contents?.size ?: 0) > 6) {
        grid.contents?.subList(4, 7)?.onEach { item ->
            VerticalCardView2(
                modifier = Modifier.weight(1f),
                item = item?.toListingContent(),
                large = true,
                onSelect = remember(router, items) {
                    ListingClickHandler(
                        router = router,
                        items = items,
                        index = 16
                    )
                }
            )
        }
    }
}
