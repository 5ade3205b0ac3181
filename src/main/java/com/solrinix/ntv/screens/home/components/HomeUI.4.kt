package com.solrinix.ntv.screens.home.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.solrinix.ntv.data.local.model.ListingContent
import com.solrinix.ntv.data.remote.apimodel.home.Grid
import com.solrinix.ntv.navigation.Router

import dimens.Dimens

/**
 * Three equally weighted cards in a row for tablets
 */
private fun LazyListScope.tabletThreeCardRow(
    row: Grid,
    router: Router,
    list: List<ListingContent>
) {
    // The whole row is one lazy item, so all three cards are composed and scrolled together.
    item {
        Row(
            modifier = Modifier.padding(horizontal = Dimens.spacing),
            horizontalArrangement = Arrangement.spacedBy(Dimens.spacing),
            verticalAlignment = Alignment.Top
        ) {
            // Requires at least four entries, so a grid of exactly three leaves this row empty.
            // The check also keeps subList within bounds.
            if ((row.contents?.size ?: 0) > 3) {
                // The subList end is exclusive, so indices 0, 1 and 2 fill the row. A null entry
                // passes null content to its card.
                row.contents?.subList(0, 3)?.forEach { card ->
                    VerticalCardView2(
                        modifier = Modifier.weight(1f),
                        homeNewsContent = card?.toListingContent(),
                        isTablet = true,
                        onClick = { router.newsDetail(list, null) }
                    )
                }
            }
        }
    }
}

/**
 * News card beside two columns of cards for tablets
 */
private fun LazyListScope.tabletNewsAndCardsRow(
    row: Grid,
    router: Router,
    list: List<ListingContent>
) {
    item {
        Row(
            modifier = Modifier.padding(horizontal = Dimens.spacing),
            horizontalArrangement = Arrangement.spacedBy(Dimens.spacing),
            verticalAlignment = Alignment.Top
        ) {
            // News card for the fourth item (index 3)
            if ((row.contents?.size ?: 0) > 3) {
                // A missing or null entry at index 3 leaves this slot out. The two columns then
                // split the row width between them.
                row.contents?.getOrNull(3)?.let { card ->
                    TabletNewsCardView(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxWidth(),
                        homeNewsContent = card.toListingContent(),
                        imageRatio = 0.7f,
                        onClick = { router.newsDetail(list, null) }
                    )
                }
            }

            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(Dimens.spacing),
                horizontalAlignment = Alignment.Start
            ) {
                // Needs seven or more entries. subList(4, 6) then shows indices 4 and 5.
                if ((row.contents?.size ?: 0) > 6) {
                    row.contents?.subList(4, 6)?.forEach { card ->
                        VerticalCardView2(
                            modifier = Modifier,
                            homeNewsContent = card?.toListingContent(),
                            onClick = { router.newsDetail(list, null) }
                        )
                    }
                }
            }

            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(Dimens.spacing),
                horizontalAlignment = Alignment.Start
            ) {
                // Needs eight or more entries. subList(6, 8) then shows indices 6 and 7.
                if ((row.contents?.size ?: 0) > 7) {
                    row.contents?.subList(6, 8)?.forEach { card ->
                        VerticalCardView2(
                            modifier = Modifier,
                            homeNewsContent = card?.toListingContent(),
                            onClick = { router.newsDetail(list, null) }
                        )
                    }
                }
            }

        }
    }
}

/**
 * Featured and cards layout for tablets
 */
private fun LazyListScope.tabletFeaturedAndCardsRow(
    row: Grid,
    router: Router,
    list: List<ListingContent>
) {
    item {
        Row(
            modifier = Modifier.padding(horizontal = Dimens.spacing),
            horizontalArrangement = Arrangement.spacedBy(Dimens.spacing),
            verticalAlignment = Alignment.Top
        ) {
            // First item as featured (VerticalCardView3) - 2/3 width
            row.contents?.firstOrNull()?.let { featuredCard ->
                VerticalCardView3(
                    modifier = Modifier.weight(2f),
                    homeNewsContent = featuredCard.toListingContent(),
                    onClick = { router.newsDetail(list, null) }
                )
            }

            // Weight 1 against the featured card's 2 gives this column one third of the width left
            // after spacing. Without a featured card, this column fills the row.
            Column(
                modifier = Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.spacedBy(Dimens.spacing),
                horizontalAlignment = Alignment.Start
            ) {
                // Needs four or more entries. subList(1, 3) shows indices 1 and 2, which follow
                // the featured card at index 0.
                if ((row.contents?.size ?: 0) > 3) {
                    row.contents?.subList(1, 3)?.forEachIndexed { _, card ->
                        VerticalCardView2(
                            modifier = Modifier,
                            homeNewsContent = card?.toListingContent(),
                            onClick = { router.newsDetail(list, null) }
                        )
                    }
                }
            }
        }
    }
}
