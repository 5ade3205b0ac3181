/*
 * Renders the home screen's hero banner in a phone layout and a tablet layout. HeroBannerView
 * stacks one large MainHeroBanner over a divided list of SubHeroBanner rows. TabletHeroBannerView
 * lays text and a LazyRow of TabletSubHeroBanner cards over one full-width image. Each composable
 * converts HeroBanner or its entries with toListingContent, picks tablet or mobile fields through
 * isTablet(), and loads images with Coil's AsyncImage. Clicks go through NewsCardClickHandler with
 * the local Context, except on the tablet main banner, which calls onCardClick directly.
 */
package com.solrinix.ntv.screens.home.components

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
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
import com.solrinix.ntv.data.local.model.ListingContent
import com.solrinix.ntv.data.local.model.ViewType
import com.solrinix.ntv.data.remote.apimodel.home.HeroBanner
import theme.gradientBottom
import theme.gradientCenter
import theme.gradientTop
import com.solrinix.ntv.ui.theme.typography
import com.solrinix.ntv.util.isTablet
import com.solrinix.ntv.ui.theme.heroTitle
import com.solrinix.ntv.ui.theme.listItemLarge
import com.solrinix.ntv.ui.theme.listItemLargeBold
import palette.AccentColor
import dimens.Dimens

/**
 * Phone layout on a black background with 20dp between children. The banner object itself becomes
 * the main card, and each entry of its contents becomes one sub row.
 */
@Composable
fun HeroBannerView(heroBanner: HeroBanner, onCardClick: (ListingContent) -> Unit) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.Black)
            .padding(bottom = 15.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.Start
    ) {

        MainHeroBanner(Modifier.fillMaxWidth(), listingContent = heroBanner.toListingContent(), onCardClick = { onCardClick(it) })

        // When contents is null only the main banner is drawn. A null entry still produces a
        // SubHeroBanner with null content, which shows an empty title and no image.
        heroBanner.contents?.let { contents ->
            contents.forEachIndexed { index, content ->
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    SubHeroBanner(
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 10.dp)
                            .padding(bottom = 15.dp), listingContent = content?.toListingContent(), onCardClick = { onCardClick(it) }
                    )
                    // Draws a divider only between rows. With 3 entries, indices 0 and 1 get a
                    // divider below them and index 2 does not.
                    if (index < (heroBanner.contents?.size?.minus(1) ?: 0))
                        HorizontalDivider(modifier = Modifier.padding(horizontal = 10.dp), thickness = 0.5.dp, color = Color.DarkGray)
                }
            }
        }
    }
}


/**
 * Large image card whose shape, gradient and text placement come from ListingContent's per-device
 * alignment and type fields. It falls back to bottom placement when listingContent is null.
 */
@Composable
fun MainHeroBanner(modifier: Modifier = Modifier, listingContent: ListingContent?, onCardClick: (ListingContent) -> Unit) {

    val context = LocalContext.current

    val type = if (isTablet()) listingContent?.tabletType else listingContent?.type

    val layers = if (isTablet()) listingContent?.tabletLayers else listingContent?.mobileLayers

    // aspectRatio is width divided by height. On a 300dp-wide phone, 3/4 gives a 400dp-tall image
    // box.
    val aspectRatio = if (isTablet()) 3f / 8f else 3f / 4f

    // Only used below to choose which gradient darkens the image behind the white text.
    val verticalAlignment = listingContent?.getVerticalAlignment(isTablet())

    Column(
        modifier = modifier
            .fillMaxWidth()
            .animateContentSize()
            .clickable {
                NewsCardClickHandler(
                    listingContent = listingContent,
                    onCardClick = onCardClick,
                    context = context
                )
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // BoxWithConstraints exposes maxHeight, which the gradient box uses to size itself to half
        // the image box.
        BoxWithConstraints(
            modifier = Modifier.fillMaxSize().aspectRatio(aspectRatio),
            contentAlignment = listingContent?.getAlignment(isTablet()) ?: Alignment.BottomCenter
        ) {

            // Center maps to gradientCenter and Top to gradientTop. Anything else, including a
            // null alignment from a null listingContent, falls back to gradientBottom.
            val gradient =
                Brush.verticalGradient(
                    colors = when (verticalAlignment) {
                        Alignment.CenterVertically -> gradientCenter
                        Alignment.Top -> gradientTop
                        else -> gradientBottom
                    })

            // Tablets use tabletImageUrl and phones use imageUrl. A null URL leaves AsyncImage
            // with no data to load.
            val imageUrl =
                (if (isTablet()) listingContent?.tabletImageUrl else listingContent?.imageUrl)

            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(imageUrl).crossfade(true).build(),
                contentDescription = "Item Image",
                modifier = Modifier
                    .fillMaxWidth(),
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop
            )

            // Children of the Box draw in order, so this empty box lies over the image and under
            // the text. It takes half the box height, for example 200dp of a 400dp box, and is
            // placed by the parent's contentAlignment.
            Box(
                modifier = Modifier
                    .background(gradient)
                    .fillMaxWidth()
                    .height(maxHeight / 2),
                contentAlignment = Alignment.BottomCenter
            ) {

            }

            // Caption and title appear only for ViewType.Default. Other types show just the image,
            // gradient and badges.
            if (type == ViewType.Default) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = listingContent?.getHorizontalAlignment(isTablet())
                        ?: Alignment.Start
                ) {
                    // The caption chip is skipped when the caption is null or empty. Padding
                    // before background gives a 10dp outer margin, and padding after it gives 5dp
                    // of accent fill around the text.
                    listingContent?.caption?.let {
                        if (it.isNotEmpty())
                            Text(
                                text = it,
                                modifier = Modifier
                                    .padding(10.dp)
                                    .background(
                                        AccentColor, RoundedCornerShape(Dimens.cornerRadius),
                                    )
                                    .padding(5.dp),
                                color = Color.White,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2,
                                style = typography.listItemLargeBold
                            )
                    }
                    // A null title becomes an empty string, so the Text is still laid out with its
                    // padding.
                    val title = listingContent?.title ?: ""
                    Text(
                        text =title,
                        modifier = Modifier
                            .padding(10.dp),
                        color = Color.White,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 4,
                        textAlign = listingContent?.getTextAlignment(isTablet()),
                        style = typography.heroTitle
                    )
                }
            }

            // Badges are added last, so they draw above the image and text.
            listingContent?.badges?.let {
                BadgeView(it)
            }
        }


    }
}


/**
 * One compact row: an accent dot, a title of up to three lines, and a rounded 16:9 thumbnail on
 * the right.
 */
@Composable
fun SubHeroBanner(
    modifier: Modifier = Modifier, listingContent: ListingContent?, onCardClick: (ListingContent) -> Unit
) {
    val context = LocalContext.current

    Row(
        modifier = modifier
            .fillMaxWidth()
            .animateContentSize()
            .clickable {
                NewsCardClickHandler(
                    listingContent = listingContent,
                    onCardClick = onCardClick,
                    context = context
                )
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The 5dp top offset lines the 8dp dot up with the first line of a top-aligned title.
        Box(
            modifier = Modifier
                .padding(top = 5.dp, end = 8.dp)
                .size(8.dp)
                .background(
                    AccentColor, CircleShape
                )
        )

        val title = listingContent?.title ?: ""
        // The title's weight of 1f against the image's 0.5f splits the width left after the dot
        // 2:1. For example, 300dp becomes 200dp of title and 100dp of image, with the image's 10dp
        // start padding inside its share.
        Text(
            text =title,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            color = Color.White,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = typography.listItemLarge
        )

        val imageUrl =
            (if (isTablet()) listingContent?.tabletImageUrl else listingContent?.imageUrl)

        // The aspect ratio of 1.778 is about 16:9. Clip comes after sizing, so the rounded corners
        // follow the final bounds.
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(imageUrl).crossfade(true).build(),
            contentDescription = "Item Image",
            modifier = Modifier
                .padding(start = 10.dp)
                .aspectRatio(1.778f)
                .fillMaxWidth()
                .weight(0.5f)
                .clip(RoundedCornerShape(Dimens.cornerRadius)),
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * Tablet layout: one wide image with a fixed bottom gradient, overlaid with caption, title and a
 * horizontal row of sub cards.
 */
@Composable
fun TabletHeroBannerView(heroBanner: HeroBanner, onCardClick: (ListingContent) -> Unit) {
    val context = LocalContext.current
    val listingContent = heroBanner.toListingContent()
    // Chosen through isTablet() like the phone variant, so on a phone this reads the mobile type
    // field.
    val type = if (isTablet()) listingContent.tabletType else listingContent.type


    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.Black)
            .clickable {
                // Calls onCardClick straight away with the converted content instead of going
                // through NewsCardClickHandler.
                onCardClick(listingContent)
            },
        contentAlignment = Alignment.BottomCenter
    ) {
        // Captured from the constraints so each card in the LazyRow can size itself to a fraction
        // of the available width.
        val screenWidth = maxWidth
        val screenHeight = maxHeight
        // The ratio 330/200 = 1.65, so a 1000dp-wide image is about 606dp tall.
        val aspectRatio = 330f / 200f

        val gradient =
                Brush.verticalGradient(colors = gradientBottom)

        val imageUrl =
            (if (isTablet()) listingContent.tabletImageUrl else listingContent.imageUrl)

        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(imageUrl).crossfade(true).build(),
            contentDescription = "Item Image",
            modifier = Modifier
                .padding(start = 10.dp)
                .aspectRatio(aspectRatio)
                .fillMaxWidth(),
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop
        )
        // A fixed 300dp gradient anchored to the bottom sits under the overlaid text and cards,
        // whatever the image height.
        Box(
            modifier = Modifier
                .background(gradient)
                .fillMaxWidth()
                .height(300.dp)
                .align(Alignment.BottomCenter),
            contentAlignment = Alignment.TopStart
        ) {

        }

        // BottomCenter content alignment pins this column to the bottom of the image, over the
        // gradient.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(Dimens.spacing),
            horizontalAlignment = listingContent.getHorizontalAlignment(isTablet())
                ?: Alignment.Start
        ) {
            // As on phones, text appears only for ViewType.Default. The LazyRow below is drawn for
            // every type.
            if (type == ViewType.Default) {
                listingContent.caption?.let {
                    // The caption is limited to one line here, where the phone layout allows two.
                    if (it.isNotEmpty())
                        Text(
                            text = it,
                            modifier = Modifier
                                .padding(horizontal = Dimens.spacing)
                                .background(
                                    AccentColor,
                                    RoundedCornerShape(Dimens.cornerRadius)
                                )
                                .padding(5.dp),
                            color = Color.White,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = typography.listItemLargeBold
                        )
                }
                val title = listingContent.title ?: ""
                Text(
                    text = title,
                    modifier = Modifier
                        .padding(horizontal = Dimens.spacing),
                    color = Color.White,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 4,
                    textAlign = listingContent.getTextAlignment(isTablet()),
                    style = typography.heroTitle
                )
            }

            // Spacing is applied both as outer content padding and between items, so the first
            // card starts one spacing unit in from the edge.
            LazyRow(
                modifier = Modifier.padding(bottom = Dimens.spacing),
                contentPadding = PaddingValues(horizontal = Dimens.spacing),
                horizontalArrangement = Arrangement.spacedBy(Dimens.spacing)
            ) {
                // Adds one item per entry. An empty or null contents list leaves the row empty,
                // and null entries give cards with null content.
                heroBanner.contents?.forEach { content ->
                    item {
                        // Each card is a quarter of the width minus one spacing unit. At 1200dp
                        // wide, with a spacing of 16dp, that is 284dp per card, so about four fit
                        // before scrolling.
                        TabletSubHeroBanner(
                            modifier = Modifier
                                .width((screenWidth / 4) - Dimens.spacing),
                            listingContent = content?.toListingContent(),
                            onCardClick = { onCardClick(it) }
                        )
                    }
                }
            }

        }
    }
}

/**
 * A rounded accent-colored card with a 16:9-like image, badges over the image, and a fixed
 * two-line title.
 */
@Composable
fun TabletSubHeroBanner(
    modifier: Modifier = Modifier, listingContent: ListingContent?, onCardClick: (ListingContent) -> Unit
) {
    val context = LocalContext.current
    // Clip precedes background and clickable, so both the accent fill and the press ripple follow
    // the rounded corners.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .animateContentSize()
            .clip(RoundedCornerShape(Dimens.cornerRadius))
            .background(AccentColor)
            .clickable {
                NewsCardClickHandler(
                    listingContent = listingContent,
                    onCardClick = onCardClick,
                    context = context
                )
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The image area keeps a 1.782 width-to-height ratio. Badges are aligned to its bottom
        // center.
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.782f),
            contentAlignment = Alignment.BottomCenter
        ) {

            val gradient =
                Brush.verticalGradient(colors = gradientBottom)

            val imageUrl =
                (if (isTablet()) listingContent?.tabletImageUrl else listingContent?.imageUrl)

            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(imageUrl).crossfade(true).build(),
                contentDescription = "Item Image",
                modifier = Modifier.fillMaxWidth(),
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop
            )

            listingContent?.badges?.let {
                BadgeView(it)
            }

        }

        val title = listingContent?.title ?: ""
        // Setting minLines equal to maxLines makes every title take two lines. A one-line title
        // still reserves the second line, so cards in the row keep equal heights.
        Text(
            text =title,
            modifier = Modifier.padding(10.dp),
            color = Color.White,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            minLines = 2,
            style = typography.listItemLarge
        )


    }
}
