package com.solrinix.ntv.screens.home.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.solrinix.ntv.data.local.model.ListingContent
import com.solrinix.ntv.data.remote.apimodel.home.ApiHome.ApiHomeContent
import com.solrinix.ntv.navigation.Router
import com.solrinix.ntv.screens.home.HomeViewModel
import com.solrinix.ntv.ui.components.ads.PooledAdManagerBannerView

import dimens.Dimens

// Item builders of the mobile home list: the card rows, horizontal cards, news cards and the ad banner.

@Composable
private fun mobileHomeCardRowA(data: ListingContent, router: Router, contentList: List<ApiHomeContent>, data2: ListingContent) {
    // Padding applies on all four sides and spacedBy adds one gap between the cards, so each card
    // gets (row width − 3 × screenPadding) / 2. Top alignment keeps cards of unequal height lined
    // up at their top edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Dimens.spacing),
        horizontalArrangement = Arrangement.spacedBy(Dimens.spacing),
        verticalAlignment = Alignment.Top
    ) {
        // Equal weights split the remaining width evenly between the two cards. Both cards pass
        // the same contentList to the router, not only the clicked item.
        VerticalCardView(
            modifier = Modifier.weight(1f),
            data = data,
            onClick = {
                router.navigateToContent(it, contentList)
            }
        )
        VerticalCardView(
            modifier = Modifier.weight(1f),
            data = data2,
            onClick = {
                router.navigateToContent(it, contentList)
            }
        )
    }
}

@Composable
private fun mobileHomeHorizontalCardA(data: ApiHomeContent, router: Router, contentList: List<ApiHomeContent>) {
    // Only horizontal padding is set, so this item adds no vertical spacing of its own. The
    // ListingContent conversion is not remembered, so it runs again on every recomposition.
    HorizontalCardView(
        modifier = Modifier.padding(horizontal = Dimens.spacing),
        data = data.toListingContent(),
        onClick = {
            router.navigateToContent(it, contentList)
        }
    )
}

@Composable
private fun mobileHomeHorizontalCardB(data: ApiHomeContent, router: Router, contentList: List<ApiHomeContent>) {
    HorizontalCardView(
        modifier = Modifier.padding(horizontal = Dimens.spacing),
        data = data.toListingContent(),
        onClick = {
            router.navigateToContent(it, contentList)
        }
    )
}

// The third entry of the list is the ad unit shown in this slot.
@Composable
private fun mobileHomeAdBanner(adUnits: List<String>, viewModel: HomeViewModel) {
    // adUnits must hold at least three entries, because a shorter list throws
    // IndexOutOfBoundsException here. The banner view is taken from the view model's pool rather
    // than built in this composable.
    PooledAdManagerBannerView(
        adUnitId = adUnits[2],
        pool = viewModel.adViewPool,
        modifier = Modifier.fillMaxWidth()
    )
}

@Composable
private fun mobileHomeNewsCardA(data: ApiHomeContent, router: Router, contentList: List<ApiHomeContent>) {
    NewsCardRelatedView(
        modifier = Modifier.padding(horizontal = Dimens.spacing),
        data = data.toListingContent(),
        onClick = {
            router.navigateToContent(it, contentList)
        }
    )
}

@Composable
private fun mobileHomeHorizontalCardC(data: ApiHomeContent, router: Router, contentList: List<ApiHomeContent>) {
    HorizontalCardView(
        modifier = Modifier.padding(horizontal = Dimens.spacing),
        data = data.toListingContent(),
        onClick = {
            router.navigateToContent(it, contentList)
        }
    )
}

@Composable
private fun mobileHomeHorizontalCardD(data: ApiHomeContent, router: Router, contentList: List<ApiHomeContent>) {
    HorizontalCardView(
        modifier = Modifier.padding(horizontal = Dimens.spacing),
        data = data.toListingContent(),
        onClick = {
            router.navigateToContent(it, contentList)
        }
    )
}

@Composable
private fun mobileHomeCardRowB(data: ListingContent, router: Router, contentList: List<ApiHomeContent>, data2: ListingContent) {
    // This is the same layout as mobileHomeCardRowA, so each card again gets (row width − 3 ×
    // screenPadding) / 2.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Dimens.spacing),
        horizontalArrangement = Arrangement.spacedBy(Dimens.spacing),
        verticalAlignment = Alignment.Top
    ) {
        VerticalCardView(
            modifier = Modifier.weight(1f),
            data = data,
            onClick = {
                router.navigateToContent(it, contentList)
            }
        )
        VerticalCardView(
            modifier = Modifier.weight(1f),
            data = data2,
            onClick = {
                router.navigateToContent(it, contentList)
            }
        )
    }
}

@Composable
private fun mobileHomeHorizontalCardE(data: ApiHomeContent, router: Router, contentList: List<ApiHomeContent>) {
    HorizontalCardView(
        modifier = Modifier.padding(horizontal = Dimens.spacing),
        data = data.toListingContent(),
        onClick = {
            router.navigateToContent(it, contentList)
        }
    )
}

@Composable
private fun mobileHomeHorizontalCardF(data: ApiHomeContent, router: Router, contentList: List<ApiHomeContent>) {
    HorizontalCardView(
        modifier = Modifier.padding(horizontal = Dimens.spacing),
        data = data.toListingContent(),
        onClick = {
            router.navigateToContent(it, contentList)
        }
    )
}

@Composable
private fun mobileHomeNewsCardB(data: ApiHomeContent, router: Router, contentList: List<ApiHomeContent>) {
    NewsCardRelatedView(
        modifier = Modifier.padding(horizontal = Dimens.spacing),
        data = data.toListingContent(),
        onClick = {
            router.navigateToContent(it, contentList)
        }
    )
}
