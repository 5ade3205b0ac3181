/*
 * Renders a listing item as a vertical card with an image box on top and text beneath or overlaid,
 * in three layouts. Each composable reads tablet or phone fields of ListingContent depending on
 * isTablet(). Each wraps the click in a remembered lambda that hands the same content back to the
 * caller. Content may be null, and every read is null-safe, so a null item still draws an empty
 * card whose title falls back to an empty string. The first layout fills and clips the whole card;
 * the other two clip only the image and put a caption chip and title below it.
 */
package com.solrinix.ntv.screens.home.components

import androidx.activity.compose.LocalActivity
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.solrinix.ntv.data.local.model.ListingContent
import com.solrinix.ntv.data.local.model.ViewType
import com.solrinix.ntv.ui.theme.listItemLarge
import com.solrinix.ntv.ui.theme.listItemLargeBold
import com.solrinix.ntv.ui.theme.listItemSmallBold
import com.solrinix.ntv.ui.theme.listItemXLargeBold
import com.solrinix.ntv.ui.theme.tabletVerticalCard3
import com.solrinix.ntv.ui.theme.typography
import com.solrinix.ntv.util.isTablet
import palette.AccentColor
import dimens.Dimens
import theme.gradientBottom

/**
 * Draws a card with a tertiary background, and its title placement depends on device and view
 * type. On tablets the title sits over the image only for Default cards with an empty layer list.
 * On phones it sits below the image unless the type is NoTitle.
 */
@Composable
fun VerticalCardView(
    modifier: Modifier = Modifier,
    content: ListingContent?,
    onCardClick: (ListingContent?) -> Unit,
) {
    val context = LocalContext.current
    // Tablet and phone data are kept in separate fields, so both the type and the layers are
    // chosen by the same isTablet() check; with null content both are null.
    val type = if (isTablet()) content?.tabletType else content?.type
    val layers = if (isTablet()) content?.tabletLayers else content?.mobileLayers

    // The lambda is reused across recompositions until content, onCardClick or context changes, so
    // clickable is not handed a new instance on every pass.
    val onClick = remember(content, onCardClick, context) { { onCardClick(content) } }

    // Because clip comes before background and clickable, both the tertiary fill and the press
    // indication stay inside the rounded corners.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .animateContentSize()
            .clip(RoundedCornerShape(Dimens.cornerRadius))
            .background(MaterialTheme.colorScheme.tertiary)
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The image box takes its height from the width, for example 356 dp wide gives about 200
        // dp tall. BoxWithConstraints exposes maxHeight for the gradient overlay, and BottomCenter
        // pins overlays to the bottom edge.
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.782f),
            contentAlignment = Alignment.BottomCenter
        ) {
            val gradient = Brush.verticalGradient(
                colors = gradientBottom
            )
            val imageUrl = if (isTablet()) content?.tabletImageUrl else content?.imageUrl
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(imageUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = "Item Image",
                modifier = Modifier.fillMaxWidth(),
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop
            )
            // On tablets, default cards without layers show the title over a gradient
            if (isTablet() && type == ViewType.Default && layers?.isEmpty() == true) {
                // The gradient covers the bottom half of the image box, so a 200 dp box gets a 100
                // dp band. A null layer list fails the isEmpty() == true test, so it gets no
                // overlay.
                Box(
                    modifier = Modifier
                        .background(gradient)
                        .fillMaxWidth()
                        .height(maxHeight / 2),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    val text = content?.title ?: ""
                    Text(
                        modifier = Modifier.padding(10.dp),
                        text = text,
                        color = Color.White,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                        style = typography.listItemSmallBold
                    )
                }
            }

            // Box children drawn later paint on top, so layers cover the image and any gradient,
            // and badges drawn after them sit above everything. Layers are drawn on tablets
            // whatever the view type is.
            if (isTablet()) {
                layers?.let { LayerView(it) }
            }

            content?.badges?.let { BadgeView(it) }
        }
        // Setting minLines and maxLines both to 4 reserves the same text height for short and long
        // titles, so cards placed side by side end at the same bottom edge.
        if (!isTablet() && type != ViewType.NoTitle) {
            Text(
                modifier = Modifier.padding(10.dp),
                text = content?.title ?: "",
                color = MaterialTheme.colorScheme.primary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 4,
                minLines = 4,
                style = typography.listItemLarge
            )
        }
    }
}

/**
 * Draws a card whose image ratio and title style are set by the caller and that has no background
 * of its own; only the image corners are rounded.
 */
@Composable
fun VerticalCardView2(
    modifier: Modifier = Modifier,
    content: ListingContent?,
    largeTitle: Boolean = false,
    aspectRatio: Float = 1.782f,
    onCardClick: (ListingContent?) -> Unit,
) {
    val context = LocalContext.current
    val activity = LocalActivity.current
    val type = if (isTablet()) content?.tabletType else content?.type

    // The click lambda is rebuilt only when onCardClick, content or activity changes.
    val onClick = remember(onCardClick, content, activity) { { onCardClick(content) } }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .animateContentSize()
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Clipping this inner box rounds only the image and the badges drawn over it; the text
        // column below is not clipped.
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(Dimens.cornerRadius))
                .aspectRatio(aspectRatio),
            contentAlignment = Alignment.BottomCenter
        ) {
            val imageUrl = if (isTablet()) content?.tabletImageUrl else content?.imageUrl
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(imageUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = "Item Image",
                modifier = Modifier.fillMaxWidth(),
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop
            )
            // Drawn after the image, so badges overlay it at the bottom center.
            content?.badges?.let { BadgeView(it) }
        }
        Column(
            modifier = Modifier
                .padding(top = 10.dp)
                .padding(horizontal = 5.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The accent chip appears only for a non-null, non-empty caption, so an empty string
            // adds no blank chip above the title.
            content?.caption?.let {
                if (it.isNotEmpty()) {
                    Text(
                        text = it,
                        modifier = Modifier
                            .background(AccentColor, RoundedCornerShape(3.dp))
                            .padding(horizontal = 5.dp, vertical = 2.dp),
                        color = Color.White,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = typography.listItemLargeBold
                    )
                }
            }
            // With largeTitle true the title gets up to 3 lines in listItemLargeBold; otherwise it
            // gets up to 2 lines in listItemXLargeBold.
            Text(
                text = content?.title ?: "",
                color = MaterialTheme.colorScheme.primary,
                overflow = TextOverflow.Ellipsis,
                maxLines = if (largeTitle) 3 else 2,
                style = if (largeTitle) typography.listItemLargeBold else typography.listItemXLargeBold
            )
        }
    }
}

/**
 * Same structure as VerticalCardView2, but with a fixed 1.5 image ratio and a two-line title in
 * the tabletVerticalCard3 style on both device kinds.
 */
@Composable
fun VerticalCardView3(
    modifier: Modifier = Modifier,
    content: ListingContent?,
    onCardClick: (ListingContent?) -> Unit,
) {
    val context = LocalContext.current
    val type = if (isTablet()) content?.tabletType else content?.type

    val onClick = remember(content, onCardClick, context) { { onCardClick(content) } }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .animateContentSize()
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A ratio of 1.5 makes the image two thirds as tall as it is wide, for example 300 dp wide
        // gives 200 dp tall.
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(Dimens.cornerRadius))
                .aspectRatio(1.5f),
            contentAlignment = Alignment.BottomCenter
        ) {
            val imageUrl = if (isTablet()) content?.tabletImageUrl else content?.imageUrl
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(imageUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = "Item Image",
                modifier = Modifier.fillMaxWidth(),
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop
            )

            content?.badges?.let { BadgeView(it) }
        }
        Column(
            modifier = Modifier
                .padding(top = 10.dp)
                .padding(horizontal = 5.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // As in VerticalCardView2, a null or empty caption skips the chip and the title moves
            // up to the top of the column.
            content?.caption?.let {
                if (it.isNotEmpty()) {
                    Text(
                        text = it,
                        modifier = Modifier
                            .background(AccentColor, RoundedCornerShape(3.dp))
                            .padding(horizontal = 5.dp, vertical = 2.dp),
                        color = Color.White,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = typography.listItemLargeBold
                    )
                }
            }
            // The title is capped at 2 lines with an ellipsis, and a null item shows an empty
            // line.
            Text(
                text = content?.title ?: "",
                color = MaterialTheme.colorScheme.primary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = typography.tabletVerticalCard3
            )
        }
    }
}
