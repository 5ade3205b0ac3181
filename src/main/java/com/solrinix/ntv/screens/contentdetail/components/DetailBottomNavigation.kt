/*
 * Draws a rounded, shadowed bottom bar with an optional back link, a font button, a share button
 * and an optional next link. The two vector icons are built lazily with ImageVector.Builder and
 * stored in the FollowIcons holder, so only the first composition builds them and later ones reuse
 * the stored vector. Taps on back, next and font go out through the caller's lambdas. A share tap
 * is handled here by opening the system chooser with the title and text passed to the bar.
 */
package com.solrinix.ntv.screens.contentdetail.components

import android.content.Context
import android.content.Intent
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.FollowIcons
import colors.AppColors
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import com.solrinix.ntv.AppResources
import com.solrinix.ntv.ui.theme.typography
import com.solrinix.ntv.ui.theme.bottomNewsMenu

/**
 * Holds the two icon composables. The top-level function of the same name reaches them through
 * this qualified object name.
 */
object DetailBottomNavigation {
    @Composable
    fun getHomeIcon() {
        // Built once and cached for later compositions
        val icon = FollowIcons.fontIcon ?: ImageVector.Builder(
            name = "Font",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The glyph is made of two filled outlines. The first spans roughly x 0 to 14 and y
            // 4.5 to 20. The second spans x 15 to 24 and y 10 to 20, so the right-hand shape is
            // drawn smaller and sits lower.
            group {
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    moveTo(14.088f, 4.61f)
                    curveTo(14.0f, 5.151f, 13.953f, 5.71f, 13.945f, 6.288f)
                    lineTo(13.464f, 8.12f)
                    lineTo(13.354f, 8.23f)
                    horizontalLineTo(13.122f)
                    lineTo(13.002f, 8.132f)
                    curveTo(12.965f, 7.195f, 12.925f, 6.647f, 12.881f, 6.486f)
                    curveTo(12.793f, 6.193f, 12.559f, 6.021f, 12.179f, 5.97f)
                    curveTo(12.033f, 5.948f, 11.345f, 5.937f, 10.116f, 5.937f)
                    horizontalLineTo(8.646f)
                    curveTo(8.631f, 6.193f, 8.624f, 7.21f, 8.624f, 8.987f)
                    verticalLineTo(15.22f)
                    curveTo(8.624f, 16.961f, 8.672f, 18.094f, 8.767f, 18.621f)
                    curveTo(8.803f, 18.833f, 8.928f, 18.968f, 9.14f, 19.027f)
                    curveTo(9.25f, 19.056f, 9.678f, 19.093f, 10.424f, 19.137f)
                    lineTo(10.533f, 19.246f)
                    verticalLineTo(19.981f)
                    lineTo(10.424f, 20.091f)
                    curveTo(9.699f, 20.047f, 8.573f, 20.025f, 7.044f, 20.025f)
                    curveTo(5.479f, 20.025f, 4.352f, 20.047f, 3.664f, 20.091f)
                    lineTo(3.566f, 19.992f)
                    verticalLineTo(19.246f)
                    lineTo(3.676f, 19.137f)
                    curveTo(4.422f, 19.093f, 4.85f, 19.056f, 4.959f, 19.027f)
                    curveTo(5.171f, 18.968f, 5.296f, 18.833f, 5.332f, 18.621f)
                    curveTo(5.427f, 18.094f, 5.475f, 16.96f, 5.475f, 15.22f)
                    verticalLineTo(8.988f)
                    curveTo(5.475f, 7.181f, 5.464f, 6.164f, 5.442f, 5.937f)
                    horizontalLineTo(3.873f)
                    curveTo(2.564f, 5.937f, 1.799f, 5.978f, 1.58f, 6.058f)
                    curveTo(1.463f, 6.102f, 1.382f, 6.157f, 1.339f, 6.223f)
                    curveTo(1.273f, 6.34f, 1.218f, 6.574f, 1.174f, 6.925f)
                    curveTo(1.123f, 7.313f, 1.09f, 7.711f, 1.075f, 8.121f)
                    lineTo(0.965f, 8.231f)
                    horizontalLineTo(0.743f)
                    lineTo(0.623f, 8.121f)
                    lineTo(0.132f, 6.245f)
                    curveTo(0.125f, 5.718f, 0.08f, 5.173f, 0.0f, 4.61f)
                    lineTo(0.099f, 4.5f)
                    curveTo(0.531f, 4.573f, 2.103f, 4.61f, 4.817f, 4.61f)
                    horizontalLineTo(9.26f)
                    curveTo(11.762f, 4.61f, 13.335f, 4.573f, 13.979f, 4.5f)
                    lineTo(14.088f, 4.61f)
                    // close() joins the outline back to its start point, so the NonZero fill
                    // covers the whole enclosed shape.
                    close()
                }
                // The second outline follows the same sequence of steps as the first, scaled down
                // and moved right.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    moveTo(24.044f, 10.115f)
                    curveTo(23.987f, 10.464f, 23.956f, 10.825f, 23.952f, 11.197f)
                    lineTo(23.641f, 12.378f)
                    lineTo(23.571f, 12.448f)
                    horizontalLineTo(23.422f)
                    lineTo(23.344f, 12.385f)
                    curveTo(23.321f, 11.781f, 23.295f, 11.428f, 23.266f, 11.324f)
                    curveTo(23.21f, 11.136f, 23.059f, 11.025f, 22.814f, 10.992f)
                    curveTo(22.72f, 10.978f, 22.277f, 10.971f, 21.485f, 10.971f)
                    horizontalLineTo(20.538f)
                    curveTo(20.528f, 11.136f, 20.523f, 11.791f, 20.523f, 12.936f)
                    verticalLineTo(16.952f)
                    curveTo(20.523f, 18.074f, 20.554f, 18.804f, 20.615f, 19.143f)
                    curveTo(20.639f, 19.28f, 20.719f, 19.367f, 20.855f, 19.405f)
                    curveTo(20.926f, 19.424f, 21.202f, 19.447f, 21.683f, 19.476f)
                    lineTo(21.753f, 19.546f)
                    verticalLineTo(20.02f)
                    lineTo(21.683f, 20.091f)
                    curveTo(21.216f, 20.062f, 20.49f, 20.048f, 19.505f, 20.048f)
                    curveTo(18.497f, 20.048f, 17.77f, 20.062f, 17.328f, 20.091f)
                    lineTo(17.263f, 20.027f)
                    verticalLineTo(19.547f)
                    lineTo(17.335f, 19.476f)
                    curveTo(17.815f, 19.448f, 18.091f, 19.424f, 18.161f, 19.405f)
                    curveTo(18.298f, 19.368f, 18.378f, 19.28f, 18.402f, 19.143f)
                    curveTo(18.463f, 18.804f, 18.493f, 18.074f, 18.493f, 16.952f)
                    verticalLineTo(12.936f)
                    curveTo(18.493f, 11.772f, 18.487f, 11.117f, 18.472f, 10.971f)
                    horizontalLineTo(17.462f)
                    curveTo(16.618f, 10.971f, 16.125f, 10.997f, 15.984f, 11.049f)
                    curveTo(15.908f, 11.077f, 15.857f, 11.112f, 15.828f, 11.155f)
                    curveTo(15.786f, 11.23f, 15.751f, 11.381f, 15.722f, 11.607f)
                    curveTo(15.689f, 11.857f, 15.668f, 12.114f, 15.658f, 12.378f)
                    lineTo(15.588f, 12.448f)
                    horizontalLineTo(15.444f)
                    lineTo(15.367f, 12.378f)
                    lineTo(15.051f, 11.169f)
                    curveTo(15.045f, 10.829f, 15.017f, 10.478f, 14.966f, 10.115f)
                    lineTo(15.029f, 10.045f)
                    curveTo(15.307f, 10.092f, 16.321f, 10.115f, 18.069f, 10.115f)
                    horizontalLineTo(20.933f)
                    curveTo(22.545f, 10.115f, 23.558f, 10.092f, 23.973f, 10.045f)
                    lineTo(24.044f, 10.115f)
                    close()
                }
            }
        }.build().also { FollowIcons.fontIcon = it }

        // The black fill in the paths only sets the shape. Icon applies its tint as a color
        // filter, so the glyph shows in AppColors.primary.
        Icon(
            imageVector = icon,
            contentDescription = "Localized description",
            tint = AppColors.primary
        )
    }

    /**
     * Uses the same cache-or-build pattern as getHomeIcon, but on a 36 by 36 grid and with
     * outlines only. Each path has no fill and a round-capped stroke 2 units wide.
     */
    @Composable
    fun getShareIcon() {
        // Built once and cached for later compositions
        val icon = FollowIcons.shareIcon ?: ImageVector.Builder(
            name = "Share",
            defaultWidth = 36.dp,
            defaultHeight = 36.dp,
            viewportWidth = 36f,
            viewportHeight = 36f,
        ).apply {
            // Draws an open tray: down the left side from y 18 to 26, a rounded corner of radius
            // 2, across the bottom at y 28, then up the right side to y 18. The top is left open.
            path(
                fill = null,
                fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF000000)),
                strokeAlpha = 1.0f,
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(10.0f, 18.0f)
                verticalLineTo(26.0f)
                curveTo(10.0f, 26.53f, 10.211f, 27.039f, 10.586f, 27.414f)
                curveTo(10.961f, 27.789f, 11.47f, 28.0f, 12.0f, 28.0f)
                horizontalLineTo(24.0f)
                curveTo(24.53f, 28.0f, 25.039f, 27.789f, 25.414f, 27.414f)
                curveTo(25.789f, 27.039f, 26.0f, 26.53f, 26.0f, 26.0f)
                verticalLineTo(18.0f)
            }

            // Draws the arrowhead: a caret from (22,12) up to the tip at (18,8) and back down to
            // (14,12).
            path(
                fill = null,
                fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF000000)),
                strokeAlpha = 1.0f,
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(22.0f, 12.0f)
                lineTo(18.0f, 8.0f)
                lineTo(14.0f, 12.0f)
            }

            // Draws the shaft from the arrow tip at (18,8) down to y 21, which passes below the
            // tray's open top at y 18.
            path(
                fill = null,
                fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF000000)),
                strokeAlpha = 1.0f,
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(18.0f, 8.0f)
                verticalLineTo(21.0f)
            }
        }.build().also { FollowIcons.shareIcon = it }

        Icon(
            imageVector = icon,
            contentDescription = "Localized description",
            tint = AppColors.primary
        )
    }
}

/**
 * The first value goes to share as the title and the second as the shared text; with the defaults,
 * both are empty. Setting showPrevious or showNext to false removes that side link entirely,
 * leaving the font and share buttons centred.
 */
@Composable
fun DetailBottomNavigation(
    first: String = "",
    second: String = "",
    showNext: Boolean = true,
    showPrevious: Boolean = true,
    onBack: () -> Unit,
    onNext: () -> Unit,
    onFont: () -> Unit
) {

    // Read here during composition, because the share click handler runs outside composition and
    // cannot read CompositionLocals.
    val context = LocalContext.current

    // The shadow and the background use the same 25 dp rounded shape, so the shadow follows the
    // visible corners. Padding comes after height, so the 5 dp inset sits inside the 50 dp bar.
    Row(
        modifier = Modifier
            .shadow(elevation = 2.dp, shape = RoundedCornerShape(25.dp))
            .background(AppColors.surface, shape = RoundedCornerShape(25.dp))
            .height(50.dp)
            .padding(horizontal = 5.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {

        if (showPrevious) {
            // The whole chevron-and-label row is the tap target, not only the icon.
            Row(
                Modifier.clickable { onBack() },
                horizontalArrangement = Arrangement.spacedBy(0.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(AppResources.ic_chevron_back),
                    contentDescription = "Localized description",
                    modifier = Modifier.size(25.dp),
                    tint = AppColors.primary
                )
                Text(
                    text = "Önceki",
                    style = typography.bottomNewsMenu,
                    color = Color.Black
                )
            }
        }

        // This button only notifies the caller; any font change is up to onFont.
        IconButton(onClick = { onFont() }) {
            DetailBottomNavigation.getHomeIcon()
        }

        // Sharing is done directly from this bar rather than passed up through a callback.
        IconButton(
            onClick = { context.share(first, second) }
        ) {
            DetailBottomNavigation.getShareIcon()
        }

        if (showNext) {
            // Mirrors the previous link, with the label placed before the chevron.
            Row(
                Modifier.clickable { onNext() },
                horizontalArrangement = Arrangement.spacedBy(0.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "Sonraki",
                    style = typography.bottomNewsMenu,
                    color = Color.Black
                )

                Icon(
                    painter = painterResource(AppResources.ic_chevron_forward),
                    contentDescription = "Localized description",
                    modifier = Modifier.size(25.dp),
                    tint = AppColors.primary
                )
            }
        }

    }
}

/** Offers the content to the share sheet: its title as the subject, its address as the text. */
fun Context.share(title: String, url: String) {
    // Plain-text type, so any app that accepts text can be offered as a target.
    val send = Intent(Intent.ACTION_SEND).setType("text/plain")
        .putExtra(Intent.EXTRA_SUBJECT, title)
        .putExtra(Intent.EXTRA_TEXT, url)
    // createChooser wraps the send intent so the system always shows a picker, headed by the same
    // title, even when the user has a default app for text.
    startActivity(Intent.createChooser(send, title))
}
