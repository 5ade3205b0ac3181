/*
 * Renders the content-detail blocks that invite the reader to follow the outlet elsewhere, plus
 * small row labels for follow-style buttons. GoogleNewsFollowBlock, SocialFollowBlock and
 * YoutubeFollowBlock each read the URI handler from composition and open one fixed external
 * address when their button is pressed; none of them takes parameters or keeps state. The Google
 * News and YouTube blocks draw their logos from ImageVectors built in code. Each vector is held in
 * a private file-level field and built on the first read of its getter. The social block loads its
 * icons from drawable resources instead. Visible separators come from lineBrush painted behind
 * transparent dividers.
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
import com.solrinix.ntv.ui.theme.followButtonText
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.solrinix.ntv.R
import com.solrinix.ntv.ui.components.bgBrush
import com.solrinix.ntv.ui.components.lineBrush
import com.solrinix.ntv.ui.theme.contentSubTitle
import com.solrinix.ntv.ui.theme.followText
import palette.AccentColor

/**
 * Label for a subscribe button. The RowScope receiver means it can only be called inside a row
 * scope, such as the content slot of a Material Button. It draws a fixed white caption with 10dp
 * padding in the follow-button text style.
 */
@Composable
fun RowScope.subscribeButton() {
    Text(
        text = "Abone Ol",
        modifier = Modifier.padding(10.dp),
        color = Color.White,
        style = typography.followButtonText
    )
}

/**
 * Draws exactly what subscribeButton draws, with the same caption, padding, colour and style,
 * under a second name that callers can use.
 */
@Composable
fun RowScope.subscribeButtonAlt() {
    Text(
        text = "Abone Ol",
        modifier = Modifier.padding(10.dp),
        color = Color.White,
        style = typography.followButtonText
    )
}

/**
 * Button label with a 15dp white Facebook icon followed by its caption. Both sit in a nested Row
 * so they stay vertically centred together within the caller's row. The icon has no content
 * description, so only the caption text is exposed to accessibility services.
 */
@Composable
fun RowScope.facebookButton() {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The white tint replaces whatever colours the drawable has, so the icon always matches
        // the white caption next to it.
        Icon(
            painter = painterResource(AppResources.ic_facebook),
            contentDescription = null,
            modifier = Modifier.size(15.dp),
            tint = Color.White
        )
        Text(
            text = "Facebook",
            modifier = Modifier.padding(10.dp),
            color = Color.White,
            style = typography.followButtonText
        )
    }
}

/**
 * Same layout as facebookButton, but with the ic_x drawable and its own caption.
 */
@Composable
fun RowScope.xButton() {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            painter = painterResource(AppResources.ic_x),
            contentDescription = null,
            modifier = Modifier.size(15.dp),
            tint = Color.White
        )
        Text(
            text = "X.com",
            modifier = Modifier.padding(10.dp),
            color = Color.White,
            style = typography.followButtonText
        )
    }
}

/**
 * Same layout as facebookButton, but with the ic_instagram drawable and its own caption.
 */
@Composable
fun RowScope.instagramButton() {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            painter = painterResource(AppResources.ic_instagram),
            contentDescription = null,
            modifier = Modifier.size(15.dp),
            tint = Color.White
        )
        Text(
            text = "Instagram",
            modifier = Modifier.padding(10.dp),
            color = Color.White,
            style = typography.followButtonText
        )
    }
}

/**
 * Full-width band on the bgBrush background. It stacks a divider, then a row holding the logo, a
 * caption and a subscribe button, then another divider. The items are spaced 10dp apart. Pressing
 * the button hands the publication page address to the platform's URI handler.
 */
@Composable
fun GoogleNewsFollowBlock(
) {
    // The handler must be read here, during composition, because CompositionLocal.current cannot
    // be read inside the non-composable onClick lambda that uses it later.
    val uriHandler = LocalUriHandler.current
    Column(
        modifier = Modifier.fillMaxWidth()
            .background(brush = bgBrush()),
        verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.Start
    ) {
        // The divider's own colour is transparent, so the line you see is the lineBrush gradient
        // painted behind it, one divider thickness tall.
        HorizontalDivider(
            color = Color.Transparent,
            modifier = Modifier
                .background(brush = lineBrush())
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Color.Unspecified disables Icon tinting, so the vector keeps its own multi-colour
            // fills instead of being painted in LocalContentColor. The end padding adds to the
            // row's 10dp spacing before the caption.
            Icon(
                imageVector = GoogleNewsIcon,
                contentDescription = null,
                modifier = Modifier.padding(end = 10.dp)
                    .width(50.dp),
                tint = Color.Unspecified
            )
            // weight(1f) gives the caption whatever width is left after the 50dp logo and the
            // fixed 90dp button. A long caption therefore wraps instead of pushing the button off
            // the row.
            Text(
                text = "Google News'te, Örnek TV'ye abone olun.",
                color = MaterialTheme.colorScheme.primary,
                style = typography.followText,
                modifier = Modifier
                    .weight(1f)
            )
            // The button is a fixed 90x40dp with zero content padding, so the centred label can
            // use the full button width. AccentColor is the container fill.
            Button(
                onClick = {
                    uriHandler.openUri("https://news.google.com/publications/EXAMPLE_PUBLICATION_ID")
                },
                modifier = Modifier
                    .width(90.dp)
                    .height(40.dp),
                shape = RoundedCornerShape(5.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = AccentColor
                ),
                contentPadding = PaddingValues(0.dp)
            ) {
                // The caption comes from the subscribe string resource. The explicit 16sp
                // overrides whatever font size followButtonText carries.
                Text(
                    text = stringResource(R.string.subscribe),
                    textAlign = TextAlign.Center,
                    style = typography.followButtonText,
                    fontSize = 16.sp
                )
            }
        }
        // Closing line of the band, drawn the same way as the top divider.
        HorizontalDivider(
            color = Color.Transparent,
            modifier = Modifier
                .background(brush = lineBrush())
        )
    }
}

/**
 * Header, divider, then one row of three equal-width icon buttons, then a closing divider. Each
 * button opens one fixed profile address through the URI handler read at composition. Unlike the
 * other two blocks, the column has vertical padding and the bgBrush background sits only on the
 * button row.
 */
@Composable
fun SocialFollowBlock(
) {
    val uriHandler = LocalUriHandler.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.Start
    ) {
        // Section heading drawn in the accent colour with the content subtitle style.
        Text(
            text = "Sosyal Medya'da Takip Et.",
            color = AccentColor,
            style = typography.contentSubTitle
        )
        HorizontalDivider(
            color = Color.Transparent,
            modifier = Modifier
                .background(brush = lineBrush())
        )
        // Each of the three buttons has weight(1f), so they split the row width equally after the
        // two 10dp gaps. For example, a 360dp row leaves 340dp, which gives each button about
        // 113.3dp.
        Row(
            modifier = Modifier.fillMaxWidth()
                .background(brush = bgBrush()),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // First button opens the X profile. Its 40dp height and zero content padding match the
            // other two buttons, so the centred icon is the only content.
            Button(
                onClick = {
                    uriHandler.openUri("https://twitter.com/examplenews")
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .height(40.dp),
                shape = RoundedCornerShape(5.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = AccentColor
                ),
                contentPadding = PaddingValues(0.dp)
            ) {
                // The icon is the drawable of FollowBlocks' xButton, tinted white over the red
                // container.
                val imageVector = ImageVector.vectorResource(AppResources.ic_x)
                // The Icon is composed inside the let with the loaded vector, tinted white with no
                // content description.
                imageVector?.let {
                    Icon(
                        imageVector = it,
                        contentDescription = null,
                        tint = Color.White
                    )
                }
            }
            // Second button, which opens the Facebook page. It has the same sizing and colours as
            // its siblings.
            Button(
                onClick = {
                    uriHandler.openUri("https://www.facebook.com/examplenews")
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .height(40.dp),
                shape = RoundedCornerShape(5.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = AccentColor
                ),
                contentPadding = PaddingValues(0.dp)
            ) {
                // Loads the same ic_facebook drawable that facebookButton shows through
                // painterResource, here as an ImageVector.
                val imageVector = ImageVector.vectorResource(AppResources.ic_facebook)
                imageVector?.let {
                    Icon(
                        imageVector = it,
                        contentDescription = null,
                        tint = Color.White
                    )
                }
            }
            // Third button, which opens the Instagram profile. It has the same sizing and colours
            // as its siblings.
            Button(
                onClick = {
                    uriHandler.openUri("https://www.instagram.com/examplenews/")
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .height(40.dp),
                shape = RoundedCornerShape(5.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = AccentColor
                ),
                contentPadding = PaddingValues(0.dp)
            ) {
                // Loads ic_instagram as an ImageVector, the same drawable instagramButton paints.
                val imageVector = ImageVector.vectorResource(AppResources.ic_instagram)
                imageVector?.let {
                    Icon(
                        imageVector = it,
                        contentDescription = null,
                        tint = Color.White
                    )
                }
            }
        }
        // Closing separator under the button row, drawn as a gradient behind a transparent
        // divider.
        HorizontalDivider(
            color = Color.Transparent,
            modifier = Modifier
                .background(brush = lineBrush())
        )
    }
}

/**
 * Same band layout as GoogleNewsFollowBlock: a bgBrush background, dividers above and below, and a
 * logo, caption and button in one row. Here the logo is YoutubeIcon, and the button opens the
 * channel address.
 */
@Composable
fun YoutubeFollowBlock(
) {
    val uriHandler = LocalUriHandler.current
    Column(
        modifier = Modifier.fillMaxWidth()
            .background(brush = bgBrush()),
        verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.Start
    ) {
        HorizontalDivider(
            color = Color.Transparent,
            modifier = Modifier
                .background(brush = lineBrush())
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This is the same material3 Icon as the imported one, written fully qualified. With
            // no end padding here, the only gap before the caption is the row's 10dp spacing.
            androidx.compose.material3.Icon(
                imageVector = YoutubeIcon,
                contentDescription = null,
                modifier = Modifier.width(50.dp),
                tint = Color.Unspecified
            )
            // Takes the width left between the 50dp logo and the 90dp button, so long captions
            // wrap.
            Text(
                text = "Örnek TV'ye YouTube'da abone olabilirsin.",
                color = MaterialTheme.colorScheme.primary,
                style = typography.followText,
                modifier = Modifier
                    .weight(1f)
            )
            // Unlike the other blocks, this button uses plain Color.Red with an explicit white
            // content color instead of AccentColor.
            Button(
                onClick = {
                    uriHandler.openUri("https://www.youtube.com/@examplenews/")
                },
                modifier = Modifier
                    .width(90.dp)
                    .height(40.dp),
                shape = RoundedCornerShape(5.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Red,
                    contentColor = Color.White
                ),
                contentPadding = PaddingValues(0.dp)
            ) {
                // Same label as the Google News button: the subscribe string resource at 16sp,
                // centred.
                Text(
                    text = stringResource(R.string.subscribe),
                    textAlign = TextAlign.Center,
                    style = typography.followButtonText,
                    fontSize = 16.sp
                )
            }
        }
        // Bottom separator of the band.
        HorizontalDivider(
            color = Color.Transparent,
            modifier = Modifier
                .background(brush = lineBrush())
        )
    }
}

// Vectors are built on first use and cached afterwards.
private var googleNewsVector: ImageVector? = null

/**
 * Builds the Google News logo on the first read and stores it in googleNewsVector, so later reads
 * return the same ImageVector. The default size equals the viewport (80x66), so one path unit is
 * one dp at intrinsic size. When the block draws it 50dp wide, every coordinate is scaled
 * proportionally.
 */
private val GoogleNewsIcon: ImageVector
    get() {
        // A non-null field means an earlier read already built the vector.
        if (googleNewsVector != null) {
            return googleNewsVector!!
        }
        // The builder is filled inside apply and then frozen by build(). The result is assigned to
        // the field before the getter returns it.
        googleNewsVector = ImageVector.Builder(
            name = "GoogleNews",
            defaultWidth = 80.dp,
            defaultHeight = 66.dp,
            viewportWidth = 80f,
            viewportHeight = 66f
        ).apply {
            // A single group with no transform holds every path. Paths are painted in declaration
            // order, so each later path covers the ones before it where they overlap.
            group {
                // Opaque base layer: a rectangle from x 16.363 to 63.637 and y 0 to 46.426. Each
                // corner is one cubic curve spanning about 2 units.
                path(fill = SolidColor(Color(0xFF0C9D58))) {
                    moveTo(63.636f, 44.4f)
                    curveTo(63.636f, 45.514f, 62.717f, 46.426f, 61.595f, 46.426f)
                    horizontalLineTo(18.404f)
                    curveTo(17.281f, 46.426f, 16.363f, 45.514f, 16.363f, 44.4f)
                    verticalLineTo(2.026f)
                    curveTo(16.363f, 0.912f, 17.281f, 0f, 18.404f, 0f)
                    horizontalLineTo(61.596f)
                    curveTo(62.718f, 0f, 63.637f, 0.912f, 63.637f, 2.026f)
                    verticalLineTo(44.4f)
                    horizontalLineTo(63.636f)
                    close()
                }
                // Translucent layers such as this one use fillAlpha 0.2, so they only darken or
                // lighten whatever was painted underneath. This one is a thin sliver inside the
                // right part of the base rectangle.
                path(fill = SolidColor(Color(0xFF004D40)), fillAlpha = 0.2f, strokeAlpha = 0.2f) {
                    moveTo(63.636f, 10.893f)
                    lineTo(47.448f, 8.81f)
                    lineTo(63.636f, 13.153f)
                    verticalLineTo(10.893f)
                    close()
                }
                // Another 0.2-alpha sliver, this time across the upper-left area of the base
                // rectangle.
                path(fill = SolidColor(Color(0xFF004D40)), fillAlpha = 0.2f, strokeAlpha = 0.2f) {
                    moveTo(40.78f, 2.209f)
                    lineTo(16.267f, 13.155f)
                    lineTo(43.36f, 3.294f)
                    verticalLineTo(3.267f)
                    curveTo(42.883f, 2.246f, 41.723f, 1.77f, 40.78f, 2.209f)
                    close()
                }
                // White at 0.2 alpha along the top edge of the base rectangle. The band is about
                // 0.455 units thick and follows the same rounded corners, so it reads as a
                // highlight.
                path(fill = SolidColor(Color(0xFFFFFFFF)), fillAlpha = 0.2f, strokeAlpha = 0.2f) {
                    moveTo(61.596f, 0f)
                    horizontalLineTo(18.404f)
                    curveTo(17.281f, 0f, 16.363f, 0.912f, 16.363f, 2.026f)
                    verticalLineTo(2.481f)
                    curveTo(16.363f, 1.367f, 17.281f, 0.455f, 18.404f, 0.455f)
                    horizontalLineTo(61.596f)
                    curveTo(62.718f, 0.455f, 63.637f, 1.367f, 63.637f, 2.481f)
                    verticalLineTo(2.026f)
                    curveTo(63.636f, 0.912f, 62.718f, 0f, 61.596f, 0f)
                    close()
                }
                // Opaque quadrilateral with rounded corners. Its corners are near (26.8, 43.1),
                // (68.1, 56.3), (79.9, 19.7) and (38.6, 6.4), so it sits tilted and reaches the
                // right edge of the viewport.
                path(fill = SolidColor(Color(0xFFEA4335))) {
                    moveTo(26.845f, 43.098f)
                    curveTo(26.553f, 44.186f, 27.136f, 45.297f, 28.139f, 45.565f)
                    lineTo(68.144f, 56.324f)
                    curveTo(69.148f, 56.593f, 70.208f, 55.922f, 70.499f, 54.834f)
                    lineTo(79.923f, 19.663f)
                    curveTo(80.215f, 18.575f, 79.632f, 17.465f, 78.629f, 17.196f)
                    lineTo(38.624f, 6.437f)
                    curveTo(37.62f, 6.168f, 36.56f, 6.839f, 36.269f, 7.927f)
                    lineTo(26.845f, 43.098f)
                    close()
                }
                // Small 0.2-alpha shading near the right side of the tilted shape above.
                path(fill = SolidColor(Color(0xFF3E2723)), fillAlpha = 0.2f, strokeAlpha = 0.2f) {
                    moveTo(70.909f, 32.217f)
                    lineTo(73.013f, 45f)
                    lineTo(70.909f, 52.856f)
                    verticalLineTo(32.217f)
                    close()
                }
                // Small 0.2-alpha wedge near the top edge of the tilted shape.
                path(fill = SolidColor(Color(0xFF3E2723)), fillAlpha = 0.2f, strokeAlpha = 0.2f) {
                    moveTo(47.638f, 9.332f)
                    lineTo(49.523f, 9.838f)
                    lineTo(50.693f, 17.728f)
                    lineTo(47.638f, 9.332f)
                    close()
                }
                // White 0.2-alpha rim that follows the top and left edges of the tilted shape,
                // about half a unit wide.
                path(fill = SolidColor(Color(0xFFFFFFFF)), fillAlpha = 0.2f, strokeAlpha = 0.2f) {
                    moveTo(78.63f, 17.196f)
                    lineTo(38.625f, 6.437f)
                    curveTo(37.621f, 6.168f, 36.561f, 6.839f, 36.27f, 7.927f)
                    lineTo(26.846f, 43.098f)
                    curveTo(26.83f, 43.157f, 26.827f, 43.217f, 26.816f, 43.275f)
                    lineTo(36.169f, 8.37f)
                    curveTo(36.461f, 7.282f, 37.521f, 6.612f, 38.524f, 6.88f)
                    lineTo(78.528f, 17.639f)
                    curveTo(79.477f, 17.893f, 80.04f, 18.901f, 79.854f, 19.93f)
                    lineTo(79.925f, 19.663f)
                    curveTo(80.216f, 18.575f, 79.634f, 17.465f, 78.63f, 17.196f)
                    close()
                }
                // Opaque tilted quadrilateral with rounded corners spanning roughly x 0 to 58.4.
                // Its curve control points dip a fraction below x = 0.
                path(fill = SolidColor(Color(0xFFFFC107))) {
                    moveTo(58.351f, 38.767f)
                    curveTo(58.736f, 39.826f, 58.252f, 40.982f, 57.277f, 41.337f)
                    lineTo(15.063f, 56.702f)
                    curveTo(14.086f, 57.057f, 12.972f, 56.482f, 12.587f, 55.423f)
                    lineTo(0.133f, 21.207f)
                    curveTo(-0.252f, 20.148f, 0.232f, 18.991f, 1.208f, 18.636f)
                    lineTo(43.422f, 3.272f)
                    curveTo(44.399f, 2.916f, 45.513f, 3.492f, 45.897f, 4.55f)
                    lineTo(58.351f, 38.767f)
                    close()
                }
                // White 0.2-alpha rim along the upper-left edges of the shape just drawn.
                path(fill = SolidColor(Color(0xFFFFFFFF)), fillAlpha = 0.2f, strokeAlpha = 0.2f) {
                    moveTo(0.293f, 21.638f)
                    curveTo(-0.092f, 20.579f, 0.392f, 19.423f, 1.368f, 19.067f)
                    lineTo(43.582f, 3.702f)
                    curveTo(44.548f, 3.35f, 45.646f, 3.911f, 46.043f, 4.947f)
                    lineTo(45.897f, 4.549f)
                    curveTo(45.511f, 3.49f, 44.398f, 2.915f, 43.422f, 3.271f)
                    lineTo(1.208f, 18.636f)
                    curveTo(0.231f, 18.992f, -0.253f, 20.148f, 0.133f, 21.207f)
                    lineTo(12.587f, 55.423f)
                    curveTo(12.591f, 55.434f, 12.598f, 55.444f, 12.603f, 55.456f)
                    lineTo(0.293f, 21.638f)
                    close()
                }
                // Large opaque rounded rectangle from x 9.091 to 70.909 and y 17.727 to 65.454. It
                // covers the lower part of everything drawn before it.
                path(fill = SolidColor(Color(0xFF4285F4))) {
                    moveTo(70.909f, 63.408f)
                    curveTo(70.909f, 64.533f, 69.988f, 65.454f, 68.864f, 65.454f)
                    horizontalLineTo(11.136f)
                    curveTo(10.012f, 65.454f, 9.091f, 64.533f, 9.091f, 63.408f)
                    verticalLineTo(19.773f)
                    curveTo(9.091f, 18.648f, 10.012f, 17.727f, 11.136f, 17.727f)
                    horizontalLineTo(68.864f)
                    curveTo(69.988f, 17.727f, 70.909f, 18.648f, 70.909f, 19.773f)
                    verticalLineTo(63.408f)
                    close()
                }
                // One path with three subpaths: each moveTo starts a new closed outline. They are
                // three white bars starting at x 42.613, with rounded right ends, at y 30.455–35,
                // 39.09–43.636 and 47.727–52.272.
                path(fill = SolidColor(Color(0xFFFFFFFF))) {
                    moveTo(59.886f, 35f)
                    horizontalLineTo(42.613f)
                    verticalLineTo(30.455f)
                    horizontalLineTo(59.886f)
                    curveTo(60.388f, 30.455f, 60.795f, 30.862f, 60.795f, 31.364f)
                    verticalLineTo(34.09f)
                    curveTo(60.795f, 34.592f, 60.388f, 35f, 59.886f, 35f)
                    close()
                    moveTo(59.886f, 52.272f)
                    horizontalLineTo(42.613f)
                    verticalLineTo(47.727f)
                    horizontalLineTo(59.886f)
                    curveTo(60.388f, 47.727f, 60.795f, 48.133f, 60.795f, 48.635f)
                    verticalLineTo(51.362f)
                    curveTo(60.795f, 51.866f, 60.388f, 52.272f, 59.886f, 52.272f)
                    close()
                    moveTo(62.613f, 43.636f)
                    horizontalLineTo(42.613f)
                    verticalLineTo(39.09f)
                    horizontalLineTo(62.613f)
                    curveTo(63.115f, 39.09f, 63.522f, 39.497f, 63.522f, 39.999f)
                    verticalLineTo(42.726f)
                    curveTo(63.522f, 43.229f, 63.115f, 43.636f, 62.613f, 43.636f)
                    close()
                }
                // 0.2-alpha band along the bottom edge of the large rectangle, between y 62.954
                // and 65.454.
                path(fill = SolidColor(Color(0xFF1A237E)), fillAlpha = 0.2f, strokeAlpha = 0.2f) {
                    moveTo(68.864f, 65f)
                    horizontalLineTo(11.136f)
                    curveTo(10.012f, 65f, 9.091f, 64.079f, 9.091f, 62.954f)
                    verticalLineTo(63.409f)
                    curveTo(9.091f, 64.533f, 10.012f, 65.454f, 11.136f, 65.454f)
                    horizontalLineTo(68.864f)
                    curveTo(69.988f, 65.454f, 70.909f, 64.533f, 70.909f, 63.409f)
                    verticalLineTo(62.954f)
                    curveTo(70.909f, 64.079f, 69.988f, 65f, 68.864f, 65f)
                    close()
                }
                // White 0.2-alpha band along the top edge of the large rectangle, about 0.455
                // units deep.
                path(fill = SolidColor(Color(0xFFFFFFFF)), fillAlpha = 0.2f, strokeAlpha = 0.2f) {
                    moveTo(11.136f, 18.182f)
                    horizontalLineTo(68.864f)
                    curveTo(69.988f, 18.182f, 70.909f, 19.102f, 70.909f, 20.227f)
                    verticalLineTo(19.773f)
                    curveTo(70.909f, 18.648f, 69.988f, 17.727f, 68.864f, 17.727f)
                    horizontalLineTo(11.136f)
                    curveTo(10.012f, 17.727f, 9.091f, 18.648f, 9.091f, 19.773f)
                    verticalLineTo(20.227f)
                    curveTo(9.091f, 19.102f, 10.012f, 18.182f, 11.136f, 18.182f)
                    close()
                }
                // Opaque white closed shape made of arcs and straight runs, centred near (27.2,
                // 41.4) on the large rectangle.
                path(fill = SolidColor(Color(0xFFFFFFFF))) {
                    moveTo(27.159f, 39.546f)
                    verticalLineTo(43.645f)
                    horizontalLineTo(33.041f)
                    curveTo(32.555f, 46.143f, 30.36f, 47.954f, 27.159f, 47.954f)
                    curveTo(23.588f, 47.954f, 20.692f, 44.934f, 20.692f, 41.363f)
                    curveTo(20.692f, 37.792f, 23.588f, 34.772f, 27.159f, 34.772f)
                    curveTo(28.767f, 34.772f, 30.207f, 35.325f, 31.344f, 36.408f)
                    verticalLineTo(36.411f)
                    lineTo(34.457f, 33.298f)
                    curveTo(32.566f, 31.536f, 30.101f, 30.455f, 27.157f, 30.455f)
                    curveTo(21.133f, 30.455f, 16.248f, 35.339f, 16.248f, 41.364f)
                    curveTo(16.248f, 47.39f, 21.132f, 52.273f, 27.157f, 52.273f)
                    curveTo(33.458f, 52.273f, 37.603f, 47.844f, 37.603f, 41.612f)
                    curveTo(37.603f, 40.898f, 37.537f, 40.209f, 37.43f, 39.546f)
                    horizontalLineTo(27.159f)
                    close()
                }
                // Thin 0.2-alpha band just below one straight edge of the white shape, 0.455 units
                // tall.
                path(fill = SolidColor(Color(0xFF1A237E)), fillAlpha = 0.2f, strokeAlpha = 0.2f) {
                    moveTo(27.272f, 43.645f)
                    verticalLineTo(44.1f)
                    horizontalLineTo(33.045f)
                    curveTo(33.088f, 43.951f, 33.124f, 43.799f, 33.155f, 43.645f)
                    horizontalLineTo(27.272f)
                    close()
                }
                // Two subpaths of 0.2-alpha shading that follow the outer and inner curves of the
                // white shape, offset about half a unit.
                path(fill = SolidColor(Color(0xFF1A237E)), fillAlpha = 0.2f, strokeAlpha = 0.2f) {
                    moveTo(27.272f, 52.272f)
                    curveTo(21.324f, 52.272f, 16.49f, 47.511f, 16.369f, 41.59f)
                    curveTo(16.368f, 41.666f, 16.363f, 41.742f, 16.363f, 41.817f)
                    curveTo(16.363f, 47.843f, 21.247f, 52.727f, 27.272f, 52.727f)
                    curveTo(33.573f, 52.727f, 37.717f, 48.297f, 37.717f, 42.065f)
                    curveTo(37.717f, 42.015f, 37.711f, 41.969f, 37.711f, 41.919f)
                    curveTo(37.576f, 47.988f, 33.469f, 52.272f, 27.272f, 52.272f)
                    close()
                    moveTo(31.458f, 36.409f)
                    curveTo(30.32f, 35.326f, 28.879f, 34.772f, 27.272f, 34.772f)
                    curveTo(23.701f, 34.772f, 20.806f, 37.792f, 20.806f, 41.363f)
                    curveTo(20.806f, 41.44f, 20.815f, 41.514f, 20.817f, 41.59f)
                    curveTo(20.938f, 38.119f, 23.777f, 35.226f, 27.272f, 35.226f)
                    curveTo(28.881f, 35.226f, 30.32f, 35.78f, 31.458f, 36.863f)
                    verticalLineTo(36.865f)
                    lineTo(34.798f, 33.525f)
                    curveTo(34.719f, 33.452f, 34.633f, 33.387f, 34.552f, 33.316f)
                    lineTo(31.459f, 36.411f)
                    lineTo(31.458f, 36.409f)
                    close()
                }
                // Three 0.2-alpha strips, each 0.455 units tall, under the bottom edges of the
                // three white bars.
                path(fill = SolidColor(Color(0xFF1A237E)), fillAlpha = 0.2f, strokeAlpha = 0.2f) {
                    moveTo(60.795f, 34.545f)
                    verticalLineTo(34.091f)
                    curveTo(60.795f, 34.593f, 60.388f, 34.999f, 59.886f, 34.999f)
                    horizontalLineTo(42.613f)
                    verticalLineTo(35.454f)
                    horizontalLineTo(59.886f)
                    curveTo(60.388f, 35.455f, 60.795f, 35.048f, 60.795f, 34.545f)
                    close()
                    moveTo(59.886f, 52.272f)
                    horizontalLineTo(42.613f)
                    verticalLineTo(52.727f)
                    horizontalLineTo(59.886f)
                    curveTo(60.388f, 52.727f, 60.795f, 52.32f, 60.795f, 51.818f)
                    verticalLineTo(51.364f)
                    curveTo(60.795f, 51.866f, 60.388f, 52.272f, 59.886f, 52.272f)
                    close()
                    moveTo(62.613f, 43.636f)
                    horizontalLineTo(42.613f)
                    verticalLineTo(44.09f)
                    horizontalLineTo(62.613f)
                    curveTo(63.115f, 44.09f, 63.522f, 43.683f, 63.522f, 43.181f)
                    verticalLineTo(42.727f)
                    curveTo(63.522f, 43.229f, 63.115f, 43.636f, 62.613f, 43.636f)
                    close()
                }
                // Drawn last, so it lies over everything else. It fills the combined outer outline
                // of the logo with a radial gradient. The gradient starts as faint white at
                // (18.03, 5.303) and fades to fully transparent at radius 77.799, which lightens
                // the upper-left most.
                path(
                    fill = Brush.radialGradient(
                        0f to Color(0x19FFFFFF),
                        1f to Color(0x00FFFFFF),
                        center = Offset(18.03f, 5.303f),
                        radius = 77.799f
                    )
                ) {
                    moveTo(78.63f, 17.196f)
                    lineTo(63.637f, 13.164f)
                    verticalLineTo(2.026f)
                    curveTo(63.637f, 0.912f, 62.718f, 0f, 61.596f, 0f)
                    horizontalLineTo(18.404f)
                    curveTo(17.281f, 0f, 16.363f, 0.912f, 16.363f, 2.026f)
                    verticalLineTo(13.12f)
                    lineTo(1.208f, 18.636f)
                    curveTo(0.231f, 18.991f, -0.253f, 20.148f, 0.133f, 21.207f)
                    lineTo(9.091f, 45.819f)
                    verticalLineTo(63.409f)
                    curveTo(9.091f, 64.533f, 10.012f, 65.454f, 11.136f, 65.454f)
                    horizontalLineTo(68.864f)
                    curveTo(69.988f, 65.454f, 70.909f, 64.533f, 70.909f, 63.409f)
                    verticalLineTo(53.31f)
                    lineTo(79.925f, 19.663f)
                    curveTo(80.216f, 18.575f, 79.633f, 17.465f, 78.63f, 17.196f)
                    close()
                }
            }
        }.build()
        // The field was assigned just above, and nothing here ever resets it to null, so the
        // non-null assertion holds.
        return googleNewsVector!!
    }

/**
 * Holds the YouTube logo once YoutubeIcon has built it; it stays null until the first read.
 */
private var youtubeVector: ImageVector? = null

/**
 * Same build-once pattern as GoogleNewsIcon, for an 80x56 viewport at 80x56dp intrinsic size.
 */
private val YoutubeIcon: ImageVector
    get() {
        if (youtubeVector != null) {
            return youtubeVector!!
        }
        youtubeVector = ImageVector.Builder(
            name = "Youtube",
            defaultWidth = 80.dp,
            defaultHeight = 56.dp,
            viewportWidth = 80f,
            viewportHeight = 56f
        ).apply {
            group {
            }
            group {
                // Opaque fill covering the whole viewport width and height, from 0 to 80 and 0 to
                // 56.003. Its edges bow with cubic curves rather than straight lines.
                path(fill = SolidColor(Color(0xFFFF0000))) {
                    moveTo(78.327f, 8.746f)
                    curveTo(77.406f, 5.301f, 74.699f, 2.595f, 71.255f, 1.673f)
                    curveTo(65.018f, 0f, 40f, 0f, 40f, 0f)
                    curveTo(40f, 0f, 14.982f, 0f, 8.745f, 1.673f)
                    curveTo(5.301f, 2.595f, 2.595f, 5.301f, 1.673f, 8.746f)
                    curveTo(0f, 14.982f, 0f, 28.001f, 0f, 28.001f)
                    curveTo(0f, 28.001f, 0f, 41.021f, 1.673f, 47.257f)
                    curveTo(2.595f, 50.702f, 5.301f, 53.408f, 8.745f, 54.33f)
                    curveTo(14.982f, 56.003f, 40f, 56.003f, 40f, 56.003f)
                    curveTo(40f, 56.003f, 65.018f, 56.003f, 71.255f, 54.33f)
                    curveTo(74.699f, 53.408f, 77.406f, 50.702f, 78.327f, 47.257f)
                    curveTo(80f, 41.021f, 80f, 28.001f, 80f, 28.001f)
                    curveTo(80f, 28.001f, 79.994f, 14.982f, 78.327f, 8.746f)
                    close()
                }
                // White triangle with corners (31.992, 16.004), (31.992, 40.001) and (52.776,
                // 28.003). It is painted over the fill above.
                path(fill = SolidColor(Color(0xFFFFFFFF))) {
                    moveTo(31.992f, 40.001f)
                    lineTo(52.776f, 28.003f)
                    lineTo(31.992f, 16.004f)
                    verticalLineTo(40.001f)
                    close()
                }
            }
        }.build()
        // Returns the vector stored just above; later reads take the early return.
        return youtubeVector!!
    }
