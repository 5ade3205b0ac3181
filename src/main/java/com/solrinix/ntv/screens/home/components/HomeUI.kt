/*
 * Lays out the home screen as one LazyColumn from a possibly null ApiHome, in a phone form
 * (MobileHome) and a tablet form (TabletHome). Both build a list of seven ad slot strings with
 * adSlot for the page slug and place PooledAdManagerBannerView items, all drawing from the view
 * model's adViewPool, between content sections taken from ApiHome fields. The phone list comes
 * from mobileHomeItems and small LazyItemScope builders. The tablet list uses row builders that
 * split one Grid's contents by index across several items. Taps go through
 * Router.navigateToContent, which turns the tapped object into a ListingContent and passes it to
 * navigateToDetail with the page's newsIds; the phone hero banner is the exception and calls
 * navigateToDetail directly.
 */
package com.solrinix.ntv.screens.home.components

import ads.adSlot
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import com.solrinix.ntv.data.local.model.ListingContent
import com.solrinix.ntv.data.remote.apimodel.home.GenericBanner
import com.solrinix.ntv.data.remote.apimodel.home.Grid
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.rememberNavController
import com.solrinix.ntv.data.local.model.PageType
import com.solrinix.ntv.data.remote.apimodel.home.ApiHome
import com.solrinix.ntv.navigation.Router
import com.solrinix.ntv.navigation.RouterImpl
import com.solrinix.ntv.navigation.navigateToDetail
import com.solrinix.ntv.screens.home.HomeViewModel
import com.solrinix.ntv.ui.components.ads.PooledAdManagerBannerView
import dimens.Dimens

/**
 * Emits the phone list in a fixed order: ad, hero and generic banners, ad, slider rows, card1, ad,
 * card2, ad, grid1, list1, the card3/card4 row, ad, grid2, ad, then the category widgets. Ad items
 * are added whatever home holds and read adSlotIds by index. With home null, the list holds only
 * the ad items, an empty banner column, and the card1 and card2 items with null content.
 */
private fun LazyListScope.mobileHomeItems(
    home: ApiHome?,
    adSlotIds: List<String>,
    model: HomeViewModel,
    router: Router,
    newsIds: List<String>
) {
    item {
        PooledAdManagerBannerView(adSlotIds.first(), model.adViewPool, Modifier.fillMaxWidth())
    }

    // The hero banner, its ad and the generic banner share one lazy item. When both banners are
    // null, the Column draws nothing but still sits between two spacedBy gaps.
    item {
        Column {
            home?.heroBanner?.let { heroBanner ->
                HeroBannerView(heroBanner) { router.navigateToDetail(it, newsIds) }
                // This ad is inside the heroBanner let, so with no hero banner the NTV1 slot is
                // not shown on phones. In the tablet layout it goes with the generic banner
                // instead.
                PooledAdManagerBannerView(adSlotIds[1], model.adViewPool, Modifier.fillMaxWidth())
            }
            // The callback gets the tapped GenericBanner, which navigateToContent maps to its
            // content's ListingContent, or to null when it has no content.
            home?.genericBanner?.let { banner ->
                GenericBannerView(genericBanner = banner) { router.navigateToContent(it, newsIds) }
            }
        }
    }

    item {
        PooledAdManagerBannerView(adSlotIds[2], model.adViewPool, Modifier.fillMaxWidth())
    }

    // Adds one lazy item per slider content, null entries included; a null entry reaches
    // HorizontalCardView2 as null content. A null slider or contents list adds no items.
    items(home?.slider?.contents.orEmpty()) { content ->
        HorizontalCardView2(
            Modifier.padding(horizontal = Dimens.spacing),
            content?.toListingContent()
        ) { router.navigateToContent(it, newsIds) }
    }

    // Emitted even when home or card1 is null, in which case the card gets null content; card2
    // below works the same way.
    item {
        VerticalCardView2(
            Modifier.padding(horizontal = Dimens.spacing),
            home?.card1?.toListingContent()
        ) { router.navigateToContent(it, newsIds) }
    }

    item {
        PooledAdManagerBannerView(adSlotIds[3], model.adViewPool, Modifier.fillMaxWidth())
    }

    item {
        VerticalCardView2(
            Modifier.padding(horizontal = Dimens.spacing),
            home?.card2?.toListingContent()
        ) { router.navigateToContent(it, newsIds) }
    }

    item {
        PooledAdManagerBannerView(adSlotIds[4], model.adViewPool, Modifier.fillMaxWidth())
    }

    // grid1: its first content with its related contents, the others as rows
    home?.grid1?.contents?.filterNotNull()?.forEachIndexed { index, content ->
        item {
            // filterNotNull runs before forEachIndexed, so the index counts only non-null
            // contents. For [null, a, b], a is index 0 and gets the related view, and b is index 1
            // and gets the horizontal card.
            when (index) {
                0 -> mobileHomeItem2Related(content, router, newsIds)
                1 -> mobileHomeItem2Horizontal(content, router, newsIds)
                else -> mobileHomeItem2HorizontalSecond(content, router, newsIds)
            }
        }
    }

    // list1: a tall card, a card, then rows
    home?.list1?.contents?.forEachIndexed { index, content ->
        item {
            // list1 is not filtered, so a null entry keeps its index and its item. For [null, a,
            // b], the tall card gets null content, a the default vertical card and b a horizontal
            // row.
            when (index) {
                0 -> mobileHomeItem16Tall(content, router, newsIds)
                1 -> mobileHomeItem16Vertical(content, router, newsIds)
                else -> mobileHomeItem16Horizontal(content, router, newsIds)
            }
        }
    }

    // card3 and card4 side by side
    home?.card3?.let { card ->
        item { mobileHomeCardRowA(card.toListingContent(), router, newsIds, home.card4?.toListingContent()) }
    }

    // The MPU4 entry (index 5), added even when the card3/card4 row is absent.
    item { mobileHomeItem17(adSlotIds, model) }

    // grid2: a tall card, a row, then cards
    home?.grid2?.contents?.forEachIndexed { index, content ->
        item {
            // Same scheme as list1 with no null filtering, so a null entry at index 0 still
            // produces the tall card, with null content.
            when (index) {
                0 -> mobileHomeItem18Tall(content, router, newsIds)
                1 -> mobileHomeItem18Horizontal(content, router, newsIds)
                else -> mobileHomeItem18Vertical(content, router, newsIds)
            }
        }
    }

    // The MPU5 entry (index 6), between grid2 and the category widgets.
    item { mobileHomeItem19(adSlotIds, model) }

    // Each widget gets its own item only when present; all three builders draw the same
    // DynamicCategorySection.
    home?.dynamicCategoryWidget1?.let { item { mobileHomeItem20(it, router, newsIds) } }
    home?.dynamicCategoryWidget2?.let { item { mobileHomeItem21(it, router, newsIds) } }
    home?.dynamicCategoryWidget3?.let { item { mobileHomeItem22(it, router, newsIds) } }
}

/**
 * Phone entry point. It derives the ids and ad slots from home on each recomposition and hands
 * them to mobileHomeItems. When the caller passes state, the caller owns the scroll position;
 * otherwise it is remembered here.
 */
@Composable
fun MobileHome(
    modifier: Modifier = Modifier,
    viewModel: HomeViewModel,
    home: ApiHome?,
    router: Router,
    state: LazyListState = rememberLazyListState(),
) {
    // Empty when home or its newsIds is null. This one list is sent with every tap on the page.
    val newsIds = home?.newsIds.orEmpty()
    // May be null; it is passed unchanged as pageSlugName to all seven adSlot calls.
    val slug = home?.slug
    // Order matters: each position is the placement read by index below (0 top banner, 1 under the
    // hero banner, 2 to 6 between sections), so reordering moves ads and all seven entries are
    // needed or indexing throws.
    val adSlotIds = listOf(
        adSlot(his = "", pageSlugName = slug, adSlotId = "LDB", pageType = PageType.HomePage),
        adSlot(his = "", pageSlugName = slug, adSlotId = "NTV1", pageType = PageType.HomePage),
        adSlot(his = "", pageSlugName = slug, adSlotId = "MPU1", pageType = PageType.HomePage),
        adSlot(his = "", pageSlugName = slug, adSlotId = "MPU2", pageType = PageType.HomePage),
        adSlot(his = "", pageSlugName = slug, adSlotId = "MPU3", pageType = PageType.HomePage),
        adSlot(his = "", pageSlugName = slug, adSlotId = "MPU4", pageType = PageType.HomePage),
        adSlot(his = "", pageSlugName = slug, adSlotId = "MPU5", pageType = PageType.HomePage),
    )

    // spacedBy puts Dimens.spacing between every pair of items, including items that draw nothing.
    LazyColumn(
        modifier = modifier,
        state = state,
        contentPadding = PaddingValues(bottom = 100.dp),
        verticalArrangement = Arrangement.spacedBy(Dimens.spacing)
    ) {
        // Every phone row comes from the shared extension, so phone sections are added or moved in
        // mobileHomeItems.
        mobileHomeItems(home, adSlotIds, viewModel, router, newsIds)
    }
}

/**
 * Tablet entry point, with the same inputs as MobileHome but a different section order and row
 * builders that set several contents side by side. Each ad item is added only when its slot string
 * is non-empty, whereas the phone list adds its ad items unchecked.
 */
@Composable
fun TabletHome(
    modifier: Modifier = Modifier,
    viewModel: HomeViewModel,
    home: ApiHome?,
    router: Router,
    state: LazyListState = rememberLazyListState(),
) {
    val newsIds = home?.newsIds.orEmpty()
    val horizontalPagerState = rememberPagerState(pageCount = { 2 })
    val slug = home?.slug
    // Same seven slots in the same order as MobileHome; the indexes below must keep matching them,
    // and a shorter list throws at its first missing index.
    val adSlotIds = listOf(
        adSlot(his = "", pageSlugName = slug, adSlotId = "LDB", pageType = PageType.HomePage),//LDB slot id
        adSlot(his = "", pageSlugName = slug, adSlotId = "NTV1", pageType = PageType.HomePage),
        adSlot(his = "", pageSlugName = slug, adSlotId = "MPU1", pageType = PageType.HomePage),
        adSlot(his = "", pageSlugName = slug, adSlotId = "MPU2", pageType = PageType.HomePage),
        adSlot(his = "", pageSlugName = slug, adSlotId = "MPU3", pageType = PageType.HomePage),
        adSlot(his = "", pageSlugName = slug, adSlotId = "MPU4", pageType = PageType.HomePage),
        adSlot(his = "", pageSlugName = slug, adSlotId = "MPU5", pageType = PageType.HomePage),
    )

    LazyColumn(
        modifier = modifier,
        state = state,
        contentPadding = PaddingValues(bottom = 56.dp),
        verticalArrangement = Arrangement.spacedBy(Dimens.spacing)
    ) {
        // An empty slot string skips the item; a non-empty one becomes a full-width pooled banner.
        adSlotIds.first().takeIf { it.isNotEmpty() }?.let {
            item { tabletAdBanner(it, model = viewModel) }

        }
        // The slot string goes in as adSlot, while the it inside onClick is the tapped
        // GenericBanner, which shadows the slot string. The item is added even when genericBanner
        // is null, and then holds only the ad.
        adSlotIds[1].takeIf { it.isNotEmpty() }?.let {
            item { tabletGenericBanner(banner = home?.genericBanner, adSlot = it, model = viewModel) { router.navigateToContent(it, newsIds) } }
        }

        // The head: the hero banner, then the slider beside grid2 and list1
        home?.heroBanner?.let { item { TabletHeroBannerView(it) { router.navigateToContent(it, newsIds) } } }
        // Added even when home is null; tabletSliderItem receives the nullable home.
        item { tabletSliderItem(home, router, newsIds) }

        adSlotIds[2].takeIf { it.isNotEmpty() }?.let {
            item { tabletAdBanner(it, model = viewModel) }
        }

        // grid1 feeds two items: indices 0 to 2 go to the featured row and indices 3 to 7 to the
        // news row, so at most eight contents are shown.
        home?.grid1?.let {
            tabletFeaturedAndCardsRow(it, router, newsIds)
            tabletNewsAndCardsRow(it, router, newsIds)
        }

        adSlotIds[3].takeIf { it.isNotEmpty() }?.let {
            item { tabletAdBanner(it, model = viewModel) }
        }

        // The three category widgets share one row item, added whether or not home or any widget
        // is present.
        item { tabletHomeItem8(home, router, newsIds) }

        adSlotIds[4].takeIf { it.isNotEmpty() }?.let {
            item { tabletAdBanner(it, model = viewModel) }
        }

        home?.grid3?.let {
            item { TabletHomeRowItem2(it, router, newsIds) }
            item { TabletHomeRowItem3(it, router, newsIds) }
        }

        adSlotIds[5].takeIf { it.isNotEmpty() }?.let {
            item { tabletAdBanner(it, model = viewModel) }
        }

        // grid4 first fills the three-card row from indices 0 to 2, then adds a second item built
        // by TabletHomeRowItem1.
        home?.grid4?.let {
            tabletThreeCardRow(it, router, newsIds)
            item { TabletHomeRowItem1(it, router, newsIds) }
        }

        adSlotIds[6].takeIf { it.isNotEmpty() }?.let {
            item { tabletAdBanner(it, model = viewModel) }
        }

        // Ends the list with one item when dynamicContentsGrid1 is present.
        home?.dynamicContentsGrid1?.let { item { tabletListItem(it, router, newsIds) } }
    }
}

/**
 * Opens the tapped content's detail, with the page's ids to page through. A card gives its
 * ListingContent, a related row its ApiHomeContent, the generic banner itself.
 */
internal fun Router.navigateToContent(item: Any?, ids: List<String>) = navigateToDetail(
    when (item) {
        is ApiHome.ApiHomeContent -> item.toListingContent()
        is GenericBanner -> item.content?.toListingContent()
        else -> item as? ListingContent
    }, ids
)

@Composable
private fun tabletAdBanner(adSlot: String, model: HomeViewModel) {
    // Every tablet ad is drawn here at full width, from the same adViewPool as the phone banners.
    PooledAdManagerBannerView(adSlot, model.adViewPool, Modifier.fillMaxWidth())
}

// The generic banner over the NTV1 slot's ad
@Composable
private fun tabletGenericBanner(banner: GenericBanner?, adSlot: String, model: HomeViewModel, onClick: (GenericBanner) -> Unit) {
    // Centred column with the banner only when present, then the ad, which is always drawn.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        banner?.let { GenericBannerView(genericBanner = it, onClick = onClick) }
        tabletAdBanner(adSlot, model)
    }
}

// Item builders for the mobile home layout's lazy list: cards, ad banners and category grids.

// Mobile item 16, vertical card with a 0.75 ratio.
@Composable
private fun LazyItemScope.mobileHomeItem16Tall(
    content: ApiHome.ApiHomeContent?,
    router: Router,
    listings: List<String>,
) {
    // remember, keyed on router and listings, keeps one click lambda across recompositions and
    // builds a new one only when either key changes. The builders below that use remember follow
    // the same pattern.
    VerticalCardView2(
        Modifier.padding(horizontal = Dimens.spacing),
        content?.toListingContent(),
        aspectRatio = 0.75f,
        onCardClick = remember(router, listings) { { item -> router.navigateToContent(item, listings) } },
    )
}

// Mobile item 16, vertical card with default sizing.
@Composable
private fun LazyItemScope.mobileHomeItem16Vertical(
    content: ApiHome.ApiHomeContent?,
    router: Router,
    listings: List<String>,
) {
    // list1 index 1; keeps VerticalCardView2's default ratio.
    VerticalCardView2(
        Modifier.padding(horizontal = Dimens.spacing),
        content?.toListingContent(),
        onCardClick = remember(router, listings) { { item -> router.navigateToContent(item, listings) } },
    )
}

// Mobile item 16, horizontal card.
@Composable
private fun LazyItemScope.mobileHomeItem16Horizontal(
    content: ApiHome.ApiHomeContent?,
    router: Router,
    listings: List<String>,
) {
    // Used for list1 entries from index 2 on; content can be null because list1 is not filtered.
    HorizontalCardView(
        Modifier.padding(horizontal = Dimens.spacing),
        content?.toListingContent(),
        remember(router, listings) { { item -> router.navigateToContent(item, listings) } },
    )
}

// Mobile item 17, ad banner for the sixth ad unit.
@Composable
private fun LazyItemScope.mobileHomeItem17(
    dfpData: List<String>,
    viewModel: HomeViewModel,
) {
    // dfpData is adSlotIds from mobileHomeItems, so index 5 is the MPU4 entry.
    PooledAdManagerBannerView(
        dfpData[5],
        viewModel.adViewPool,
        Modifier.fillMaxWidth()
    )
}

// Mobile item 18, vertical card with a 0.75 ratio.
@Composable
private fun LazyItemScope.mobileHomeItem18Tall(
    content: ApiHome.ApiHomeContent?,
    router: Router,
    listings: List<String>,
) {
    // grid2 index 0; content can be null because grid2 is not filtered.
    VerticalCardView2(
        Modifier.padding(horizontal = Dimens.spacing),
        content?.toListingContent(),
        aspectRatio = 0.75f,
        onCardClick = remember(router, listings) { { item -> router.navigateToContent(item, listings) } },
    )
}

// Mobile item 18, horizontal card.
@Composable
private fun LazyItemScope.mobileHomeItem18Horizontal(
    content: ApiHome.ApiHomeContent?,
    router: Router,
    listings: List<String>,
) {
    HorizontalCardView(
        Modifier.padding(horizontal = Dimens.spacing),
        content?.toListingContent(),
        remember(router, listings) { { item -> router.navigateToContent(item, listings) } },
    )
}

// Mobile item 18, vertical card with default sizing.
@Composable
private fun LazyItemScope.mobileHomeItem18Vertical(
    content: ApiHome.ApiHomeContent?,
    router: Router,
    listings: List<String>,
) {
    // grid2 entries from index 2 on.
    VerticalCardView2(
        Modifier.padding(horizontal = Dimens.spacing),
        content?.toListingContent(),
        onCardClick = remember(router, listings) { { item -> router.navigateToContent(item, listings) } },
    )
}

// Mobile item 19, ad banner for the seventh ad unit.
@Composable
private fun LazyItemScope.mobileHomeItem19(
    dfpData: List<String>,
    viewModel: HomeViewModel,
) {
    // Index 6 is the MPU5 entry, the last of the seven.
    PooledAdManagerBannerView(
        dfpData[6],
        viewModel.adViewPool,
        Modifier.fillMaxWidth()
    )
}

// Mobile item 2, news card with related items.
@Composable
private fun LazyItemScope.mobileHomeItem2Related(
    content: ApiHome.ApiHomeContent,
    router: Router,
    listings: List<String>,
) {
    // Takes non-null content because grid1 is filtered before indexing; used only for grid1 index
    // 0.
    NewsCardRelatedView(
        Modifier.padding(horizontal = Dimens.spacing),
        content.toListingContent(),
        remember(router, listings) { { item -> router.navigateToContent(item, listings) } },
    )
}

// Mobile item 2, horizontal card.
@Composable
private fun LazyItemScope.mobileHomeItem2Horizontal(
    content: ApiHome.ApiHomeContent,
    router: Router,
    listings: List<String>,
) {
    // grid1 index 1, counting non-null contents only.
    HorizontalCardView(
        Modifier.padding(horizontal = Dimens.spacing),
        content.toListingContent(),
        remember(router, listings) { { item -> router.navigateToContent(item, listings) } },
    )
}

// Mobile item 2, second horizontal card.
@Composable
private fun LazyItemScope.mobileHomeItem2HorizontalSecond(
    content: ApiHome.ApiHomeContent,
    router: Router,
    listings: List<String>,
) {
    // grid1 entries from index 2 on; draws the same HorizontalCardView as index 1.
    HorizontalCardView(
        Modifier.padding(horizontal = Dimens.spacing),
        content.toListingContent(),
        remember(router, listings) { { item -> router.navigateToContent(item, listings) } },
    )
}

// Mobile item 20, category grid.
@Composable
private fun LazyItemScope.mobileHomeItem20(
    listingData: Grid,
    router: Router,
    listings: List<String>,
) {
    // The click lambda receives whatever DynamicCategorySection passes. navigateToContent resolves
    // ApiHomeContent, GenericBanner or ListingContent, and turns anything else into null.
    DynamicCategorySection(
        Modifier.padding(horizontal = Dimens.spacing),
        listingData,
        remember(router, listings) { { item -> router.navigateToContent(item, listings) } }
    )
}

// Mobile item 21, category grid.
@Composable
private fun LazyItemScope.mobileHomeItem21(
    listingData: Grid,
    router: Router,
    listings: List<String>,
) {
    DynamicCategorySection(
        Modifier.padding(horizontal = Dimens.spacing),
        listingData,
        remember(router, listings) { { item -> router.navigateToContent(item, listings) } },
    )
}

// Mobile item 22, category grid.
@Composable
private fun LazyItemScope.mobileHomeItem22(
    listingData: Grid,
    router: Router,
    listings: List<String>,
) {
    DynamicCategorySection(
        Modifier.padding(horizontal = Dimens.spacing),
        listingData,
        remember(router, listings) { { item -> router.navigateToContent(item, listings) } },
    )
}

// Item builders of the mobile home list: the card rows.

@Composable
private fun mobileHomeCardRowA(data: ListingContent, router: Router, contentList: List<String>, data2: ListingContent?) {
    // Both cards get weight 1f and split the row equally. The padding here covers all four sides,
    // unlike the horizontal-only padding of the other phone items.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Dimens.spacing),
        horizontalArrangement = Arrangement.spacedBy(Dimens.spacing),
        verticalAlignment = Alignment.Top
    ) {
        // These click lambdas are not remembered, so each recomposition of the row builds new
        // ones.
        VerticalCardView(
            modifier = Modifier.weight(1f),
            content = data,
            onCardClick = {
                router.navigateToContent(it, contentList)
            }
        )
        // Emitted even when data2 is null because card4 is absent, in which case this card
        // receives null content.
        VerticalCardView(
            modifier = Modifier.weight(1f),
            content = data2,
            onCardClick = {
                router.navigateToContent(it, contentList)
            }
        )
    }
}

/**
 * Three equally weighted cards in a row for tablets
 */
private fun LazyListScope.tabletThreeCardRow(
    row: Grid,
    router: Router,
    list: List<String>
) {
    // A single lazy item holds the whole row; nothing is drawn inside it when contents is null.
    item {
        Row(
            modifier = Modifier.padding(horizontal = Dimens.spacing),
            horizontalArrangement = Arrangement.spacedBy(Dimens.spacing),
            verticalAlignment = Alignment.Top
        ) {
            // Cards appear only when contents has more than three entries, and then only indices 0
            // to 2. With five contents the row shows three cards; with three or fewer it is empty.
            if ((row.contents?.size ?: 0) > 3) {
                // Each card gets weight 1f, so the three split the padded width equally; a null
                // entry gives a card with null content.
                row.contents?.subList(0, 3)?.forEach { card ->
                    VerticalCardView2(
                        modifier = Modifier.weight(1f),
                        content = card?.toListingContent(),
                        onCardClick = { router.navigateToContent(it, list) }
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
    list: List<String>
) {
    // One item with three parts of weight 1f: the news card and two columns of cards.
    item {
        Row(
            modifier = Modifier.padding(horizontal = Dimens.spacing),
            horizontalArrangement = Arrangement.spacedBy(Dimens.spacing),
            verticalAlignment = Alignment.Top
        ) {
            // News card for the fourth item (index 3)
            if ((row.contents?.size ?: 0) > 3) {
                // getOrNull(3) also skips the card when that entry is null, and then the two
                // columns split the row between them.
                row.contents?.getOrNull(3)?.let { card ->
                    TabletNewsCardView(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxWidth(),
                        content = card.toListingContent(),
                        ratio = 0.7f,
                        onCardClick = { router.navigateToContent(it, list) }
                    )
                }
            }

            // Holds indices 4 and 5, because the end of subList is exclusive, and fills only when
            // contents has at least seven entries. The column is emitted even when empty and still
            // takes its share of the width.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(Dimens.spacing),
                horizontalAlignment = Alignment.Start
            ) {
                if ((row.contents?.size ?: 0) > 6) {
                    row.contents?.subList(4, 6)?.forEach { card ->
                        VerticalCardView2(
                            modifier = Modifier,
                            content = card?.toListingContent(),
                            onCardClick = { router.navigateToContent(it, list) }
                        )
                    }
                }
            }

            // Holds indices 6 and 7, and fills only when contents has at least eight entries,
            // which subList(6, 8) needs.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(Dimens.spacing),
                horizontalAlignment = Alignment.Start
            ) {
                if ((row.contents?.size ?: 0) > 7) {
                    row.contents?.subList(6, 8)?.forEach { card ->
                        VerticalCardView2(
                            modifier = Modifier,
                            content = card?.toListingContent(),
                            onCardClick = { router.navigateToContent(it, list) }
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
    list: List<String>
) {
    // The featured card has weight 2f and the column 1f, so when both are present the featured
    // card gets two thirds of the width left after spacing.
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
                    content = featuredCard.toListingContent(),
                    onCardClick = { router.navigateToContent(it, list) }
                )
            }

            // Holds indices 1 and 2, and fills only when contents has more than three entries. If
            // the first entry is null, no featured card is drawn, and this column, the only
            // weighted child, takes the full width.
            Column(
                modifier = Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.spacedBy(Dimens.spacing),
                horizontalAlignment = Alignment.Start
            ) {
                if ((row.contents?.size ?: 0) > 3) {
                    row.contents?.subList(1, 3)?.forEachIndexed { _, card ->
                        VerticalCardView2(
                            modifier = Modifier,
                            content = card?.toListingContent(),
                            onCardClick = { router.navigateToContent(it, list) }
                        )
                    }
                }
            }
        }
    }
}

// Tablet home row with the three dynamic category widgets side by side, each taking equal width
@Composable
private fun tabletHomeItem8(
    home: ApiHome?,
    router: Router,
    newsIds: List<String>
) {
    // The same value serves as outer padding and as the gap between widgets.
    val pad = Dimens.spacing
    Row(
        modifier = Modifier.padding(horizontal = pad),
        horizontalArrangement = Arrangement.spacedBy(pad),
        verticalAlignment = Alignment.Top
    ) {
        // Missing widgets are skipped, and the present ones share the weights: two widgets get
        // half each and one gets the whole row. The it inside the click lambda is the tapped item,
        // not the Grid.
        home?.dynamicCategoryWidget1?.let {
            DynamicCategorySection(Modifier.weight(1f), it) { router.navigateToContent(it, newsIds) }
        }
        home?.dynamicCategoryWidget2?.let {
            DynamicCategorySection(Modifier.weight(1f), it) { router.navigateToContent(it, newsIds) }
        }
        home?.dynamicCategoryWidget3?.let {
            DynamicCategorySection(Modifier.weight(1f), it) { router.navigateToContent(it, newsIds) }
        }
    }
}

/**
 * With home null, the preview shows only what mobileHomeItems emits without data: the ad items,
 * the empty banner column, and the card1 and card2 items with null content.
 */
@Preview
@Composable
private fun Preview() {
    MobileHome(
        viewModel = hiltViewModel(),
        home = null,
        router = RouterImpl(rememberNavController())
    )
}
