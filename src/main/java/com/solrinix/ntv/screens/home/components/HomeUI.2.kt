package com.solrinix.ntv.screens.home.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.solrinix.ntv.data.local.model.ListingContent
import com.solrinix.ntv.data.remote.apimodel.home.ApiHome
import com.solrinix.ntv.data.remote.apimodel.home.Grid
import com.solrinix.ntv.navigation.Router
import com.solrinix.ntv.screens.home.HomeViewModel
import com.solrinix.ntv.ui.components.ads.PooledAdManagerBannerView
import dimens.Dimens

// Item builders for the mobile home layout's lazy list: cards, ad banners and category grids.

// Mobile item 16, vertical card with a 0.75 ratio.
@Composable
private fun LazyItemScope.mobileHomeItem16Tall(
    content: ApiHome.ApiHomeContent?,
    router: Router,
    listings: List<ListingContent>,
) {
    // A null content is passed to the card as a null listing. The click callback is remembered,
    // keyed on router and listings, so it stays the same instance across recompositions and is
    // rebuilt only when either key changes.
    VerticalCardView2(
        Modifier.padding(horizontal = Dimens.spacing),
        content?.toListingContent(),
        aspectRatio = 0.75f,
        onItemClick = remember(router, listings) { { item -> router.navigate(item, listings) } },
    )
}

// Mobile item 16, vertical card with default sizing.
@Composable
private fun LazyItemScope.mobileHomeItem16Vertical(
    content: ApiHome.ApiHomeContent?,
    router: Router,
    listings: List<ListingContent>,
) {
    VerticalCardView2(
        Modifier.padding(horizontal = Dimens.spacing),
        content?.toListingContent(),
        onItemClick = remember(router, listings) { { item -> router.navigate(item, listings) } },
    )
}

// Mobile item 16, horizontal card.
@Composable
private fun LazyItemScope.mobileHomeItem16Horizontal(
    content: ApiHome.ApiHomeContent?,
    router: Router,
    listings: List<ListingContent>,
) {
    // The callback is passed by position here, not by name as in the vertical cards, so it must
    // stay the third argument.
    HorizontalCardView(
        Modifier.padding(horizontal = Dimens.spacing),
        content?.toListingContent(),
        remember(router, listings) { { item -> router.navigate(item, listings) } },
    )
}

// Mobile item 17, ad banner for the sixth ad unit.
@Composable
private fun LazyItemScope.mobileHomeItem17(
    dfpData: List<String>,
    viewModel: HomeViewModel,
) {
    // Reads the sixth entry, so dfpData must hold at least six ad unit strings, or this throws
    // IndexOutOfBoundsException while composing the list item. The banner view comes from the view
    // model's adViewPool.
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
    listings: List<ListingContent>,
) {
    VerticalCardView2(
        Modifier.padding(horizontal = Dimens.spacing),
        content?.toListingContent(),
        aspectRatio = 0.75f,
        onItemClick = remember(router, listings) { { item -> router.navigate(item, listings) } },
    )
}

// Mobile item 18, horizontal card.
@Composable
private fun LazyItemScope.mobileHomeItem18Horizontal(
    content: ApiHome.ApiHomeContent?,
    router: Router,
    listings: List<ListingContent>,
) {
    HorizontalCardView(
        Modifier.padding(horizontal = Dimens.spacing),
        content?.toListingContent(),
        remember(router, listings) { { item -> router.navigate(item, listings) } },
    )
}

// Mobile item 18, vertical card with default sizing.
@Composable
private fun LazyItemScope.mobileHomeItem18Vertical(
    content: ApiHome.ApiHomeContent?,
    router: Router,
    listings: List<ListingContent>,
) {
    VerticalCardView2(
        Modifier.padding(horizontal = Dimens.spacing),
        content?.toListingContent(),
        onItemClick = remember(router, listings) { { item -> router.navigate(item, listings) } },
    )
}

// Mobile item 19, ad banner for the seventh ad unit.
@Composable
private fun LazyItemScope.mobileHomeItem19(
    dfpData: List<String>,
    viewModel: HomeViewModel,
) {
    // Reads the seventh entry, so dfpData must hold at least seven ad unit strings, or this throws
    // IndexOutOfBoundsException.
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
    listings: List<ListingContent>,
) {
    // Unlike the item 16 and 18 builders, content is non-null here, so toListingContent is called
    // directly with no null check.
    NewsCardRelatedView(
        Modifier.padding(horizontal = Dimens.spacing),
        content.toListingContent(),
        remember(router, listings) { { item -> router.navigate(item, listings) } },
    )
}

// Mobile item 2, horizontal card.
@Composable
private fun LazyItemScope.mobileHomeItem2Horizontal(
    content: ApiHome.ApiHomeContent,
    router: Router,
    listings: List<ListingContent>,
) {
    HorizontalCardView(
        Modifier.padding(horizontal = Dimens.spacing),
        content.toListingContent(),
        remember(router, listings) { { item -> router.navigate(item, listings) } },
    )
}

// Mobile item 2, second horizontal card.
@Composable
private fun LazyItemScope.mobileHomeItem2HorizontalSecond(
    content: ApiHome.ApiHomeContent,
    router: Router,
    listings: List<ListingContent>,
) {
    HorizontalCardView(
        Modifier.padding(horizontal = Dimens.spacing),
        content.toListingContent(),
        remember(router, listings) { { item -> router.navigate(item, listings) } },
    )
}

// Mobile item 20, category grid.
@Composable
private fun LazyItemScope.mobileHomeItem20(
    listingData: Grid,
    router: Router,
    listings: List<ListingContent>,
) {
    // The grid goes to DynamicCategorySection as it is. A click inside it navigates with the same
    // listings list, through a callback remembered on router and listings.
    DynamicCategorySection(
        Modifier.padding(horizontal = Dimens.spacing),
        listingData,
        remember(router, listings) { { item -> router.navigate(item, listings) } }
    )
}

// Mobile item 21, category grid.
@Composable
private fun LazyItemScope.mobileHomeItem21(
    listingData: Grid,
    router: Router,
    listings: List<ListingContent>,
) {
    DynamicCategorySection(
        Modifier.padding(horizontal = Dimens.spacing),
        listingData,
        remember(router, listings) { { item -> router.navigate(item, listings) } },
    )
}

// Mobile item 22, category grid.
@Composable
private fun LazyItemScope.mobileHomeItem22(
    listingData: Grid,
    router: Router,
    listings: List<ListingContent>,
) {
    DynamicCategorySection(
        Modifier.padding(horizontal = Dimens.spacing),
        listingData,
        remember(router, listings) { { item -> router.navigate(item, listings) } },
    )
}
