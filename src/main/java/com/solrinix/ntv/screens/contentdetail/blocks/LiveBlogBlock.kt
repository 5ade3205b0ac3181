/*
 * Renders one live blog entry as a row with two columns: on the left the formatted time above a
 * thin accent-coloured vertical line, on the right an HTML title, an optional image and an HTML
 * description. The right column reports its measured height into shared state during layout, and
 * the left column reads that state to set its own height, so the line runs alongside the entry's
 * content. Links inside the HTML open through the platform URI handler.
 */
package com.solrinix.ntv.screens.contentdetail.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.dp


import com.solrinix.ntv.data.remote.apimodel.content.ApiLiveBlog
import com.solrinix.ntv.ui.components.AppImage
import com.solrinix.ntv.ui.theme.typography
import com.solrinix.ntv.ui.theme.contentSubTitle
import com.solrinix.ntv.ui.theme.contentText
import com.solrinix.ntv.ui.theme.contentTitle
import palette.AccentColor
import app.util.format.formatTime

/**
 * A null blog still renders: the time text gets a null time, and the title, image and description
 * are all skipped.
 */
@Composable
fun LiveBlogBlock(
    blog: ApiLiveBlog?
) {
    val uriHandler = LocalUriHandler.current
    // Measured height in pixels of the content column, used to size the timeline column
    val descriptionState = remember { mutableStateOf(0) }
    // The HTML is parsed into styled text with tappable links; a null title gives null here, so
    // its Text is not shown.
    val title = blog?.title?.let {
        AnnotatedString.fromHtml(
            htmlString = it,
            linkInteractionListener = LinkInteractionListener { link ->
                uriHandler.openUri((link as LinkAnnotation.Url).url)
            })
    }
    // Parsed the same way as the title; a null description removes only that Text.
    val description = blog?.description?.let {
        AnnotatedString.fromHtml(
            htmlString = it,
            linkInteractionListener = LinkInteractionListener { link ->
                uriHandler.openUri((link as LinkAnnotation.Url).url)
            })
    }
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.Top
    ) {
        // On the first frame the stored height is 0, so this column starts at zero height and
        // resizes after the right column is measured. For example, 300 px at density 2 becomes
        // 150.dp.
        Column(
            modifier = Modifier
                .height(with(LocalDensity.current) { descriptionState.value.toDp() })
                .padding(top = 5.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = formatTime(blog?.time),
                color = MaterialTheme.colorScheme.primary,
                style = typography.contentSubTitle,
            )
            // The line fills whatever height is left in the column below the time text.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(0.8.dp)
                    .padding(top = 5.dp)
                    .background(AccentColor)
            )
        }
        Column(
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .padding(bottom = 10.dp)
                .wrapContentHeight()
                .onGloballyPositioned {
                    // The height is reported inside the padding modifiers, so the 10.dp bottom
                    // padding is not counted. Writing the state triggers a recomposition of the
                    // left column.
                    descriptionState.value = it.size.height
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            title?.let {
                Text(
                    text = it,
                    color = AccentColor,
                    style = typography.contentTitle,
                )
            }
            // The image is shown only when the blog has one, between the title and the
            // description.
            blog?.image?.let {
                AppImage(image = it)
            }
            description?.let {
                Text(
                    text = it,
                    color = MaterialTheme.colorScheme.primary,
                    style = typography.contentText,
                )
            }
        }
    }
}
