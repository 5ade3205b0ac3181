package com.solrinix.ntv.screens.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.solrinix.ntv.data.remote.apimodel.home.ApiHome
import com.solrinix.ntv.data.remote.apimodel.home.Grid
import com.solrinix.ntv.navigation.Router
import com.solrinix.ntv.ui.theme.typography

import com.solrinix.ntv.ui.theme.listItemSmallBold
import androidx.compose.ui.graphics.Color
import palette.AccentColor
import dimens.Dimens

// Tablet home items: the slider with its pager and page number indicators, the grid and
// list card columns beside it, the pager page content, and a row of grid cards.

@Composable
private fun LazyItemScope.tabletSliderItem(home: ApiHome?, router: Router?, list: List<Grid>?) {
    // The same value sets the outer horizontal padding and the gap between columns.
    val padding = Dimens.spacing

    Row(
        modifier = Modifier.padding(horizontal = padding),
        horizontalArrangement = Arrangement.spacedBy(padding),
        verticalAlignment = Alignment.Top
    ) {
        // Each of the three columns appears only when its section is non-null. The weights are
        // 2:1:1, so with all three present the slider takes half the row. When one column is
        // missing, the rest share its space by the same ratio.
        home?.slider?.let { slider ->
            val pagerState = rememberPagerState {
                // The page count is read from this lambda, so null contents give zero pages and an
                // empty pager.
                slider.contents?.size ?: 0
            }

            Column(
                modifier = Modifier.weight(2f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxWidth(),
                    pageContent = { page -> tabletSliderPage(slider, router, list, page) }
                )

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = padding),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // One numbered circle per content item, starting at 1. The current page swaps
                    // to the indicator colours, and the circles recolour as currentPage changes.
                    slider.contents?.forEachIndexed { index, _ ->
                        Text(
                            text = (index + 1).toString(),
                            modifier = Modifier
                                .padding(top = 5.dp)
                                .size(20.dp)
                                .background(
                                    color = if (pagerState.currentPage == index) Color.White else MaterialTheme.colorScheme.primary,
                                    shape = CircleShape
                                ),
                            color = if (pagerState.currentPage == index) AccentColor else MaterialTheme.colorScheme.secondary,
                            style = typography.listItemSmallBold,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }

        home?.grid2?.let { grid ->
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(padding),
                horizontalAlignment = Alignment.Start
            ) {
                // Null entries still produce a card, with null data.
                grid.contents?.forEach {
                    VerticalCardView2(
                        modifier = Modifier.fillMaxWidth(),
                        data = it?.toListingContent(),
                        onClick = remember(router, list) {
                            ListingActionHandler(router, list)
                        })
                }
            }
        }

        home?.list1?.let { grid ->
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(padding),
                horizontalAlignment = Alignment.Start
            ) {
                grid.contents?.forEach {
                    HorizontalCardView2(
                        modifier = Modifier.fillMaxWidth(),
                        data = it?.toListingContent(),
                        onClick = remember(router, list) {
                            ListingActionHandler(router, list)
                        })
                }
            }
        }
    }
}

@Composable
private fun PagerScope.tabletSliderPage(grid: Grid, router: Router?, list: List<Grid>?, page: Int) {
    TabletNewsCardRelatedView(
        modifier = Modifier,
        data = grid.contents?.getOrNull(page)?.toListingContent(),
        onClick = remember(router, list) {
            ListingClickHandler(router, list)
        }
    )
}

@Composable
private fun LazyItemScope.tabletListItem(grid: Grid, router: Router?, list: List<Grid>?) {
    Row(
        modifier = Modifier.padding(horizontal = (Dimens.spacing)),
        horizontalArrangement = Arrangement.spacedBy(Dimens.spacing),
        verticalAlignment = Alignment.Top
    ) {
        // Every card gets weight 1f, so n cards split the row equally; with 3 cards, each takes a
        // third.
        grid.contents?.forEach {
            VerticalCardView2(
                modifier = Modifier.weight(1f),
                data = it?.toListingContent(),
                showText = true,
                onClick = remember(router, list) {
                    ListingClickHandler(router, list)
                })

        }
    }
}
