/*
 * Shows a related article as a card: a heading row with a small stroked icon and the title, a 16:9
 * photo, then a coloured panel with the article title and a button. Pressing the button hands the
 * related content's id to Router.goContentDetail. Every field of ApiRelatedContent is read through
 * safe calls, so a null content still draws the card with fallbacks. The icon vector is built on
 * the first call to followIconsImage and reused afterwards. relatedContent is a separate row label
 * for use inside a row scope.
 */
package com.solrinix.ntv.screens.contentdetail.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.solrinix.ntv.AppResources
import com.solrinix.ntv.ui.theme.typography
import com.solrinix.ntv.ui.theme.contentSubTitle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.solrinix.ntv.data.remote.apimodel.content.ApiRelatedContent
import com.solrinix.ntv.navigation.Router
import com.solrinix.ntv.ui.theme.contentSpot
import util.parseColorOrDefault

/**
 * Row label with a fixed black caption followed by an 18dp arrow icon with 5dp horizontal padding,
 * both vertically centred.
 */
@Composable
fun RowScope.relatedContent() {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
        Text(
            text = "Haberi G\u00f6r\u00fcnt\u00fcle",
            color = Color.Black, style = typography.contentSubTitle
        )
        Icon(
            painter = painterResource(AppResources.ic_arrow_right_circle),
            contentDescription = "Localized description",
            modifier = Modifier.padding(horizontal = 5.dp).size(18.dp),
            tint = Color.Black,
        )
    }
}

/**
 * Builds the card from a possibly null content. When the title is missing, a fixed fallback title
 * is shown. The photo loads asynchronously from the nested content image. The panel background and
 * the navigation both depend on optional fields.
 */
@Composable
fun RelatedContentBlock(
    content: ApiRelatedContent?,
    router: Router,
) {
    // The context is needed to build Coil's ImageRequest below.
    val context = LocalContext.current
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top,
        ) {
            Icon(
                imageVector = followIconsImage(),
                contentDescription = null,
                modifier =
                    Modifier
                        .size(20.dp),
                tint = MaterialTheme.colorScheme.primary,
            )
            // Falls back to a fixed heading when content or its title is null.
            Text(
                text = content?.title ?: "İlişkili Haber",
                color = MaterialTheme.colorScheme.primary,
                style = typography.contentSpot,
            )
        }

        // Coil loads the image asynchronously with a crossfade. Crop fills the 16:9 box, so images
        // with other proportions lose their edges. If the image address is null, Coil gets null
        // data and loads no photo.
        AsyncImage(
            model =
                ImageRequest.Builder(context)
                    .data(content?.content?.image?.image)
                    .crossfade(true)
                    .build(),
            contentDescription = "Related Content Photo",
            modifier =
                Modifier
                    .padding(top = 10.dp)
                    .aspectRatio(16f / 9f)
                    .fillMaxWidth(),
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop,
        )

        // The panel colour comes from content.color through parseColorOrDefault, with black passed
        // as the default. When color is null the parse is skipped and the panel is black. The
        // white title relies on this dark default.
        Column(
            modifier =
                Modifier
                    .background(
                        content?.color?.let { parseColorOrDefault(Color.Black, it) }
                            ?: Color.Black,
                    )
                    .padding(5.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // An empty string stands in for a missing inner title, so the panel still keeps its
            // padding.
            Text(
                text = content?.content?.title ?: "",
                color = Color.White,
                style = typography.contentSpot,
            )

            // Navigation runs only when the inner content id is non-null; otherwise the press does
            // nothing.
            Button(
                onClick = { content?.content?.id?.let { router.goContentDetail(it) } },
                modifier =
                    Modifier
                        .padding(top = 5.dp)
                        .fillMaxWidth(),
                colors =
                    ButtonDefaults.buttonColors(
                        containerColor = Color.White,
                    ),
                shape = RectangleShape,
                content = {
                    Text(
                        text = "Habere Git",
                        color = Color.Black,
                    )
                },
            )
        }
    }
}

// Icon vector is built once and cached
private var followIcons: ImageVector? = null

/**
 * Returns the icon built on the first call and stored in followIcons, so later calls skip the
 * builder. It has a 22x24 viewport at 22x24dp intrinsic size.
 */
private fun followIconsImage(): ImageVector {
    if (followIcons != null) {
        return followIcons!!
    }
    followIcons =
        ImageVector.Builder(
            name = "Vector",
            defaultWidth = 22.dp,
            defaultHeight = 24.dp,
            viewportWidth = 22f,
            viewportHeight = 24f,
        ).apply {
            // Stroke-only path, with no fill and a 2-unit white stroke with round caps and joins.
            // When the card shows it, Icon's primary-colour tint replaces the white.
            path(
                fill = null,
                stroke = SolidColor(Color(0xFFFFFFFF)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(20.438f, 11.162f)
                lineTo(11.248f, 20.352f)
                curveTo(10.123f, 21.478f, 8.596f, 22.111f, 7.003f, 22.111f)
                curveTo(5.411f, 22.111f, 3.884f, 21.478f, 2.758f, 20.352f)
                curveTo(1.632f, 19.226f, 1.0f, 17.699f, 1.0f, 16.107f)
                curveTo(1.0f, 14.515f, 1.632f, 12.988f, 2.758f, 11.862f)
                lineTo(11.948f, 2.672f)
                curveTo(12.699f, 1.922f, 13.717f, 1.5f, 14.778f, 1.5f)
                curveTo(15.84f, 1.5f, 16.858f, 1.922f, 17.608f, 2.672f)
                curveTo(18.359f, 3.423f, 18.781f, 4.441f, 18.781f, 5.502f)
                curveTo(18.781f, 6.564f, 18.359f, 7.582f, 17.608f, 8.332f)
                lineTo(8.408f, 17.522f)
                curveTo(8.033f, 17.897f, 7.524f, 18.108f, 6.993f, 18.108f)
                curveTo(6.463f, 18.108f, 5.954f, 17.897f, 5.578f, 17.522f)
                curveTo(5.203f, 17.147f, 4.992f, 16.638f, 4.992f, 16.107f)
                curveTo(4.992f, 15.576f, 5.203f, 15.068f, 5.578f, 14.692f)
                lineTo(14.068f, 6.212f)
            }
        }.build()
    return followIcons!!
}
