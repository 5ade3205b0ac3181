/*
 * Renders one home-screen category widget as a single column: an optional title, a horizontally
 * scrolling row of category links, a divider, an optional spotlight card, then the widget's
 * content list. Category links pass their path to the router, and every news card reports taps
 * through onNewsClick with its converted ListingContent. When isTablet() is true the contents go
 * into a two-column grid; otherwise they are stacked directly in the column. Each section reads
 * nullable widget fields and skips or blanks out whatever is missing.
 */
package com.solrinix.ntv.screens.home.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.solrinix.ntv.data.local.model.ListingContent
import com.solrinix.ntv.data.local.model.NewsCardType
import com.solrinix.ntv.data.remote.apimodel.home.ApiHome
import com.solrinix.ntv.navigation.Router
import com.solrinix.ntv.ui.theme.typography
import com.solrinix.ntv.util.isTablet

import com.solrinix.ntv.ui.theme.listCategoryWidget
import com.solrinix.ntv.ui.theme.listCategoryWidgetItems
import dimens.Dimens

/**
 * The getter reads Dimens.spacing on every access instead of storing the value once.
 */
private val spacing: Dp
    get() = Dimens.spacing

@Composable
fun CategoryWidget(
    widget: ApiHome.CategoryWidget,
    router: Router,
    onNewsClick: (ListingContent?) -> Unit
) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(vertical = 20.dp),
        verticalArrangement = Arrangement.spacedBy(spacing),
        horizontalAlignment = Alignment.Start
    ) {
        val title = widget.title
        // Null or empty titles are skipped, but a title of only spaces is still shown.
        if (!title.isNullOrEmpty()) {
            Text(
                text = title,
                color = MaterialTheme.colorScheme.primary,
                style = typography.listCategoryWidget
            )
        }

        val navigationCategories = widget.navigationCategories
        if (!navigationCategories.isNullOrEmpty()) {
            Row(
                modifier = Modifier.horizontalScroll(rememberScrollState()),
                verticalAlignment = Alignment.Top,

                horizontalArrangement = Arrangement.spacedBy(spacing)
            ) {
                // A null category still draws an empty label and a divider, and tapping it does
                // nothing because there is no path. A divider also follows the last item.
                navigationCategories.forEach { category ->
                    Text(
                        text = category?.title ?: "",
                        modifier = Modifier.clickable { category?.path?.let(router::goCategory) },
                        color = MaterialTheme.colorScheme.primary,
                        style = typography.listCategoryWidgetItems
                    )

                    VerticalDivider(
                        modifier = Modifier.height(20.dp),
                        color = MaterialTheme.colorScheme.primary
                    )
                }
            }
        }

        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.outlineVariant
        )

        widget.spotlightContent?.let {
            NewsCard(
                content = it.toListingContent(),
                cardType = NewsCardType.SpotCard,
                onCardClick = onNewsClick
            )

        }

        if (isTablet()) {
            // The 1000dp cap gives the grid a finite height, and any contents taller than that
            // scroll inside the grid.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier.heightIn(max = 1000.dp),
                verticalArrangement = Arrangement.spacedBy(spacing),
                horizontalArrangement = Arrangement.spacedBy(spacing)
            ) {
                // The count is 0 when contents is null. getOrNull passes null to NewsCard for a
                // null entry instead of throwing.
                items(widget.contents?.size ?: 0) { index ->
                    val content = widget.contents?.getOrNull(index)
                    NewsCard(
                        content = content?.toListingContent(),
                        cardType = NewsCardType.GridCard1,
                        onCardClick = onNewsClick
                    )
                }
            }
        } else {
            // Unlike the grid, this branch composes every card at once, and null entries reach
            // NewsCard as null content.
            widget.contents?.forEach {
                NewsCard(
                    content = it?.toListingContent(),
                    cardType = NewsCardType.GridCard1,
                    onCardClick = onNewsClick
                )
            }
        }
    }
}
