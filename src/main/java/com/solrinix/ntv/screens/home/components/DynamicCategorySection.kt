/*
 * Draws one home-screen category block from a Grid, with a phone layout and a tablet layout. The
 * phone layout shows a titled banner for the first content item, then a card that overlaps the
 * banner's lower edge and lists the remaining items as clickable titles. The tablet layout puts a
 * full-width title above a two-column lazy grid of cards that holds every item, including the
 * first. Both layouts convert the clicked item with toListingContent and pass it, possibly null,
 * to onItemClicked. Neither layout keeps any state; LocalContext is read only to build image
 * requests.
 */
package com.solrinix.ntv.screens.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.solrinix.ntv.data.local.model.ListingContent
import com.solrinix.ntv.data.remote.apimodel.home.Grid
import com.solrinix.ntv.ui.theme.categorySectionTitle
import com.solrinix.ntv.ui.theme.listItemLargeBold
import com.solrinix.ntv.ui.theme.typography
import dimens.Dimens
import theme.gradientBottom

@Composable
fun DynamicCategorySection(
    modifier: Modifier,
    grid: Grid,
    onItemClicked: (ListingContent?) -> Unit
) {
    val context = LocalContext.current

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The fallback order is grid.title, then the category's title, then the literal
        // "Kategori"; the tablet layout checks the two titles in the opposite order.
        val categoryTitle = grid.title ?: grid.category?.title ?: "Kategori"

        Text(
            text = "| $categoryTitle",
            modifier = Modifier
                .padding(vertical = Dimens.spacing),
            color = MaterialTheme.colorScheme.primary,
            style = typography.categorySectionTitle
        )

        // firstOrNull gives null both for a null or empty list and for a null first element, so in
        // those cases no banner is drawn, but the list card below is still laid out.
        grid.contents?.firstOrNull()?.let { bannerContent ->
            BoxWithConstraints(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onItemClicked(bannerContent.toListingContent()) }
                    .aspectRatio(1.782f),
                contentAlignment = Alignment.BottomCenter
            ) {
                // The gradient is built from the gradientBottom colours and is painted only by the
                // empty Box below.
                val gradient = Brush.verticalGradient(gradientBottom)

                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(bannerContent?.image?.image)
                        .crossfade(true)
                        .build(),
                    contentDescription = "Item Image",
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.Crop,
                    alignment = Alignment.Center
                )

                // Box children are drawn in order, so this box sits above the image and below the
                // title and badges. Its height is half the banner's maxHeight: a 360dp-wide banner
                // at ratio 1.782 is about 202dp tall, which gives about 101dp of gradient anchored
                // to the bottom.
                Box(
                    modifier = Modifier
                        .background(gradient)
                        .fillMaxWidth()
                        .height(maxHeight / 2),
                    contentAlignment = Alignment.BottomCenter,
                ) {
                }

                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The list card is pulled up 30dp over the banner, so the 40dp bottom padding
                    // keeps the title 10dp clear of it.
                    Text(
                        text = bannerContent?.title ?: "",
                        modifier = Modifier
                            .padding(horizontal = 20.dp, vertical = 40.dp),
                        color = Color.White,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = typography.listItemLargeBold,
                    )
                }

                // Badges come last, so they are drawn on top of the image, the gradient and the
                // title.
                bannerContent?.badges?.let {
                    BadgeView(it)
                }
            }
        }

        // Pulled up so the list card overlaps the bottom of the banner
        Column(
            modifier = Modifier
                .padding(horizontal = Dimens.spacing)
                .offset(y = (-30).dp)
                .shadow(elevation = 1.dp, shape = RoundedCornerShape(Dimens.cornerRadius))
                .background(color = MaterialTheme.colorScheme.secondary, shape = RoundedCornerShape(Dimens.cornerRadius))
                .fillMaxWidth()
                .padding(Dimens.spacing),
            verticalArrangement = Arrangement.spacedBy(Dimens.spacing),
            horizontalAlignment = Alignment.Start

        ) {
            // drop(1) skips the item already shown as the banner, even when that item was null. A
            // null item still gets a row titled "haber", and tapping it passes null to
            // onItemClicked.
            grid.contents?.drop(1)?.forEach { item ->
                Text(
                    text = item?.title ?: "haber",
                    modifier = Modifier.clickable { onItemClicked(item?.toListingContent()) },
                    color = MaterialTheme.colorScheme.primary,
                    style = typography.listItemLargeBold
                )
            }
        }
    }
}

/**
 * Tablet variant: a two-column grid of HorizontalCardView cards with no banner.
 */
@Composable
fun TabletDynamicCategorySection(
    modifier: Modifier,
    grid: Grid,
    onItemClicked: (ListingContent?) -> Unit
) {
    val context = LocalContext.current

    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // maxCurrentLineSpan is the whole row here (two cells), so the title never shares a line
        // with a card.
        item(span = { GridItemSpan(maxCurrentLineSpan) }) {
            val categoryTitle = grid.category?.title ?: grid.title ?: "Kategori"

            Text(
                text = "| $categoryTitle",
                modifier = Modifier.padding(vertical = Dimens.spacing),
                color = MaterialTheme.colorScheme.primary,
                style = typography.categorySectionTitle
            )
        }

        // The index is used as the key. The count is read from the list before each item is
        // fetched, and a null or missing list gives zero cards.
        items(grid.contents?.size ?: 0, key = { it }) { index ->
            val content = grid.contents?.getOrNull(index)?.toListingContent()
            HorizontalCardView(
                modifier = Modifier.fillMaxWidth(),
                content = content,
                onCardClick = { onItemClicked(it) }
            )
        }
    }
}
