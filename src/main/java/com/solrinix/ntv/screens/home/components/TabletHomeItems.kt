/*
 * Builds the tablet home screen's rows as lazy-list item content. One row holds a slider pager
 * with numbered indicators beside two card columns, another is a plain card row, and three
 * fixed-slot layouts pick cards by index from a Grid's contents. Each card turns its entry into
 * listing content with toListingContent and, on click, calls router.navigateToContent with the
 * shared id list through a handler remembered per router and list. Slots read fixed indices behind
 * size checks, so short grids leave columns empty instead of throwing. ComposableSingletonsHomeUI
 * holds ready-built lambdas for two coloured logo tiles.
 */
@file:Suppress("unused")

package com.solrinix.ntv.screens.home.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import com.solrinix.ntv.data.remote.apimodel.home.ApiHome
import com.solrinix.ntv.data.remote.apimodel.home.Grid
import com.solrinix.ntv.navigation.Router
import com.solrinix.ntv.ui.theme.listItemSmallBold
import com.solrinix.ntv.ui.theme.typography
import palette.AccentColor
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.solrinix.ntv.AppResources
import theme.nLifeBG
import theme.sporSkorBG
import dimens.Dimens

/**
 * These are object vals, so each tile lambda is built once and can be handed to a lazy list as
 * item content.
 */
object ComposableSingletonsHomeUI {
    /**
     * The first padding sits outside the background and leaves a 10dp gap around the tile. The
     * Dimens.spacing after the background insets the logo inside the coloured area, so swapping them
     * moves the colour.
     */
    val nLifeTileLambda: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp)
                .background(nLifeBG)
                .padding(Dimens.spacing)
        ) {
            // Only the height is fixed at 20dp; the width follows the painter's own aspect ratio.
            Image(
                painter = painterResource(AppResources.ic_nlife),
                contentDescription = "N-Life",
                modifier = Modifier.height(20.dp)
            )
        }
    }

    /**
     * Same tile as nLifeTileLambda, but with the sporSkorBG fill and the ic_sporskor logo.
     */
    val sporSkorTileLambda: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp)
                .background(sporSkorBG)
                .padding(Dimens.spacing)
        ) {
            // The contentDescription is the fixed brand label, so screen readers announce the tile
            // by name.
            Image(
                painter = painterResource(AppResources.ic_sporskor),
                contentDescription = "SporSkor",
                modifier = Modifier.height(20.dp)
            )
        }
    }

    /**
     * Same layout and content as nLifeTileLambda.
     */
    val nLifeTileAltLambda: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp)
                .background(nLifeBG)
                .padding(Dimens.spacing)
        ) {
            // This copy is kept identical to nLifeTileLambda by hand, so a change to one tile is
            // not picked up by the other.
            Image(
                painter = painterResource(AppResources.ic_nlife),
                contentDescription = "N-Life",
                modifier = Modifier.height(20.dp)
            )
        }
    }

    /**
     * Same layout and content as sporSkorTileLambda.
     */
    val sporSkorTileAltLambda: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp)
                .background(sporSkorBG)
                .padding(Dimens.spacing)
        ) {
            // Same rule as above: edits to sporSkorTileLambda must be copied here to keep the pair
            // alike.
            Image(
                painter = painterResource(AppResources.ic_sporskor),
                contentDescription = "SporSkor",
                modifier = Modifier.height(20.dp)
            )
        }
    }
}

// Tablet home items: the slider with its pager and page number indicators, the grid and
// list card columns beside it, the pager page content, and a row of grid cards.

@Composable
internal fun LazyItemScope.tabletSliderItem(home: ApiHome?, router: Router, list: List<String>) {
    // The same value sets the outer horizontal padding and the gap between columns.
    val padding = Dimens.spacing

    // A row of up to three columns for the home's slider, grid2 and list1 sections. A null home
    // gives an empty padded row.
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

            // Holds the pager with its indicator strip underneath.
            Column(
                modifier = Modifier.weight(2f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The pager composes pages as they come into view, each through tabletSliderPage
                // with its own index.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxWidth(),
                    pageContent = { page -> tabletSliderPage(slider, router, list, page) }
                )

                // The strip reads contents again, so the number of circles matches the page count.
                // SpaceBetween pushes the first and last circles to the padded edges.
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

        // grid2 feeds vertical cards and list1 below feeds horizontal cards, both stacked with the
        // same spacing as the row.
        home?.grid2?.let { grid ->
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(padding),
                horizontalAlignment = Alignment.Start
            ) {
                // Null entries still produce a card, with null data.
                grid.contents?.forEach {
                    // remember sits inside the loop, so each card keeps its own handler by
                    // position. Every handler calls navigateToContent with the clicked value and
                    // the shared list.
                    VerticalCardView2(
                        modifier = Modifier.fillMaxWidth(),
                        content = it?.toListingContent(),
                        onCardClick = remember(router, list) {
                            { router.navigateToContent(it, list) }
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
                    // Uses the same per-card handler as the grid2 column, drawn with
                    // HorizontalCardView2 instead.
                    HorizontalCardView2(
                        modifier = Modifier.fillMaxWidth(),
                        content = it?.toListingContent(),
                        onCardClick = remember(router, list) {
                            { router.navigateToContent(it, list) }
                        })
                }
            }
        }
    }
}

/**
 * Draws the slider entry for page as a related-news card. getOrNull gives null content when page
 * lies outside contents, so a shrinking list does not throw.
 */
@Composable
private fun PagerScope.tabletSliderPage(grid: Grid, router: Router, list: List<String>, page: Int) {
    // modifier is the bare Modifier, so the card sizes itself within the pager page.
    TabletNewsCardRelatedView(
        modifier = Modifier,
        content = grid.contents?.getOrNull(page)?.toListingContent(),
        onCardClick = remember(router, list) {
            { router.navigateToContent(it, list) }
        }
    )
}

/**
 * Shows every entry of grid in one row of vertical cards, with the same padding and gap as the
 * other rows. Null or empty contents give an empty row.
 */
@Composable
internal fun LazyItemScope.tabletListItem(grid: Grid, router: Router, list: List<String>) {
    // The outer horizontal padding equals the gap between cards, so edge spaces and inner spaces
    // match.
    Row(
        modifier = Modifier.padding(horizontal = (Dimens.spacing)),
        horizontalArrangement = Arrangement.spacedBy(Dimens.spacing),
        verticalAlignment = Alignment.Top
    ) {
        // Every card gets weight 1f, so n cards split the row equally; with 3 cards, each takes a
        // third.
        grid.contents?.forEach {
            // A null entry still gets a card with null content, so the remaining cards keep their
            // positions.
            VerticalCardView2(
                modifier = Modifier.weight(1f),
                content = it?.toListingContent(),
                onCardClick = remember(router, list) {
                    { router.navigateToContent(it, list) }
                })

        }
    }
}

/**
 * Lays out three slots side by side: two stacked cards, one news card and two more stacked cards,
 * weighted 1 : 0.9 : 1.
 */
@Composable
internal fun LazyItemScope.TabletHomeRowItem1(
    grid: Grid,
    router: Router,
    items: List<String>,
) = Row(
    modifier = Modifier.padding(horizontal = Dimens.spacing),
    horizontalArrangement = Arrangement.spacedBy(Dimens.spacing),
    verticalAlignment = Alignment.Top
) {
    // The left column shows entries 3 and 4, both with large titles.
    Column(
        modifier = Modifier
            .weight(1f),
        verticalArrangement = Arrangement.spacedBy(Dimens.spacing),
        horizontalAlignment = Alignment.Start
    ) {
        // The column stays empty unless there are at least six contents; subList(3, 5) then takes
        // indices 3 and 4.
        if ((grid.contents?.size ?: 0) > 5) {
            // Only this left column passes largeTitle = true; the right column's cards keep the
            // default. Entries 0 to 2 are never drawn by this layout.
            grid.contents?.subList(3, 5)?.forEachIndexed { _, item ->
                VerticalCardView2(
                    modifier = Modifier,
                    content = item?.toListingContent(),
                    largeTitle = true,
                    onCardClick = remember(router, items) {
                        // The remembered handler is rebuilt only when router or items change.
                        { router.navigateToContent(it, items) }
                    }
                )
            }
        }
    }
    // With fewer than six contents the middle card is skipped and the two columns share the row.
    grid.contents?.getOrNull(5)?.let {
        // With seven contents, the left column and this card appear but the right column stays
        // empty. The empty column still takes its weight of 1, so the row's split is unchanged.
        TabletNewsCardView(
            modifier = Modifier.weight(0.9f),
            content = it.toListingContent(),
            onCardClick = remember(router, items) {
                { router.navigateToContent(it, items) }
            }
        )
    }
    // The right column shows entries 6 and 7.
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
                    content = item?.toListingContent(),
                    onCardClick = remember(router, items) {
                        { router.navigateToContent(it, items) }
                    }
                )
            }
        }
    }
}

/**
 * Puts a lead card from the first entry beside a column of entries 1 to 3. Entries from index 4 on
 * are never drawn here.
 */
@Composable
internal fun LazyItemScope.TabletHomeRowItem2(
    grid: Grid,
    router: Router,
    items: List<String>,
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
            content = it.toListingContent(),
            ratio = 3 / 4f,
            onCardClick = remember(router, items) {
                { router.navigateToContent(it, items) }
            }
        )
    }
    // With exactly four contents this column stays empty, since 4 > 4 is false, while the lead
    // card still shows.
    Column(
        modifier = Modifier
            .weight(1f),
        verticalArrangement = Arrangement.spacedBy(Dimens.spacing),
        horizontalAlignment = Alignment.Start
    ) {
        // Requires five or more contents; subList(1, 4) yields indices 1 to 3 beside the lead
        // card.
        if ((grid.contents?.size ?: 0) > 4) {
            // forEachIndexed ignores its index, so the three cards are drawn in list order.
            grid.contents?.subList(1, 4)?.forEachIndexed { _, item ->
                VerticalCardView2(
                    modifier = Modifier,
                    content = item?.toListingContent(),
                    onCardClick = remember(router, items) {
                        { router.navigateToContent(it, items) }
                    }
                )
            }
        }
    }
}

/**
 * Draws one row of three equal large-title cards from entries 4, 5 and 6. Entries 0 to 3 are left
 * to the other layouts, and with six or fewer contents the row is empty.
 */
@Composable
internal fun LazyItemScope.TabletHomeRowItem3(
    grid: Grid,
    router: Router,
    items: List<String>,
) = Row(
    modifier = Modifier.padding(horizontal = Dimens.spacing),
    horizontalArrangement = Arrangement.spacedBy(Dimens.spacing),
    verticalAlignment = Alignment.Top
) {
    // Requires seven or more contents; subList(4, 7) gives three equal-weight cards for indices 4,
    // 5 and 6.
    if ((grid.contents?.size ?: 0) > 6) {
        // Each of the three cards gets weight 1f, so each takes a third of the row after the two
        // gaps.
        grid.contents?.subList(4, 7)?.onEach { item ->
            VerticalCardView2(
                modifier = Modifier.weight(1f),
                content = item?.toListingContent(),
                largeTitle = true,
                onCardClick = remember(router, items) {
                    { router.navigateToContent(it, items) }
                }
            )
        }
    }
}
