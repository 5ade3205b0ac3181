/*
 * Three composables draw a ListingContent as a horizontal card, with an image box on the left and
 * a text column on the right. The image box holds an AsyncImage and an optional BadgeView overlay.
 * Each card passes a tap on the whole row to NewsCardClickHandler together with the content, the
 * caller's callback and the current Context. Whenever isTablet() returns true, the cards load
 * tabletImageUrl instead of imageUrl, change the image width share and lower the title line limit.
 * The cards keep no state of their own, so every frame is built only from the parameters.
 */
package com.solrinix.ntv.screens.home.components

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.solrinix.ntv.data.local.model.ListingContent
import com.solrinix.ntv.ui.theme.listItemCategory
import com.solrinix.ntv.ui.theme.listItemLargeBold
import com.solrinix.ntv.ui.theme.listItemSmallBold
import com.solrinix.ntv.ui.theme.typography
import com.solrinix.ntv.util.isTablet
import java.util.Locale
import palette.AccentColor
import dimens.Dimens

/**
 * The card has a square image and a caption drawn in AccentColor. The whole row is clipped to
 * rounded corners with the tertiary background. content may be null, and every field is read with
 * safe calls, so a null item still lays out as an empty card.
 */
@Composable
fun HorizontalCardView(
    modifier: Modifier = Modifier,
    content: ListingContent?,
    onCardClick: (ListingContent) -> Unit,
) {
    // The Context is read once during composition and reused by the image requests and the click
    // lambda, since neither can read a CompositionLocal itself.
    val context = LocalContext.current

    // The background comes after clip in the chain, so it is painted inside the rounded shape and
    // the corners show as rounded.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .animateContentSize()
            .clickable {
                // A null content makes the click do nothing.
                NewsCardClickHandler(content, onCardClick, context)
            }
            .clip(RoundedCornerShape(Dimens.cornerRadius))
            .background(MaterialTheme.colorScheme.tertiary),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {

        // Row weights split the leftover width by ratio: on a tablet 0.25 against the text's 1
        // gives the image 0.25/1.25 = 20% of the width. On a phone, 0.4/1.4 gives about 29%, and
        // aspectRatio(1f) then makes the box as tall as it is wide.
        Box(
            modifier = Modifier
                .aspectRatio(1f)
                .fillMaxWidth()
                .weight(if (isTablet()) 0.25f else 0.4f),
            contentAlignment = Alignment.TopStart
        ) {

            // If content is null, the request gets null data and the image area stays empty. Crop
            // fills the square and cuts off any overflow, with the cut centred.
            AsyncImage(
                modifier = Modifier.aspectRatio(1f),
                model = ImageRequest.Builder(context)
                    .data(if (isTablet()) content?.tabletImageUrl else content?.imageUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = "Item Image",
                contentScale = ContentScale.Crop,
                alignment = Alignment.Center
            )

            // BadgeView is stacked on top of the image at the top-start corner. It is skipped only
            // when badges is null.
            content?.badges?.let { badge ->
                BadgeView(badge)
            }

        }

        // The text column has weight 1f, so it takes whatever width the image box leaves.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // A null caption and an empty one are both skipped, so no blank accent line is left
            // above the title.
            content?.caption?.let {
                if (it.isNotEmpty()) {
                    Text(
                        modifier = Modifier,
                        text = it,
                        style = typography.listItemLargeBold,
                        color = AccentColor,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }

            // The title Text is always composed. It gets an empty string when content or its title
            // is null, and it is cut with an ellipsis after 1 line on a tablet or 3 on a phone.
            Text(
                modifier = Modifier,
                text = content?.title ?: "",
                style = typography.listItemLargeBold,
                color = MaterialTheme.colorScheme.primary,
                maxLines = if (isTablet()) 1 else 3,
                overflow = TextOverflow.Ellipsis,
            )
        }


    }
}

/**
 * This variant aligns the row to the top, rounds only the image and adds a category label. Unlike
 * the other two cards, its callback accepts a nullable ListingContent.
 */
@Composable
fun HorizontalCardView2(
    modifier: Modifier = Modifier,
    content: ListingContent?,
    onCardClick: (ListingContent?) -> Unit,
) {
    val context = LocalContext.current
    Row(
        modifier = modifier
            .fillMaxWidth()
            .animateContentSize()
            .clickable {
                // The same handler receives a callback typed for a nullable item here, while the
                // other cards pass a non-null one.
                NewsCardClickHandler(content, onCardClick, context)
            },
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {

        // The image gets 0.5 against the text's 1, so it takes a third of the row width on every
        // device.
        Box(
            modifier = Modifier.aspectRatio(1f).fillMaxWidth().weight(0.5f),
            contentAlignment = Alignment.TopStart
        ) {

            // Only the image is clipped, so a badge drawn over it keeps its own square corners.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(if (isTablet()) content?.tabletImageUrl else content?.imageUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = "Item Image",
                contentScale = ContentScale.Crop,
                alignment = Alignment.Center,
                modifier = Modifier.clip(RoundedCornerShape(Dimens.cornerRadius))
            )

            content?.badges?.let { badge ->
                BadgeView(badge)
            }

        }

        // The top padding lines the first text up a little below the top of the image, because the
        // row is top-aligned.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Both a missing category and a blank title hide the label.
            val category = content?.category?.title
            if (!category.isNullOrEmpty()) {
                // Modifier order matters here. The outer padding gives the gap below the label,
                // the background fills the block, and the inner padding is the space inside the
                // coloured block.
                Text(
                    modifier = Modifier
                        .padding(bottom = if (isTablet()) 0.dp else 10.dp)
                        .background(
                            MaterialTheme.colorScheme.primary
                        )
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    text = category.uppercase(Locale.forLanguageTag("tr-TR")),
                    style = typography.listItemCategory,
                    color = MaterialTheme.colorScheme.secondary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }

            // As in the first card, a null caption and an empty one are both skipped. Here the
            // caption uses the smaller style and the primary colour, and it is indented to match
            // the title.
            content?.caption?.let {
                if (it.isNotEmpty()) {
                    Text(
                        modifier = Modifier
                            .padding(
                                start = 10.dp,
                            ),
                        text = it,
                        style = typography.listItemSmallBold,
                        color = MaterialTheme.colorScheme.primary,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }

            // On a tablet the title switches to the small style and a single line. On a phone it
            // uses the large style with up to two lines.
            Text(
                modifier = Modifier
                    .padding(start = 10.dp,),
                text = content?.title ?: "",
                style = if (isTablet()) typography.listItemSmallBold else typography.listItemLargeBold,
                color = MaterialTheme.colorScheme.primary,
                maxLines = if (isTablet()) 1 else 2,
                overflow = TextOverflow.Ellipsis,
            )

            // The spacer asks for the full height the column is given, below the text.
            Spacer(modifier = Modifier.fillMaxHeight(1f))
        }
    }
}

/**
 * This card matches the first one but uses a wide image in place of a square one and sets no
 * background or clip on the row itself.
 */
@Composable
fun HorizontalCardView3(
    modifier: Modifier = Modifier,
    content: ListingContent?,
    onCardClick: (ListingContent) -> Unit,
) {
    val context = LocalContext.current

    Row(
        modifier = modifier
            .fillMaxWidth()
            .animateContentSize()
            .clickable {
                NewsCardClickHandler(content, onCardClick, context)
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {

        // An aspect ratio of 1.78 is about 16:9. Clipping the Box rounds both the image and the
        // badge. The weight 0.33 gives about 25% of the width on a tablet, and 0.7 gives about 41%
        // on a phone.
        Box(
            modifier = Modifier
                .aspectRatio(1.78f)
                .fillMaxWidth()
                .clip(RoundedCornerShape(Dimens.cornerRadius))
                .weight(if (isTablet()) 0.33f else 0.7f),
            contentAlignment = Alignment.TopStart
        ) {

            // The image repeats the box's 1.78 ratio so that its height matches the box.
            AsyncImage(
                modifier = Modifier.aspectRatio(1.78f),
                model = ImageRequest.Builder(context)
                    .data(if (isTablet()) content?.tabletImageUrl else content?.imageUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = "Item Image",
                contentScale = ContentScale.Crop,
                alignment = Alignment.Center
            )

            content?.badges?.let { badge ->
                BadgeView(badge)
            }

        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // As before, a null caption and an empty one are both skipped.
            content?.caption?.let {
                if (it.isNotEmpty()) {
                    Text(
                        modifier = Modifier,
                        text = it,
                        style = typography.listItemLargeBold,
                        color = AccentColor,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }

            // Unlike the first card, the title here allows 3 lines on every device.
            Text(
                modifier = Modifier,
                text = content?.title ?: "",
                style = typography.listItemLargeBold,
                color = MaterialTheme.colorScheme.primary,
                maxLines = 3,
                overflow = TextOverflow.Ellipsis,
            )
        }


    }
}
