package com.solrinix.ntv.screens.category

import ads.getAdData
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.solrinix.ntv.data.local.model.PageType
import com.solrinix.ntv.data.remote.apimodel.home.ApiHome
import com.solrinix.ntv.data.remote.apimodel.main.Resource
import com.solrinix.ntv.navigation.Router
import com.solrinix.ntv.navigation.navigateToDetail
import com.solrinix.ntv.screens.home.components.DynamicCategorySection
import com.solrinix.ntv.screens.home.components.HorizontalCardView
import com.solrinix.ntv.screens.home.components.HorizontalCardView2
import com.solrinix.ntv.screens.home.components.HorizontalCardView3
import com.solrinix.ntv.screens.home.components.TeamsWidget
import com.solrinix.ntv.screens.home.components.VerticalCardView2
import com.solrinix.ntv.screens.home.components.VerticalCardView3
import com.solrinix.ntv.ui.components.ErrorView
import com.solrinix.ntv.ui.components.LoadingView
import com.solrinix.ntv.ui.components.ads.AdBannerView
import com.solrinix.ntv.ui.theme.categorySectionTitle
import com.solrinix.ntv.ui.theme.listItemLargeBold
import styles.galleryBackground
import com.solrinix.ntv.ui.theme.typography
import dimens.Dimens

@ExperimentalMaterial3Api
@Composable
fun CategoryListing(
    modifier: Modifier = Modifier,
    router: Router,
    values: PaddingValues = PaddingValues(0.dp),
    list: Resource<ApiHome>,
    pageType: PageType,
    urlPath: String = "",
    title: String = ""
) {
    if (list is Resource.Success) {
        // A Success with null data shows ErrorView instead of an empty list. The trailing lambda
        // is empty, so the error view's action does nothing here.
        list.data?.let { apiHome ->
            val categorySortedNews = apiHome.getCategorySortedNews()
            // The page's tournament bar teams for TeamsWidget; a page without one shows none.
            val teamsNews = apiHome.tournamentBar?.standings.orEmpty()
            // Null entries are kept as null ids, so position i in newsIds always matches position
            // i in categorySortedNews. Every card's click passes this same list to
            // navigateToDetail, including the gallery and grid cards, whose items are not taken
            // from it.
            val newsIds = categorySortedNews.map { it?.id }

            // The caller's padding is applied first, then horizontal Dimens.spacing on top, so
            // both insets add up.
            LazyColumn(
                modifier = modifier
                    .padding(values)
                    .padding(horizontal = Dimens.spacing),
                contentPadding = PaddingValues(bottom = 100.dp),
                verticalArrangement = Arrangement.spacedBy(Dimens.spacing)
            ) {
                // The teams widget is always the first item, even when the sorted list is empty.
                item { TeamsWidget(teamsNews, router) }
                // The slot names LDB, MPU1, MPU2 and MPU3 go to getAdData together with urlPath,
                // title and pageType. Reordering these items moves the slot on screen but does not
                // change its name.
                item { AdBannerView(adUnitId = getAdData(urlPath, title, "LDB", pageType)) }
                // getOrNull turns a short list into skipped slots instead of an index exception.
                // Only the indices that exist get an item.
                categorySortedNews.getOrNull(0)?.let { content ->
                    item {
                        VerticalCardView2(
                            modifier = Modifier.fillMaxWidth(),
                            content = content,
                            onCardClick = { router.navigateToDetail(it, newsIds) }
                        )
                    }
                }
                // This item is always added, even when indices 1 and 2 are missing. In that case
                // it renders an empty row that still takes 20dp of vertical padding.
                item {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 10.dp),
                        horizontalArrangement = Arrangement.spacedBy(Dimens.spacing)
                    ) {
                        // Each card has weight 1. If only one of the pair exists, it fills the
                        // whole row instead of half.
                        categorySortedNews.getOrNull(1)?.let { content ->
                            VerticalCardView2(
                                modifier = Modifier.weight(1f),
                                content = content,
                                largeTitle = true,
                                onCardClick = { router.navigateToDetail(it, newsIds) }
                            )
                        }
                        categorySortedNews.getOrNull(2)?.let { content ->
                            VerticalCardView2(
                                modifier = Modifier.weight(1f),
                                content = content,
                                largeTitle = true,
                                onCardClick = { router.navigateToDetail(it, newsIds) }
                            )
                        }
                    }
                }
                item { AdBannerView(adUnitId = getAdData(urlPath, title, "MPU1", pageType)) }
                // Indices 3-5 each get their own lazy item, so a missing story removes the whole
                // slot and its spacing.
                categorySortedNews.getOrNull(3)?.let { content ->
                    item {
                        HorizontalCardView3(
                            modifier = Modifier.fillMaxWidth(),
                            content = content,
                            onCardClick = { router.navigateToDetail(it, newsIds) }
                        )
                    }
                }
                categorySortedNews.getOrNull(4)?.let { content ->
                    item {
                        HorizontalCardView3(
                            modifier = Modifier.fillMaxWidth(),
                            content = content,
                            onCardClick = { router.navigateToDetail(it, newsIds) }
                        )
                    }
                }
                categorySortedNews.getOrNull(5)?.let { content ->
                    item {
                        HorizontalCardView3(
                            modifier = Modifier.fillMaxWidth(),
                            content = content,
                            onCardClick = { router.navigateToDetail(it, newsIds) }
                        )
                    }
                }
                // Like the first pair row, this item is added even when indices 6 and 7 are both
                // missing.
                item {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 10.dp),
                        horizontalArrangement = Arrangement.spacedBy(Dimens.spacing)
                    ) {
                        categorySortedNews.getOrNull(6)?.let { content ->
                            VerticalCardView2(
                                modifier = Modifier.weight(1f),
                                content = content,
                                largeTitle = true,
                                onCardClick = { router.navigateToDetail(it, newsIds) }
                            )
                        }
                        categorySortedNews.getOrNull(7)?.let { content ->
                            VerticalCardView2(
                                modifier = Modifier.weight(1f),
                                content = content,
                                largeTitle = true,
                                onCardClick = { router.navigateToDetail(it, newsIds) }
                            )
                        }
                    }
                }
                item { AdBannerView(adUnitId = getAdData(urlPath, title, "MPU2", pageType)) }
                // The gallery block is added only when categoryWidget is non-null. An empty
                // contents list still shows the header on the gallery background.
                apiHome.photoGalleryWidget?.let { widget ->
                    item {
                        Column(
                            modifier = Modifier.background(galleryBackground).padding(10.dp),
                            verticalArrangement = Arrangement.spacedBy(Dimens.spacing)
                        ) {
                            // The header text is fixed and not taken from the widget.
                            Text(
                                text = "GALERİ",
                                style = typography.listItemLargeBold,
                                color = Color.White
                            )
                            // All gallery cards are composed inside one lazy item, so the whole
                            // widget is built at once however many contents it holds. Null entries
                            // are passed on as null content, not skipped.
                            widget.contents?.forEach { content ->
                                VerticalCardView2(
                                    modifier = Modifier.fillMaxWidth(),
                                    content = content?.toListingContent(),
                                    onCardClick = { router.navigateToDetail(it, newsIds) }
                                )
                            }
                        }
                    }
                }
                // The two grid sections are independent. Either one can be null without affecting
                // the MPU3 ad between them.
                apiHome.dynamicCategoryWidget1?.let { grid ->
                    item {
                        DynamicCategorySection(
                            modifier = Modifier.fillMaxWidth(),
                            grid = grid,
                            onItemClicked = { router.navigateToDetail(it, newsIds) }
                        )
                    }
                }
                item { AdBannerView(adUnitId = getAdData(urlPath, title, "MPU3", pageType)) }
                apiHome.dynamicCategoryWidget2?.let { grid ->
                    item {
                        DynamicCategorySection(
                            modifier = Modifier.fillMaxWidth(),
                            grid = grid,
                            onItemClicked = { router.navigateToDetail(it, newsIds) }
                        )
                    }
                }
            }
        } ?: ErrorView { }
    } else if (list is Resource.Error) {
        ErrorView { }
    }

    // This check sits outside the Success/Error branch. Since a Resource is only one of these at a
    // time, the loading view never shows alongside the list or the error.
    if (list is Resource.Loading) {
        LoadingView()
    }
}

@ExperimentalMaterial3Api
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TabletCategoryListing(
    modifier: Modifier = Modifier,
    router: Router,
    values: PaddingValues = PaddingValues(0.dp),
    list: Resource<ApiHome>,
    pageType: PageType,
    urlPath: String = "",
    title: String = ""
) {
    // This mirrors CategoryListing, with a tablet arrangement and no teams widget or mid-list ads.
    if (list is Resource.Success) {
        list.data?.let { apiHome ->
            val categorySortedNews = apiHome.getCategorySortedNews()
            // This keeps one id per position, nulls included, matching categorySortedNews. Every
            // card below gets this same list on click.
            val newsIds = categorySortedNews.map { it?.id }

            LazyColumn(
                modifier = modifier
                    .padding(values)
                    .padding(horizontal = Dimens.spacing),
                contentPadding = PaddingValues(bottom = 100.dp),
                verticalArrangement = Arrangement.spacedBy(Dimens.spacing),
            ) {
                item { AdBannerView(adUnitId = getAdData(urlPath, title, "LDB", pageType)) }
                item {
                    // The weights split the row 2:1:1, so the first story takes half the width and
                    // each column a quarter, less the two Dimens.spacing gaps.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(Dimens.spacing)
                    ) {
                        categorySortedNews.getOrNull(0)?.let { content ->
                            VerticalCardView3(
                                modifier = Modifier.weight(2f),
                                content = content,
                                onCardClick = { router.navigateToDetail(it, newsIds) }
                            )
                        }
                        (list as Resource.Success<ApiHome>?)?.data?.grid1
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.spacedBy(Dimens.spacing)
                        ) {
                            categorySortedNews.getOrNull(1)?.let { content ->
                                VerticalCardView2(
                                    modifier = Modifier,
                                    content = content,
                                    onCardClick = { router.navigateToDetail(it, newsIds) }
                                )
                            }
                            categorySortedNews.getOrNull(2)?.let { content ->
                                VerticalCardView2(
                                    modifier = Modifier,
                                    content = content,
                                    onCardClick = { router.navigateToDetail(it, newsIds) }
                                )
                            }
                        }
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.spacedBy(Dimens.spacing)
                        ) {
                            categorySortedNews.getOrNull(3)?.let { content ->
                                VerticalCardView2(
                                    modifier = Modifier,
                                    content = content,
                                    onCardClick = { router.navigateToDetail(it, newsIds) }
                                )
                            }
                            categorySortedNews.getOrNull(4)?.let { content ->
                                VerticalCardView2(
                                    modifier = Modifier,
                                    content = content,
                                    onCardClick = { router.navigateToDetail(it, newsIds) }
                                )
                            }
                        }
                    }
                }
                // The tablet layout takes the slots out of index order: 0-4 in the top row, then 9
                // and 10, then 5-8, then 14, then 16. Indices 11, 12, 13, 15 and anything past 16
                // are never shown here.
                categorySortedNews.getOrNull(9)?.let { content ->
                    item {
                        HorizontalCardView3(
                            modifier = Modifier.fillMaxWidth(),
                            content = content,
                            onCardClick = { router.navigateToDetail(it, newsIds) }
                        )
                    }
                }
                categorySortedNews.getOrNull(10)?.let { content ->
                    item {
                        HorizontalCardView3(
                            modifier = Modifier.fillMaxWidth(),
                            content = content,
                            onCardClick = { router.navigateToDetail(it, newsIds) }
                        )
                    }
                }
                item {
                    // Each of the four cards has weight 1, so the row is split into quarters.
                    // Missing indices give the remaining cards a wider share.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 10.dp),
                        horizontalArrangement = Arrangement.spacedBy(Dimens.spacing)
                    ) {
                        categorySortedNews.getOrNull(5)?.let { content ->
                            VerticalCardView2(
                                modifier = Modifier.weight(1f),
                                content = content,
                                onCardClick = { router.navigateToDetail(it, newsIds) }
                            )
                        }
                        categorySortedNews.getOrNull(6)?.let { content ->
                            VerticalCardView2(
                                modifier = Modifier.weight(1f),
                                content = content,
                                onCardClick = { router.navigateToDetail(it, newsIds) }
                            )
                        }
                        categorySortedNews.getOrNull(7)?.let { content ->
                            VerticalCardView2(
                                modifier = Modifier.weight(1f),
                                content = content,
                                onCardClick = { router.navigateToDetail(it, newsIds) }
                            )
                        }
                        categorySortedNews.getOrNull(8)?.let { content ->
                            VerticalCardView2(
                                modifier = Modifier.weight(1f),
                                content = content,
                                onCardClick = { router.navigateToDetail(it, newsIds) }
                            )
                        }
                    }
                }
                categorySortedNews.getOrNull(14)?.let { content ->
                    item {
                        HorizontalCardView3(
                            modifier = Modifier.fillMaxWidth(),
                            content = content,
                            onCardClick = { router.navigateToDetail(it, newsIds) }
                        )
                    }
                }
                apiHome.photoGalleryWidget?.let { widget ->
                    item {
                        Column(
                            modifier = Modifier.background(galleryBackground).padding(10.dp),
                            verticalArrangement = Arrangement.spacedBy(Dimens.spacing)
                        ) {
                            Text(
                                text = "GALERİ",
                                style = typography.listItemLargeBold,
                                color = Color.White
                            )
                            widget.contents?.forEach { content ->
                                VerticalCardView2(
                                    modifier = Modifier.fillMaxWidth(),
                                    content = content?.toListingContent(),
                                    onCardClick = { router.navigateToDetail(it, newsIds) }
                                )
                            }
                        }
                    }
                }
                categorySortedNews.getOrNull(16)?.let { content ->
                    item {
                        HorizontalCardView3(
                            modifier = Modifier.fillMaxWidth(),
                            content = content,
                            onCardClick = { router.navigateToDetail(it, newsIds) }
                        )
                    }
                }
                apiHome.dynamicCategoryWidget1?.let { grid ->
                    item {
                        // The title falls back from the category title to the grid's own title,
                        // then to "Kategori". It is prefixed with "| ".
                        Text(
                            modifier = Modifier
                                .padding(horizontal = 0.dp, vertical = Dimens.spacing)
                                .fillMaxWidth(),
                            text = "| ${grid.category?.title ?: grid.title ?: "Kategori"}",
                            color = MaterialTheme.colorScheme.primary,
                            style = typography.categorySectionTitle,
                        )
                    }
                    item {
                        // With at most two items per row and weight 1 on each, cards pair up side
                        // by side. An odd last card fills its row alone.
                        FlowRow(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(Dimens.spacing),
                            verticalArrangement = Arrangement.spacedBy(Dimens.spacing),
                            maxItemsInEachRow = 2
                        ) {
                            grid.contents?.forEach { source ->
                                HorizontalCardView(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .weight(1f),
                                    content = source?.toListingContent(),
                                    onCardClick = { router.navigateToDetail(it, newsIds) }
                                )
                            }
                        }
                    }
                }
            }
        } ?: ErrorView { }
    } else if (list is Resource.Error) {
        ErrorView { }
    }

    if (list is Resource.Loading) {
        LoadingView()
    }
}

@ExperimentalMaterial3Api
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TabletGalleryListing(
    modifier: Modifier = Modifier,
    router: Router,
    values: PaddingValues = PaddingValues(0.dp),
    list: Resource<ApiHome>,
    pageType: PageType,
    urlPath: String = "",
    title: String = ""
) {
    // Gallery pages use the card1, list1, grid1 and grid2 blocks, then list every sorted story.
    if (list is Resource.Success) {
        list.data?.let { apiHome ->
            val newsIds = apiHome.newsIds

            LazyColumn(
                modifier = modifier
                    .padding(values)
                    .padding(horizontal = Dimens.spacing),
                contentPadding = PaddingValues(bottom = 100.dp),
                verticalArrangement = Arrangement.spacedBy(Dimens.spacing)
            ) {
                item { AdBannerView(adUnitId = getAdData(urlPath, title, "LDB", pageType)) }
                item {
                    // With weights 2 and 1, card1 gets two thirds of the row and list1's column
                    // one third. If card1 is null, the column takes the full width.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(Dimens.spacing)
                    ) {
                        // card1 and list1 are read through this cast value, while the rows below
                        // read apiHome directly.
                        val success = list as Resource.Success<ApiHome>?
                        success?.data?.card1?.let { card ->
                            VerticalCardView3(
                                modifier = Modifier.weight(2f),
                                content = card.toListingContent(),
                                onCardClick = { router.navigateToDetail(it, newsIds) }
                            )
                        }
                        val list1 = success?.data?.list1
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.spacedBy(Dimens.spacing)
                        ) {
                            // Null entries are skipped here, unlike in the gallery and grid loops,
                            // which pass null content through.
                            list1?.contents?.forEach { source ->
                                source?.let { content ->
                                    HorizontalCardView2(
                                        modifier = Modifier,
                                        content = content.toListingContent(),
                                        onCardClick = { router.navigateToDetail(it, newsIds) }
                                    )
                                }
                            }
                        }
                    }
                }
                item {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 10.dp),
                        horizontalArrangement = Arrangement.spacedBy(Dimens.spacing)
                    ) {
                        // Every grid1 entry goes into a single Row with equal weight, with no
                        // wrapping. Ten entries give each card a tenth of the width.
                        apiHome.grid1?.contents?.forEach { content ->
                            VerticalCardView2(
                                modifier = Modifier.weight(1f),
                                content = content?.toListingContent(),
                                largeTitle = true,
                                onCardClick = { router.navigateToDetail(it, newsIds) }
                            )
                        }
                    }
                }
                item {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 10.dp),
                        horizontalArrangement = Arrangement.spacedBy(Dimens.spacing)
                    ) {
                        // grid2 behaves like grid1: one unwrapped row with equal weights.
                        apiHome.grid2?.contents?.forEach { content ->
                            VerticalCardView2(
                                modifier = Modifier.weight(1f),
                                content = content?.toListingContent(),
                                largeTitle = true,
                                onCardClick = { router.navigateToDetail(it, newsIds) }
                            )
                        }
                    }
                }
                // Each non-null story becomes its own lazy item, so long lists are composed on
                // demand. Null entries are dropped, but newsIds is built separately and is
                // unaffected.
                apiHome.getCategorySortedNews().filterNotNull().forEach { content ->
                    item {
                        HorizontalCardView3(
                            modifier = Modifier.fillMaxWidth(),
                            content = content,
                            onCardClick = { router.navigateToDetail(it, newsIds) }
                        )
                    }
                }
                apiHome.dynamicCategoryWidget1?.let { grid ->
                    item {
                        Text(
                            modifier = Modifier
                                .padding(horizontal = 0.dp, vertical = Dimens.spacing)
                                .fillMaxWidth(),
                            text = "| ${grid.category?.title ?: grid.title ?: "Kategori"}",
                            color = MaterialTheme.colorScheme.primary,
                            style = typography.categorySectionTitle,
                        )
                    }
                    item {
                        FlowRow(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(Dimens.spacing),
                            verticalArrangement = Arrangement.spacedBy(Dimens.spacing),
                            maxItemsInEachRow = 2
                        ) {
                            grid.contents?.forEach { source ->
                                HorizontalCardView(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .weight(1f),
                                    content = source?.toListingContent(),
                                    onCardClick = { router.navigateToDetail(it, newsIds) }
                                )
                            }
                        }
                    }
                }
            }
        } ?: ErrorView { }
    } else if (list is Resource.Error) {
        ErrorView { }
    }

    if (list is Resource.Loading) {
        LoadingView()
    }
}
