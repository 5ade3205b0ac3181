/*
 * Three composables draw a news listing item as a rounded image card with an optional gradient
 * scrim, caption, title, badges and clickable related-item titles. Each one reads its type, image
 * URL and alignments from ListingContent, choosing the tablet or phone variant with isTablet().
 * Tapping the card opens content.url in an app chooser when it is non-empty, and otherwise passes
 * the content to onCardClick. NewsCardRelatedView lists related titles below the card, and a tap
 * there can open customURL externally. The two tablet cards overlay the related titles inside the
 * card and route those taps only to onCardClick.
 */
package com.solrinix.ntv.screens.home.components

import android.content.Intent
import android.net.Uri
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.solrinix.ntv.R
import com.solrinix.ntv.data.local.model.ListingContent
import com.solrinix.ntv.data.local.model.ViewType
import com.solrinix.ntv.ui.theme.typography
import com.solrinix.ntv.util.isTablet
import com.solrinix.ntv.ui.theme.listItemLargeBold
import com.solrinix.ntv.ui.theme.relatedMainTitle
import palette.AccentColor
import dimens.Dimens
import theme.gradientTop
import theme.gradientCenter
import theme.gradientBottom

/**
 * Phone-style card whose related titles sit under the image in the same Column, so
 * animateContentSize animates height changes when that list changes. With a null content there is
 * no scrim, title or related row, the image has no data, and a tap calls onCardClick(null).
 */
@Composable
fun NewsCardRelatedView(
    modifier: Modifier = Modifier,
    content: ListingContent?,
    onCardClick: (Any?) -> Unit
) {
    val context = LocalContext.current
    // Only ViewType.Default draws the scrim and text overlay, so any other type shows just the
    // image and badges.
    val type =
        if (isTablet()) content?.tabletType
        else content?.type


    // Picks the scrim preset below. A null content gives null, which falls to the bottom gradient.
    val listAlignment = content?.getVerticalAlignment(isTablet())

    Column(
        modifier = modifier
            .fillMaxWidth()
            .animateContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The contentAlignment places every child of this box that has no align of its own,
        // including the scrim and the text column, and defaults to BottomCenter. When the parent
        // leaves the height open, aspectRatio(.75f) makes a 300dp wide card 400dp tall.
        BoxWithConstraints(
            contentAlignment =
            content?.getAlignment(isTablet())
                ?: Alignment.BottomCenter,
            propagateMinConstraints = false,
            modifier = Modifier
                .fillMaxSize()
                .clickable {
                    // Items with a navigation URL open externally; others go through onCardClick
                    if (content?.url?.isNotEmpty() == true) {
                        context.startActivity(
                            Intent.createChooser(
                                Intent(Intent.ACTION_VIEW, Uri.parse(content.url)),
                                context.getString(R.string.open_with)
                            )
                        )
                    } else {
                        onCardClick.invoke(content)
                    }
                }
                .aspectRatio(.75f)
                .clip(RoundedCornerShape(Dimens.cornerRadius))
        ) {
            // The when compares the alignment by equality: Top gives gradientTop, CenterVertically
            // gives gradientCenter, and anything else, null included, gives gradientBottom.
            val scrim = Brush.verticalGradient(
                colors = when (listAlignment) {
                    Alignment.Top -> {
                        gradientTop
                    }

                    Alignment.CenterVertically -> {
                        gradientCenter

                    }

                    else -> {
                        gradientBottom
                    }
                }
            )


            // On tablets only tabletImageUrl is used, so a tablet item without it shows no image
            // even when imageUrl is set.
            val imageToUse =
                if (isTablet()) content?.tabletImageUrl
                else content?.imageUrl

            // The data may be null. Crossfade fades the loaded image in over the empty card.
            val imageRequest = ImageRequest.Builder(context)
                .data(imageToUse)
                .crossfade(true)
                .build()

            // Crop fills the card's width and cuts off the overflow. The image is drawn first, so
            // the scrim, text and badges paint over it.
            AsyncImage(
                model = imageRequest,
                contentDescription = "Item Image",
                modifier = Modifier.fillMaxWidth(),
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop
            )

            if (type == ViewType.Default) {
                // The empty Box only paints the scrim over 70% of the card height, for example
                // 280dp on a 400dp card. The box's contentAlignment places it.
                Box(
                    modifier = Modifier
                        .background(
                            brush = scrim
                        )
                        .fillMaxWidth()
                        .height(maxHeight * 0.7f),
                    contentAlignment = Alignment.TopStart
                ){

                }
                // The text column has 40dp vertical and 20dp horizontal padding, and its
                // horizontal alignment comes from the content, centered by default.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = content?.getHorizontalAlignment(isTablet())
                        ?: Alignment.CenterHorizontally,
                    modifier = Modifier
                        .fillMaxWidth().padding(vertical = 40.dp)
                        .padding(horizontal = 20.dp)
                ) {

                    // The caption pill appears only for a non-null, non-empty caption. It is cut
                    // to one line with an ellipsis on the accent background.
                    content?.caption?.let {
                        if (it.isNotEmpty()) {
                            Text(
                                text = it,
                                color = Color.White,
                                style = typography.listItemLargeBold,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                                modifier = Modifier
                                    .background(AccentColor, RoundedCornerShape(Dimens.cornerRadius))
                                    .padding(5.dp)
                            )
                        }
                    }
                    // The title is always laid out, as empty text when it is null, and is capped
                    // at four lines. A null textAlign leaves alignment to the style.
                    Text(
                        text = content?.title ?: "",
                        color = Color.White,
                        style = typography.relatedMainTitle,
                        maxLines = 4,
                        textAlign = content?.getTextAlignment(isTablet()),
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.padding(vertical = 10.dp)
                    )
                }

            }
            // Badges come last, so they draw above the image and scrim. The with/let pair only
            // skips a null badge list.
            with(content?.badges) {
                this?.let {
                    BadgeView(badges = it)
                }
            }
        }


        // Related entries that are null or have a null title are skipped silently. Each remaining
        // title gets a fixed symbol prefix and the theme's primary color.
        content?.related?.forEach { related ->
            related?.title?.let { title ->
                Text(
                    text = "\u25CD $title",
                    style = typography.listItemLargeBold,
                    modifier = Modifier
                        .padding(horizontal = 15.dp, vertical = 10.dp)
                        .clickable {
                            // with(context) lets startActivity and getString resolve on the
                            // composition's context.
                            with(context)
                            {
                                // Same rule as the card: a non-empty url opens a
                                // chooser, anything else is passed to onCardClick.
                                if (related.customURL?.isNotEmpty() == true) {
                                    startActivity(
                                        Intent.createChooser(
                                            Intent(
                                                Intent.ACTION_VIEW,
                                                Uri.parse(related.customURL)
                                            ),
                                            getString(R.string.open_with)
                                        )
                                    )
                                } else {
                                    // This passes the related element, not the parent
                                    // ListingContent, so onCardClick must handle both kinds
                                    // through its Any? parameter.
                                    onCardClick.invoke(related)
                                }
                            }

                        },
                    color = MaterialTheme.colorScheme.primary
                )
            }
        }
    }
}

/**
 * Tablet card with the related titles drawn inside the image area. Its fixed ratio makes a 610dp
 * wide card 770dp tall.
 */
@Composable
fun TabletNewsCardRelatedView(
    modifier: Modifier = Modifier,
    content: ListingContent?,
    onCardClick: (Any?) -> Unit
) {
    val context = LocalContext.current

    val type =
        if (isTablet()) content?.tabletType
        else content?.type

    // This maps to the same gradients as the phone card. Only the branch order differs.
    val alignment = content?.getVerticalAlignment(isTablet())

    // contentAlignment is fixed at BottomCenter here, so the overlay column and the related-area
    // gradient sit at the bottom. The scrim box positions itself with its own align.
    BoxWithConstraints(
        contentAlignment =
        Alignment.BottomCenter,
        modifier = modifier
            .fillMaxWidth()
            .clickable {
                // A non-empty url opens an app chooser. Otherwise the whole content is
                // passed to onCardClick.
                if (content?.url?.isNotEmpty() == true) {
                    context.startActivity(
                        Intent.createChooser(
                            Intent(Intent.ACTION_VIEW, Uri.parse(content.url)),
                            context.getString(R.string.open_with)
                        )
                    )
                } else {
                    onCardClick.invoke(content)
                }
            }
            .aspectRatio(.79220778f)
            .clip(RoundedCornerShape(Dimens.cornerRadius)),
        propagateMinConstraints = false,
    ) {
        // relatedBox always uses the bottom gradient, whatever alignment the content asks for.
        val relatedBox = Brush.verticalGradient(gradientBottom)
        val scrim = Brush.verticalGradient(
            colors = when (alignment) {
                Alignment.CenterVertically -> {
                    gradientCenter
                }

                Alignment.Top -> {
                    gradientTop
                }

                else -> {
                    gradientBottom
                }
            }
        )

        val imageToUse =
            if (isTablet()) content?.tabletImageUrl
            else content?.imageUrl

        val imageRequest = ImageRequest.Builder(context)
            .data(imageToUse)
            .crossfade(true)
            .build()

        AsyncImage(
            model = imageRequest,
            contentDescription = "Item Image",
            modifier = Modifier.fillMaxWidth(),
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop,
        )

        // Any non-empty related list, even one whose entries would all be skipped below, darkens
        // the lower half of the card so the white related titles stay readable. On a 770dp card
        // this is 385dp.
        if (content?.related?.isNotEmpty() == true) {
            Box(
                modifier = Modifier
                    .background(
                        brush = relatedBox
                    )
                    .fillMaxWidth()
                    .height(maxHeight / 2),
                contentAlignment = Alignment.TopStart
            ){

            }
        }

        if (type == ViewType.Default) {
            // The scrim covers two thirds of the card height, about 513dp on a 770dp card. It is
            // placed by the content's alignment, with BottomCenter as the default.
            Box(
                modifier = Modifier
                    .background(
                        brush = scrim
                    )
                    .fillMaxWidth()
                    .height(maxHeight / 1.5f)
                    .align(content?.getAlignment(isTablet()) ?: Alignment.BottomCenter),
                contentAlignment = Alignment.TopStart
            ){

            }
        }
        // In Default mode the inner column's weight(1f, true) makes this column fill the card's
        // bounded height. The related titles then keep their own height at the bottom, and the
        // title block gets the space that is left. In other modes the column wraps only the
        // related titles, and the box puts it at the bottom.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 30.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Without braces, this if guards only the title Column that follows. The related
            // titles are drawn for every type.
            if (type == ViewType.Default)
                // The 50dp top padding keeps the text off the card's top edge. The vertical
                // arrangement from the content, Bottom by default, places the caption and title
                // inside the weighted space.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp, vertical = 0.dp)
                        .padding(top = 50.dp, bottom = 10.dp)
                        .weight(1f, true),
                    verticalArrangement = content?.getVerticalArrangement(isTablet())
                        ?: Arrangement.Bottom,
                    horizontalAlignment = content?.getHorizontalAlignment(isTablet())
                        ?: Alignment.CenterHorizontally
                ) {

                    // The caption follows the same rule as on the phone card and is shown only
                    // when non-empty.
                    content?.caption?.let {
                        if (it.isNotEmpty()) {
                            Text(
                                text = it,
                                color = Color.White,
                                style = typography.listItemLargeBold,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                                modifier = Modifier
                                    .background(AccentColor, RoundedCornerShape(Dimens.cornerRadius))
                                    .padding(5.dp)
                            )
                        }
                    }
                    // This title uses the same style and four-line cap as the phone card.
                    Text(
                        text = content?.title ?: "",
                        color = Color.White,
                        style = typography.relatedMainTitle,
                        maxLines = 4,
                        textAlign = content?.getTextAlignment(isTablet()),
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.padding(vertical = 10.dp)
                    )
                }
            // Related titles align to the start and are cut to one line, in white over the
            // darkened lower half.
            content?.related?.forEach { related ->
                related?.title?.let {
                    Text(
                        text = "\u25CD $it",
                        style = typography.listItemLargeBold,
                        maxLines = 1,
                        modifier = Modifier
                            .align(Alignment.Start)
                            .padding(horizontal = 20.dp, vertical = 3.dp)
                            .clickable {
                                // On this card a related row always goes through onCardClick, even
                                // when the item has a url. The phone card opens such
                                // URLs in an external app instead.
                                onCardClick.invoke(related)
                            },
                        color = Color.White

                    )
                }
            }
        }
        // Badges are drawn last, so they stay above the image, gradients and text.
        with(content?.badges) {
            this?.let {
                BadgeView(badges = it)
            }
        }
    }
}


/**
 * This tablet card matches TabletNewsCardRelatedView but takes its shape from ratio and never
 * draws the half-height related gradient. With the default 0.6, a 600dp wide card is 1000dp tall.
 */
@Composable
fun TabletNewsCardView(
    modifier: Modifier = Modifier,
    content: ListingContent?,
    ratio: Float = .6f,
    onCardClick: (Any?) -> Unit
) {
    val context = LocalContext.current
    // Only ViewType.Default gets the scrim and the weighted title column.
    val type =
        if (isTablet()) content?.tabletType
        else content?.type

    // The scrim preset is chosen from this value, and null falls through to gradientBottom.
    val alignment = content?.getVerticalAlignment(isTablet())

    // The card click follows the same url-or-callback rule as the other two cards.
    BoxWithConstraints(
        contentAlignment =
        Alignment.BottomCenter,
        modifier = modifier
            .fillMaxWidth()
            .clickable {
                if (content?.url?.isNotEmpty() == true) {
                    context.startActivity(
                        Intent.createChooser(
                            Intent(Intent.ACTION_VIEW, Uri.parse(content.url)),
                            context.getString(R.string.open_with)
                        )
                    )
                } else {
                    onCardClick.invoke(content)
                }
            }
            .aspectRatio(ratio)
            .clip(RoundedCornerShape(Dimens.cornerRadius)),
        propagateMinConstraints = false,
    ) {
        val relatedBox = Brush.verticalGradient(gradientBottom)
        // The mapping matches the other tablet card: CenterVertically, Top, and everything else to
        // the bottom gradient.
        val scrim = Brush.verticalGradient(
            colors = when (alignment) {
                Alignment.CenterVertically -> {
                    gradientCenter
                }

                Alignment.Top -> {
                    gradientTop
                }

                else -> {
                    gradientBottom
                }
            }
        )

        // Tablets read tabletImageUrl and phones read imageUrl, with no fallback between them.
        val imageToUse =
            if (isTablet()) content?.tabletImageUrl
            else content?.imageUrl

        val imageRequest = ImageRequest.Builder(context)
            .data(imageToUse)
            .crossfade(true)
            .build()

        // Crop fills the card's width, and this image draws beneath everything else in the box.
        AsyncImage(
            model = imageRequest,
            contentDescription = "Item Image",
            modifier = Modifier.fillMaxWidth(),
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop,
        )

        if (type == ViewType.Default) {
            // The scrim takes two thirds of maxHeight and is aligned by the content, BottomCenter
            // by default.
            Box(
                modifier = Modifier
                    .background(
                        brush = scrim
                    )
                    .fillMaxWidth()
                    .height(maxHeight / 1.5f)
                    .align(content?.getAlignment(isTablet()) ?: Alignment.BottomCenter),
                contentAlignment = Alignment.TopStart
            ){

            }
        }
        // As in the related card, the weighted inner column makes this column fill the card in
        // Default mode. In other modes it wraps the related titles, which the box places at the
        // bottom.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 30.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This unbraced if covers only the title Column. The related titles below are drawn
            // for every type.
            if (type == ViewType.Default)
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp, vertical = 0.dp)
                        .padding(top = 50.dp, bottom = 10.dp)
                        .weight(1f, true),
                    verticalArrangement = content?.getVerticalArrangement(isTablet())
                        ?: Arrangement.Bottom,
                    horizontalAlignment = content?.getHorizontalAlignment(isTablet())
                        ?: Alignment.CenterHorizontally
                ) {

                    // An empty caption is skipped, so no blank accent pill appears.
                    content?.caption?.let {
                        if (it.isNotEmpty()) {
                            Text(
                                text = it,
                                color = Color.White,
                                style = typography.listItemLargeBold,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                                modifier = Modifier
                                    .background(AccentColor, RoundedCornerShape(Dimens.cornerRadius))
                                    .padding(5.dp)
                            )
                        }
                    }
                    // A null title is laid out as empty text.
                    Text(
                        text = content?.title ?: "",
                        color = Color.White,
                        style = typography.relatedMainTitle,
                        maxLines = 4,
                        textAlign = content?.getTextAlignment(isTablet()),
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.padding(vertical = 10.dp)
                    )
                }
            // Related rows here only call onCardClick and never open url externally.
            // Change them together with the tablet related card if that should differ.
            content?.related?.forEach { related ->
                related?.title?.let {
                    // Related titles are white, one line and start-aligned, and null titles are
                    // skipped.
                    Text(
                        text = "\u25CD $it",
                        style = typography.listItemLargeBold,
                        maxLines = 1,
                        modifier = Modifier
                            .align(Alignment.Start)
                            .padding(horizontal = 20.dp, vertical = 3.dp)
                            .clickable {
                                // The callback receives the related element itself rather than the
                                // parent content.
                                onCardClick.invoke(related)
                            },
                        color = Color.White

                    )
                }
            }
        }
        // Badges draw on top of all other layers, and a null list draws none.
        with(content?.badges) {
            this?.let {
                BadgeView(badges = it)
            }
        }
    }
}
