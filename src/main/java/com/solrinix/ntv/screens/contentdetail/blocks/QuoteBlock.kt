/*
 * Renders an HTML quote as a full-width block: a vector quote mark on the left and the parsed text
 * on the right, framed by a top and bottom divider over a background brush. The icon comes from a
 * property getter that builds it once and stores it in a file-level variable, so later reads reuse
 * the same ImageVector. Link clicks in the HTML are narrowed to URL links and passed to the
 * caller's onURLClick callback. The dividers are given a transparent color so the lineBrush
 * background set on them is what shows.
 */
package com.solrinix.ntv.screens.contentdetail.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.dp

import com.solrinix.ntv.ui.components.bgBrush
import com.solrinix.ntv.ui.components.lineBrush
import com.solrinix.ntv.ui.theme.typography
import com.solrinix.ntv.ui.theme.contentSpot

/**
 * Holds the built icon; it is null until QuoteIcon is first read, and holds the same instance for
 * every later read.
 */
private var quoteIconCache: ImageVector? = null

// Quote mark icon, built once on first use and cached afterwards.
private val QuoteIcon: ImageVector
    get() {
        // The mutable variable is copied into a local so the null check and the return use one
        // read, letting the compiler smart-cast it to non-null.
        val cached = quoteIconCache
        if (cached != null) {
            return cached
        }
        // The 80 by 67 viewport matches the default dp size, so one path unit equals one dp at
        // default size. The black fill only shapes the mark, because Icon draws it in its tint
        // color.
        val icon = ImageVector.Builder(
            name = "Quote",
            defaultWidth = 80.dp,
            defaultHeight = 67.dp,
            viewportWidth = 80f,
            viewportHeight = 67f
        ).path(fill = SolidColor(Color(0xFF000000))) {
            // This is the first closed subpath, spanning x from 0 to 34.293.
            moveTo(34.293f, 18.513f)
            verticalLineTo(0f)
            horizontalLineTo(0f)
            verticalLineTo(40.144f)
            horizontalLineTo(8.489f)
            curveTo(7.722f, 45.036f, 4.892f, 48.841f, 0f, 51.559f)
            verticalLineTo(66.571f)
            curveTo(7.002f, 64.972f, 13.365f, 62.03f, 19.089f, 57.746f)
            curveTo(24.492f, 53.461f, 28.393f, 48.281f, 30.791f, 42.206f)
            curveTo(33.125f, 35.939f, 34.293f, 28.042f, 34.293f, 18.513f)
            close()
            // This is a second, similar subpath to the right, spanning x from 45.707 to 80, so
            // both marks are 34.293 wide.
            moveTo(80f, 18.513f)
            verticalLineTo(0f)
            horizontalLineTo(45.707f)
            verticalLineTo(40.144f)
            horizontalLineTo(54.149f)
            curveTo(53.541f, 45.036f, 50.727f, 48.841f, 45.707f, 51.559f)
            verticalLineTo(66.571f)
            curveTo(52.678f, 64.972f, 59.025f, 62.03f, 64.748f, 57.746f)
            curveTo(70.408f, 53.461f, 74.325f, 48.281f, 76.499f, 42.206f)
            curveTo(78.833f, 35.939f, 80f, 28.042f, 80f, 18.513f)
            close()
        }.build()
        // The icon is stored before it is returned, so the Builder work runs only on a read that
        // finds the cache null.
        quoteIconCache = icon
        return icon
    }

/**
 * Composable function that displays a quote with surrounding lines and an icon.
 *
 * @param quote The quote text to display.
 * @param onURLClick Callback for URL clicks.
 */
@Composable
fun QuoteBlock(quote: String, onURLClick: (String) -> Unit) {

    // Forwards clicks on links in the quote to the callback.
    val linkListener = remember(onURLClick) {
        // Only LinkAnnotation.Url links reach the callback; a click on any other kind of link
        // annotation does nothing here.
        LinkInteractionListener { link ->
            if (link is LinkAnnotation.Url) {
                onURLClick(link.url)
            }
        }
    }
    // Parses the quote's HTML into styled text and attaches linkListener to each link in it, so a
    // click on a link runs the check above. This parsing runs on every recomposition of the block.
    val text = AnnotatedString.fromHtml(
        htmlString = quote,
        linkInteractionListener = linkListener
    )

    // Container with a background brush and vertical arrangement.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(bgBrush()),
        verticalArrangement = Arrangement.spacedBy(5.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.Start
    ) {
        // Top divider.
        HorizontalDivider(
            modifier = Modifier.background(lineBrush()),
            color = Color.Transparent,
        )

        // Row containing the quote icon and text.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Quote icon.
            Icon(
                imageVector = QuoteIcon,
                contentDescription = null,
                modifier = Modifier.width(50.dp),
                tint = MaterialTheme.colorScheme.primary
            )

            // Quote text.
            Text(
                text = text,
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.primary,
                style = typography.contentSpot
            )
        }

        // Bottom divider.
        HorizontalDivider(
            modifier = Modifier.background(lineBrush()),
            color = Color.Transparent
        )
    }
}
