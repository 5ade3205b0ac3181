package com.solrinix.ntv.screens.home.components

import ads.adSlot
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.solrinix.ntv.data.local.model.PageType
import com.solrinix.ntv.data.remote.apimodel.home.ApiHome
import com.solrinix.ntv.navigation.Router
import com.solrinix.ntv.navigation.navigateToDetail
import com.solrinix.ntv.screens.home.HomeViewModel
import com.solrinix.ntv.ui.components.ads.PooledAdManagerBannerView
import dimens.Dimens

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

    item {
        Column {
            // With no hero banner, the NTV1 ad beside it is also left out; a null home still emits
            // every item with null content, which the preview relies on.
            home?.heroBanner?.let { heroBanner ->
                HeroBannerView(heroBanner) { router.navigateToDetail(it, newsIds) }
                PooledAdManagerBannerView(adSlotIds[1], model.adViewPool, Modifier.fillMaxWidth())
            }
            home?.genericBanner?.let { banner ->
                GenericBannerView(banner = banner) { router.navigateToContent(it, newsIds) }
            }
        }
    }

    item {
        PooledAdManagerBannerView(adSlotIds[2], model.adViewPool, Modifier.fillMaxWidth())
    }

    item {
        HorizontalCardView2(
            Modifier.padding(horizontal = Dimens.spacing),
            home?.slider?.toListingContent()
        ) { router.navigateToDetail(it, newsIds) }
    }

    item {
        VerticalCardView2(
            Modifier.padding(horizontal = Dimens.spacing),
            home?.topSection?.toListingContent()
        ) { router.navigateToDetail(it, newsIds) }
    }

    item {
        PooledAdManagerBannerView(adSlotIds[3], model.adViewPool, Modifier.fillMaxWidth())
    }

    item {
        VerticalCardView2(
            Modifier.padding(horizontal = Dimens.spacing),
            home?.channels?.toListingContent()
        ) { router.navigateToDetail(it, newsIds) }
    }

    item {
        PooledAdManagerBannerView(adSlotIds[4], model.adViewPool, Modifier.fillMaxWidth())
    }

    mobileContentCardItem(home?.popularNews, router, newsIds)

    mobileSocialMediaItem(home?.socialMedia, router, newsIds)

    mobileContentItem(home?.photoGallery, router, newsIds)

    mobileGridItem(home?.video, router, newsIds)

    mobileGridRowItem(home?.genericGrid1, router, newsIds)

    mobileHorizontalCardItem(home?.genericContent1, router, newsIds)

    mobileListingPairItem(home?.genericContent2, router, newsIds, home?.genericContent3)

    // This receives the whole slot list rather than one id, so it depends on the list's length and
    // order too.
    mobileAdBannerItem(adSlotIds, model)

    mobileVerticalCardItem(home?.genericContent4, router, newsIds)

    mobileListingPairItem(home?.genericContent5, router, newsIds, home?.genericContent6)

    mobileHorizontalCardItem(home?.genericContent7, router, newsIds)

    mobileGridRowItem(home?.genericGrid2, router, newsIds)

    mobileGridItem(home?.specialLists, router, newsIds)
}

@Composable
fun MobileHome(
    modifier: Modifier = Modifier,
    viewModel: HomeViewModel,
    home: ApiHome?,
    router: Router,
) {
    // A null home or null id list gives an empty list, so navigation still receives a list.
    val newsIds = home?.newsIds.orEmpty()
    val slug = home?.slug
    // Order matters: each position is the placement read by index below (0 top banner, 1 under the
    // hero banner, 2 to 4 between sections), so reordering moves ads and at least five entries are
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

    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(bottom = 100.dp),
        verticalArrangement = Arrangement.spacedBy(Dimens.spacing)
    ) {
        mobileHomeItems(home, adSlotIds, viewModel, router, newsIds)
    }
}

@Composable
fun TabletHome(
    modifier: Modifier = Modifier,
    viewModel: HomeViewModel,
    home: ApiHome?,
    router: Router,
) {
    val newsIds = home?.newsIds.orEmpty()
    val horizontalPagerState = rememberPagerState(pageCount = { 2 })
    val slug = home?.slug
    // Tablet reads positions 0 to 6, one more after each section group, so this list must keep all
    // seven entries in this order.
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
        modifier = Modifier,
        contentPadding = PaddingValues(bottom = 56.dp),
        verticalArrangement = Arrangement.spacedBy(Dimens.spacing)
    ) {
        // An empty slot id skips its item entirely, so spacedBy adds no gap for a missing ad.
        adSlotIds.first().takeIf { it.isNotEmpty() }?.let {
            item { tabletAdBanner(it, model = viewModel) }

        }
        adSlotIds[1].takeIf { it.isNotEmpty() }?.let {
            // The generic banner shares the NTV1 slot here, so it is dropped whenever that slot id
            // is empty.
            item { tabletGenericBanner(banner = home?.genericBanner, adSlot = it, model = viewModel) }
        }

        tabletHomeHeaderItem(home, router, newsIds)

        adSlotIds[2].takeIf { it.isNotEmpty() }?.let {
            item { tabletAdBanner(it, model = viewModel) }
        }

        tabletContentItem(home?.popularNews, router, newsIds)

        adSlotIds[3].takeIf { it.isNotEmpty() }?.let {
            item { tabletAdBanner(it, model = viewModel) }
        }

        tabletSocialMediaItem(home?.socialMedia, router, newsIds)

        adSlotIds[4].takeIf { it.isNotEmpty() }?.let {
            item { tabletAdBanner(it, model = viewModel) }
        }

        tabletGridItem(home?.genericGrid1, router, newsIds)

        adSlotIds[5].takeIf { it.isNotEmpty() }?.let {
            item { tabletAdBanner(it, model = viewModel) }
        }

        tabletGridItem(home?.genericGrid2, router, newsIds)

        adSlotIds[6].takeIf { it.isNotEmpty() }?.let {
            item { tabletAdBanner(it, model = viewModel) }
        }

        tabletContentItem(home?.photoGallery, router, newsIds)
        tabletGridItem(home?.video, router, newsIds)
        tabletGridItem(home?.specialLists, router, newsIds)
    }
}

@Preview
@Composable
private fun Preview() {
    // A null home exercises the empty state without network data; the Hilt view model still
    // supplies the ad view pool.
    MobileHome(
        viewModel = hiltViewModel(),
        home = null,
        router = Router()
    )
}
