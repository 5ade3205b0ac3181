/*
 * Builds the home-screen news cards in Jetpack Compose. NewsCard maps a NewsCardType to one layout
 * composable. Each layout loads the item's image with Coil, then shows the title either over a
 * bottom gradient or below the image, and some layouts also draw server-described layers and
 * badges on top. The layouts call isTablet() to choose between tablet and phone fields, such as
 * the image URL, view type and layer list. LayerView and BadgeView fill the image box so each item
 * can align itself inside it. Every tap goes through NewsCardClickHandler, which opens the item's
 * own link in a chooser or else passes the item to the caller's onCardClick.
 */
package com.solrinix.ntv.screens.home.components

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.solrinix.ntv.data.local.model.ListingContent
import com.solrinix.ntv.data.local.model.NewsCardType
import com.solrinix.ntv.data.local.model.ViewType
import com.solrinix.ntv.data.remote.apimodel.home.ApiBadgeItem
import com.solrinix.ntv.data.remote.apimodel.home.ApiLayerItem
import com.solrinix.ntv.ui.theme.badgeText
import com.solrinix.ntv.ui.theme.listItemLarge
import com.solrinix.ntv.ui.theme.listItemLargeBold
import com.solrinix.ntv.ui.theme.listItemSmall
import com.solrinix.ntv.ui.theme.listItemSmallBold
import com.solrinix.ntv.ui.theme.typography
import com.solrinix.ntv.R
import com.solrinix.ntv.util.isTablet
import com.solrinix.ntv.util.toDp
import theme.gradientBottom
import util.parseColorOrDefault

/**
 * Extension on BoxScope so the badge can call align() against the box that BadgeView provides. It
 * must be called from inside a Box.
 */
@Composable
fun BoxScope.BadgeItemView(item: ApiBadgeItem?) {
    // A null badge draws nothing and takes up no space.
    if (item == null) return
    // Modifier order gives three layers. The first 10dp padding keeps the badge off the image
    // edge, then the rounded background is drawn, then the 5/2dp padding sits inside it. A null
    // color string uses Color.Transparent instead of a parsed color.
    Text(
        item.text,
        modifier = Modifier
            .align(item.alignment)
            .padding(10.dp)
            .background(
                item.color?.let { parseColorOrDefault(Color.Transparent, it) } ?: Color.Transparent,
                RoundedCornerShape(3.dp)
            )
            .padding(start = 5.dp, end = 5.dp, top = 2.dp, bottom = 2.dp),
        color = Color.White,
        textAlign = TextAlign.Center,
        style = typography.badgeText
    )
}

/**
 * Stacks every badge in one box that fills the image area, so each badge places itself by its own
 * alignment. Badges with the same alignment overlap, and later list entries are drawn on top. An
 * empty list draws nothing.
 */
@Composable
fun BadgeView(badges: List<ApiBadgeItem>) {
    // fillMaxSize makes this box as large as the image box it sits in. Without it, the badges'
    // align() calls would have no area to position against.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        badges.forEach { item ->
            BadgeItemView(item)
        }
    }
}

/**
 * Dispatches on cardType only. All three SingleCard types go to SingleCard, which reads cardType
 * again to pick its aspect ratio. spanAll reaches only GridCard1, and every other branch ignores
 * it.
 */
@Composable
fun NewsCard(
    modifier: Modifier = Modifier,
    content: ListingContent?,
    cardType: NewsCardType,
    spanAll: Boolean = false,
    onCardClick: (ListingContent?) -> Unit
) {
    // There is one branch per NewsCardType case handled here. A new enum value needs its own
    // branch, or that card type will render nothing.
    when (cardType) {
        NewsCardType.SingleCard1 -> SingleCard(
            modifier = modifier,
            content = content,
            cardType = cardType,
            onCardClick = onCardClick
        )

        NewsCardType.SingleCard2 -> SingleCard(
            modifier = modifier,
            content = content,
            cardType = cardType,
            onCardClick = onCardClick
        )

        NewsCardType.SingleCard3 -> SingleCard(
            modifier = modifier,
            content = content,
            cardType = cardType,
            onCardClick = onCardClick
        )

        NewsCardType.DoubleCard1 -> DoubleCard1(
            modifier = modifier, content = content, onCardClick = onCardClick
        )

        NewsCardType.DoubleCard2 -> DoubleCard2(
            modifier = modifier, content = content, onCardClick = onCardClick
        )

        NewsCardType.GridCard1 -> GridCard1(
            modifier = modifier,
            content = content,
            spanAll = spanAll,
            onCardClick = onCardClick
        )

        NewsCardType.GridCard2 -> GridCard2(
            modifier = modifier, content = content, onCardClick = onCardClick
        )

        NewsCardType.GridCard3 -> GridCard3(
            modifier = modifier, content = content, onCardClick = onCardClick
        )

        NewsCardType.GridCard4 -> GridCard4(
            modifier = modifier, content = content, onCardClick = onCardClick
        )

        NewsCardType.SpotCard -> SpotCard(
            modifier = modifier, content = content, onCardClick = onCardClick
        )
    }
}

/**
 * A full-width card whose image box has an aspect ratio chosen from cardType and the device. Over
 * the image it draws a gradient title, server layers or neither, depending on the view type and
 * layers. Badges are always drawn last, so they sit on top. A BottomTitle view type puts the title
 * below the image.
 */
@Composable
fun SingleCard(
    modifier: Modifier = Modifier,
    content: ListingContent?,
    cardType: NewsCardType,
    onCardClick: (ListingContent?) -> Unit
) {
    // The context is read during composition because the click lambda and the image request need
    // it later, outside composable scope.
    val context = LocalContext.current
    // This is null when content is null. A null view type matches neither Default nor BottomTitle,
    // so the card then shows just the image with no title.
    val viewType = when {
        isTablet() -> content?.tabletType
        else -> content?.type
    }

    // Null layers and an empty list act differently below. Only an empty list allows the gradient
    // title, while null allows neither the title nor layers.
    val layers = when {
        isTablet() -> content?.tabletLayers
        else -> content?.mobileLayers
    }

    // Aspect ratio is width divided by height. On a tablet, a 1000dp-wide SingleCard1 gets an
    // image box about 373dp tall (1000 / 2.683). SingleCard2 at 400dp wide is about 479dp tall.
    // Phones and SingleCard3 are square.
    val aspectRatio = when (cardType) {
        NewsCardType.SingleCard1 -> if (isTablet()) 2.683f else 1.0f
        NewsCardType.SingleCard2 -> if (isTablet()) 0.835f else 1.0f
        else -> 1.0f
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .animateContentSize()
            .clickable(
                onClick = { NewsCardClickHandler(content, onCardClick, context = context) }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // fillMaxWidth then aspectRatio fixes this box's size before its content is measured. That
        // makes maxHeight inside equal to the image height, and the gradient uses it. The clip
        // rounds the image and every overlay together.
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(aspectRatio)
                .clip(RoundedCornerShape(3.dp)),
            contentAlignment = Alignment.BottomCenter
        ) {
            // gradientBottom comes from the theme. The brush is built here so that it lives in the
            // box scope where maxHeight is available.
            val gradientBrush = Brush.verticalGradient(gradientBottom)

            // Crop fills the whole box and trims the overflow, so the box keeps its aspect ratio
            // whatever the image's own proportions are.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(if (isTablet()) content?.tabletImageUrl else content?.imageUrl).crossfade(true)
                    .build(),
                contentDescription = "Item Image",
                contentScale = ContentScale.Crop,
                alignment = Alignment.Center,
                modifier = Modifier.fillMaxWidth()
            )

            // Title over a gradient only when the card has no layers of its own
            if (viewType == ViewType.Default && layers?.isEmpty() == true) {
                // The overlay is half the box tall and sits at its bottom. On a 360dp square phone
                // card it is 180dp tall, and the title sits at its lower edge.
                Box(
                    modifier = Modifier
                        .background(gradientBrush)
                        .fillMaxWidth()
                        .height(maxHeight / 2),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    Text(
                        text = content?.title ?: "",
                        modifier = Modifier.padding(10.dp),
                        color = Color.White,
                        style = typography.listItemLargeBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3
                    )
                }
            }

            // Layers are drawn only for the Default view type. Because they come after the
            // gradient box, a Default card with non-empty layers gets layers and no gradient
            // title.
            if (viewType == ViewType.Default) {
                layers?.let {
                    LayerView(it)
                }
            }

            // Badges come after layers and the gradient, so they are drawn above both.
            content?.badges?.let {
                BadgeView(it)
            }
        }

        // This title is outside the image box, so it adds height to the Column below the image.
        // animateContentSize on the Column animates that height change.
        if (viewType == ViewType.BottomTitle) {
            Text(
                text = content?.title ?: "",
                modifier = Modifier.padding(top = 10.dp),
                color = MaterialTheme.colorScheme.primary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = typography.listItemLarge
            )
        }
    }
}

/**
 * A card for two-up rows. On a tablet it looks like SingleCard, with a wider 1.782 image, an
 * optional gradient title and layers. On a phone it shows a square image and puts the title below
 * it unless the view type is NoTitle.
 */
@Composable
fun DoubleCard1(
    modifier: Modifier = Modifier, content: ListingContent?, onCardClick: (ListingContent?) -> Unit
) {
    // The local named cardType holds the resolved view type (tabletType or type). It is compared
    // against ViewType values, not NewsCardType.
    val context = LocalContext.current
    val cardType = when {
        isTablet() -> content?.tabletType
        else -> content?.type
    }

    val layers = when {
        isTablet() -> content?.tabletLayers
        else -> content?.mobileLayers
    }

    // Width over height: a 356dp tablet card has an image box about 200dp tall (356 / 1.782). On a
    // phone the box is square.
    val aspectRatio = when {
        isTablet() -> 1.782f
        else -> 1.0f
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .animateContentSize()
            .clickable(
                onClick = { NewsCardClickHandler(content, onCardClick, context = context) }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        BoxWithConstraints(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(aspectRatio)
                .clip(RoundedCornerShape(3.dp)),
            contentAlignment = Alignment.BottomCenter
        ) {
            val gradientBrush = Brush.verticalGradient(gradientBottom)

            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(if (isTablet()) content?.tabletImageUrl else content?.imageUrl).crossfade(true)
                    .build(),
                contentDescription = "Item Image",
                modifier = Modifier.fillMaxWidth(),
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop
            )

            // The gradient title needs all three: a tablet, the Default view type and a non-null
            // empty layer list. Phones never get it and use the text below the image instead.
            if (isTablet() && cardType == ViewType.Default && layers?.isEmpty() == true) {
                Box(
                    modifier = Modifier
                        .background(gradientBrush)
                        .fillMaxWidth()
                        .height(maxHeight / 2),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    Text(
                        text = content?.title ?: "",
                        modifier = Modifier.padding(10.dp),
                        color = Color.White,
                        style = typography.listItemSmallBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3
                    )
                }
            }

            // On a tablet, layers are drawn whatever the view type is, unlike SingleCard. On a
            // phone, layers are never drawn here.
            if (isTablet()) {
                layers?.let {
                    LayerView(it)
                }
            }
            // Badges are drawn on both device kinds and come last, so they sit on top.
            content?.badges?.let {
                BadgeView(it)
            }
        }

        // A null view type, such as with null content, passes this check and shows an empty title
        // line.
        if (!isTablet() && cardType != ViewType.NoTitle) {
            Text(
                text = content?.title ?: "",
                modifier = Modifier.padding(top = 10.dp),
                color = MaterialTheme.colorScheme.primary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = typography.listItemSmall
            )
        }
    }
}

/**
 * A tall card where the image box is the whole card. There is no Column and nothing below the
 * image, so the title can only appear over the gradient.
 */
@Composable
fun DoubleCard2(
    modifier: Modifier = Modifier, content: ListingContent?, onCardClick: (ListingContent?) -> Unit
) {
    val context = LocalContext.current
    val cardType = when {
        isTablet() -> content?.tabletType
        else -> content?.type
    }
    val layers = when {
        isTablet() -> content?.tabletLayers
        else -> content?.mobileLayers
    }
    // Width over height 0.714 gives a portrait card: 200dp wide is 280dp tall. clickable comes
    // after clip, so the press ripple also follows the rounded corners.
    BoxWithConstraints(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(0.714f)
            .clip(RoundedCornerShape(3.dp))
            .clickable(onClick = { NewsCardClickHandler(content, onCardClick, context = context) }),
        contentAlignment = Alignment.BottomCenter
    ) {
        val gradientBrush = Brush.verticalGradient(gradientBottom)

        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(if (isTablet()) content?.tabletImageUrl else content?.imageUrl).crossfade(true)
                .build(),
            contentDescription = "Item Image",
            modifier = Modifier.fillMaxWidth(),
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop
        )
        // The title shows unless the view type is NoTitle, and only when the layer list is
        // non-null and empty. Here layers only decide whether the title shows. No LayerView is
        // drawn in this card.
        if (cardType != ViewType.NoTitle && layers?.isEmpty() == true) {
            Box(
                modifier = Modifier
                    .background(gradientBrush)
                    .fillMaxWidth()
                    .height(maxHeight / 2),
                contentAlignment = Alignment.BottomStart
            ) {
                Text(
                    text = content?.title ?: "",
                    modifier = Modifier.padding(10.dp),
                    color = Color.White,
                    style = typography.listItemSmall,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3
                )
            }
        }

        // Badges are the last child, so they are drawn over the image and any gradient title.
        content?.badges?.let {
            BadgeView(it)
        }
    }
}

/**
 * Image on top with the title below, on any device. spanAll switches the title to at most two
 * lines in the small bold style. Otherwise it allows three lines in the large bold style.
 */
@Composable
fun GridCard1(
    modifier: Modifier = Modifier,
    content: ListingContent?,
    spanAll: Boolean = false,
    onCardClick: (ListingContent?) -> Unit
) {
    val context = LocalContext.current

    Column(
        modifier = modifier
            .fillMaxWidth()
            .animateContentSize()
            .clickable(
                onClick = { NewsCardClickHandler(content, onCardClick, context = context) }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // aspectRatio comes before clip, so the clip rounds the sized 16:9-like image. A
        // 320dp-wide image is 180dp tall (320 / 1.778).
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(if (isTablet()) content?.tabletImageUrl else content?.imageUrl).crossfade(true)
                .build(),
            contentDescription = "Item Image",
            modifier = Modifier
                .aspectRatio(1.778f)
                .fillMaxWidth()
                .clip(RoundedCornerShape(3.dp)),
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop
        )

        // When spanAll is true, the title has a shorter line limit and smaller style. Text past
        // that limit ends in an ellipsis.
        Text(
            text = content?.title ?: "",
            modifier = Modifier.padding(top = 10.dp),
            color = MaterialTheme.colorScheme.primary,
            overflow = TextOverflow.Ellipsis,
            maxLines = if (spanAll) 2 else 3,
            style = if (spanAll) typography.listItemSmallBold else typography.listItemLargeBold
        )
    }
}

/**
 * On a tablet the title sits over a gradient on the image, and on a phone it sits below the image.
 * No layers or badges are drawn.
 */
@Composable
fun GridCard2(
    modifier: Modifier = Modifier, content: ListingContent?, onCardClick: (ListingContent?) -> Unit
) {
    val context = LocalContext.current

    Column(
        modifier = modifier
            .fillMaxWidth()
            .animateContentSize()
            .clickable(
                onClick = { NewsCardClickHandler(content, onCardClick, context = context) }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // This box has no aspectRatio of its own. The image inside sets its height, and the
        // gradient's height is taken from this box's maxHeight constraint.
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(3.dp)),
            contentAlignment = Alignment.BottomStart
        ) {
            val gradientBrush = Brush.verticalGradient(gradientBottom)

            // The aspect ratio is on the image rather than the box. A 320dp-wide image is 180dp
            // tall.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(if (isTablet()) content?.tabletImageUrl else content?.imageUrl).crossfade(true)
                    .build(),
                contentDescription = "Item Image",
                modifier = Modifier
                    .aspectRatio(1.778f)
                    .fillMaxWidth(),
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop
            )
            // On tablets the title sits on the image instead of below it
            if (isTablet()) {
                Box(
                    modifier = Modifier
                        .background(gradientBrush)
                        .fillMaxWidth()
                        .height(maxHeight / 2),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    Text(
                        text = content?.title ?: "",
                        modifier = Modifier.padding(10.dp),
                        color = Color.White,
                        style = typography.listItemLargeBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3
                    )
                }
            }
        }

        // This is the phone counterpart to the overlay above, so exactly one title is shown on
        // either device.
        if (!isTablet()) {
            Text(
                text = content?.title ?: "",
                modifier = Modifier.padding(top = 10.dp),
                color = MaterialTheme.colorScheme.primary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = typography.listItemLarge
            )
        }
    }
}

/**
 * A horizontal card: image on the left and title on the right, with each taking half the row width
 * through equal weights.
 */
@Composable
fun GridCard3(
    modifier: Modifier = Modifier, content: ListingContent?, onCardClick: (ListingContent?) -> Unit
) {
    val context = LocalContext.current

    // Top alignment keeps a short title level with the top of the image instead of centred beside
    // it.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .animateContentSize()
            .clickable(
                onClick = { NewsCardClickHandler(content, onCardClick, context = context) }
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The end padding is applied before aspectRatio, so the ratio uses the width that remains.
        // In a 360dp row the image slot is 180dp, the image 170dp wide and about 95.6dp tall (170
        // / 1.778), with a 10dp gap before the title.
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(if (isTablet()) content?.tabletImageUrl else content?.imageUrl)
                .crossfade(true).build(),
            contentDescription = "Item Image",
            modifier = Modifier
                .padding(end = 10.dp)
                .aspectRatio(1.778f)
                .fillMaxWidth()
                .weight(1f)
                .clip(RoundedCornerShape(3.dp)),
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop
        )
        // weight(1f) matches the image slot, so the title gets the other half of the row. Titles
        // longer than three lines end in an ellipsis.
        Text(
            text = content?.title ?: "",
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            color = MaterialTheme.colorScheme.primary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = typography.listItemSmallBold
        )
    }
}

/**
 * Image with its title always over a bottom gradient, the same on tablet and phone, without layers
 * or badges.
 */
@Composable
fun GridCard4(
    modifier: Modifier = Modifier, content: ListingContent?, onCardClick: (ListingContent?) -> Unit
) {
    val context = LocalContext.current

    Column(
        modifier = modifier
            .fillMaxWidth()
            .animateContentSize()
            .clickable(
                onClick = { NewsCardClickHandler(content, onCardClick, context = context) }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Like GridCard2, the box's height comes from the 1.778 image inside it. The overlay's
        // height comes from this box's maxHeight constraint.
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(3.dp)),
            contentAlignment = Alignment.BottomStart
        ) {
            val gradientBrush = Brush.verticalGradient(gradientBottom)

            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(if (isTablet()) content?.tabletImageUrl else content?.imageUrl).crossfade(true)
                    .build(),
                contentDescription = "Item Image",
                modifier = Modifier
                    .aspectRatio(1.778f)
                    .fillMaxWidth(),
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop
            )

            // The gradient box is the last child, so it is drawn over the image. Its BottomCenter
            // content alignment places the title at the gradient's lower edge.
            Box(
                modifier = Modifier
                    .background(gradientBrush)
                    .fillMaxWidth()
                    .height(maxHeight / 2), contentAlignment = Alignment.BottomCenter
            ) {
                Text(
                    text = content?.title ?: "",
                    modifier = Modifier.padding(10.dp),
                    color = Color.White,
                    style = typography.listItemLargeBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3
                )
            }
        }
    }
}

/**
 * A featured card with two layouts. Phones stack the image (with layers and badges), an optional
 * caption and the title. Tablets use a row with the image in one third and the caption and title
 * in the other two thirds.
 */
@Composable
fun SpotCard(
    modifier: Modifier = Modifier, content: ListingContent?, onCardClick: (ListingContent?) -> Unit
) {
    val context = LocalContext.current
    // This is used only in the phone branch below. There isTablet() is false, so the value is
    // mobileLayers.
    val layers = if (isTablet()) content?.tabletLayers else content?.mobileLayers
    // The device check splits the whole card into two unrelated trees, so changes to one layout do
    // not carry over to the other.
    if (!isTablet()) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .animateContentSize()
                .clickable(
                    onClick = { NewsCardClickHandler(content, onCardClick, context = context) }
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // fillMaxWidth then aspectRatio sets the box size first. The layers and badges inside
            // therefore align against the image area, 180dp tall for a 320dp width.
            BoxWithConstraints(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.778f)
                    .clip(RoundedCornerShape(3.dp)),
                contentAlignment = Alignment.BottomCenter
            ) {
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(if (isTablet()) content?.tabletImageUrl else content?.imageUrl).crossfade(true)
                        .build(),
                    contentDescription = "Item Image",
                    modifier = Modifier
                        .fillMaxWidth(),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Crop
                )

                // Layers come before badges, so badges are drawn on top where they overlap.
                layers?.let {
                    LayerView(it)
                }
                content?.badges?.let {
                    BadgeView(it)
                }
            }

            // Both a null caption and an empty caption are skipped, so no empty padded row appears
            // between the image and the title.
            content?.caption?.let {
                if (it.isNotEmpty()) {
                    // The two paddings put 10dp above the caption and 5dp around its text. The
                    // transparent background between them draws nothing visible.
                    Text(
                        text = it,
                        modifier = Modifier
                            .padding(top = 10.dp)
                            .background(Color.Transparent)
                            .padding(5.dp),
                        color = Color.White,
                        style = typography.listItemLargeBold
                    )
                }
            }

            // The title is always shown in the phone layout, even when content is null, in which
            // case it is an empty line.
            Text(
                text = content?.title ?: "",
                modifier = Modifier.padding(top = 10.dp),
                color = MaterialTheme.colorScheme.primary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = typography.listItemLargeBold
            )
        }
    } else {
        // The tablet layout draws neither layers nor badges over the image.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .animateContentSize()
                .clickable(
                    onClick = { NewsCardClickHandler(content, onCardClick, context = context) }
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Weight 1 against the text column's weight 2 gives the image one third of the row. In
            // a 900dp row the image is 300dp wide and about 168.7dp tall.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(if (isTablet()) content?.tabletImageUrl else content?.imageUrl)
                    .crossfade(true).build(),
                contentDescription = "Item Image",
                modifier = Modifier
                    .aspectRatio(1.778f)
                    .fillMaxWidth()
                    .weight(1f),
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop
            )

            // This column takes the other two thirds of the row. The 10dp start padding is inside
            // its weight, so it reduces the text width and not the image's.
            Column(
                modifier = Modifier
                    .weight(2f)
                    .padding(start = 10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // As in the phone layout, only a non-empty caption is shown. Here it uses the
                // theme's secondary color and the default text style.
                content?.caption?.let {
                    if (it.isNotEmpty()) {
                        Text(
                            text = it,
                            modifier = Modifier
                                .padding(top = 10.dp)
                                .background(Color.Transparent),
                            color = MaterialTheme.colorScheme.secondary,
                        )
                    }
                }

                // This title has no top padding, so it follows the caption directly or starts at
                // the top of the row.
                Text(
                    text = content?.title ?: "",
                    color = MaterialTheme.colorScheme.primary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = typography.listItemLarge
                )
            }
        }
    }
}

/**
 * Draws the layer list in one box that fills the image area, so each LayerItemView aligns itself.
 * Later layers are drawn over earlier ones. An empty list draws nothing.
 */
@Composable
fun LayerView(layers: List<ApiLayerItem>) {
    // fillMaxSize gives the layers the whole image box to align against. The box is TopStart by
    // default, but each item overrides that with its own align().
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        layers.forEach { item ->
            LayerItemView(item = item)
        }
    }
}

// Draws one server-styled text layer over the card image
@Composable
fun BoxScope.LayerItemView(item: ApiLayerItem?) {

    // A null layer returns before drawing anything, so a null entry in the list leaves no gap.
    if (item == null) {
        return
    }

    // This outer box only positions the layer. It is aligned from getAlignment() and moved in by
    // the four margins, each 0 when missing, through toDp. The text and its decoration go in the
    // inner modifier.
    Box(
        modifier = Modifier
            .align(item.getAlignment())
            .padding(
                start = (item.marginLeft ?: 0).toDp(),
                top = (item.marginTop ?: 0).toDp(),
                end = (item.marginRight ?: 0).toDp(),
                bottom = (item.marginBottom ?: 0).toDp()
            ), contentAlignment = Alignment.TopStart
    ) {
        // The order of these modifiers decides the layering. Background and border are drawn
        // first, then the padding insets the text inside them. fullWidth true stretches the
        // decorated area across the margin-reduced width, and otherwise it wraps the text. Missing
        // padding values default to 5 each.
        val modifier =
            Modifier
                .align(Alignment.Center)
                .then(
                    if (item.fullWidth == true) Modifier.fillMaxWidth() else Modifier
                )
                .background(
                    item.backgroundColor?.let { parseColorOrDefault(Color.Transparent, it) }
                        ?: Color.Transparent,
                    shape = RoundedCornerShape((item.borderRadius ?: 3).toDp())
                )
                .border(
                    width = (item.borderWidth ?: 0).toDp(),
                    color = item.borderColor?.let { parseColorOrDefault(Color.Transparent, it) }
                        ?: Color.Transparent,
                    shape = RoundedCornerShape((item.borderRadius ?: 0).toDp())
                )
                .padding(
                    start = (item.paddingLeft ?: 5).toDp(),
                    top = (item.paddingTop ?: 5).toDp(),
                    end = (item.paddingRight ?: 5).toDp(),
                    bottom = (item.paddingBottom ?: 5).toDp()
                )
        // A missing text shows as an empty string. A missing color gives white. A missing fontSize
        // gives 18sp, and getFontWeight() sets the weight.
        Text(
            item.text ?: "",
            modifier = modifier,
            color = item.color?.let { parseColorOrDefault(Color.White, it) } ?: Color.White,
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontSize = item.fontSize?.sp ?: 18.sp,
                fontWeight = item.getFontWeight()
            ),
        )
    }
}

/**
 * Opens a tapped card: a card with a link of its own (url) offers the apps that open it, any other
 * goes to onCardClick. A null content does nothing.
 */
fun NewsCardClickHandler(listingContent: ListingContent?, onCardClick: (ListingContent) -> Unit, context: Context) {
    // Returning early on null means neither the chooser nor onCardClick runs for a card without
    // content.
    val content = listingContent ?: return
    // Only a non-null, non-empty url opens the chooser, and then onCardClick is not called. A null
    // or empty url falls through to onCardClick with the same content.
    if (content.url?.isNotEmpty() == true) {
        context.startActivity(
            Intent.createChooser(Intent(Intent.ACTION_VIEW, Uri.parse(content.url)), context.getString(R.string.open_with))
        )
    } else onCardClick(content)
}
