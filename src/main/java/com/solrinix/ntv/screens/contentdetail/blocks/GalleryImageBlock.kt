/*
 * Shows one gallery entry as a column of optional parts: an image, a title and a description, each
 * drawn only when present. Image taps go to the caller's onClick. Links inside the description
 * open through openLink, using the current Android context.
 */
package com.solrinix.ntv.screens.contentdetail.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.solrinix.ntv.data.remote.apimodel.content.ApiGallery
import com.solrinix.ntv.ui.components.AppImage
import com.solrinix.ntv.ui.theme.contentSpot
import com.solrinix.ntv.ui.theme.typography

@Composable
fun GalleryImageBlock(gallery: ApiGallery,onClick:() -> Unit) {
    // The context is read here, during composition, because the URL-click lambda runs later
    // outside composition, where LocalContext cannot be read.
    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(5.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.Start,
    ) {

        gallery.image?.let {
            // This bottom padding adds to the column's 5dp spacing, so the gap under the image is
            // wider than the other gaps.
            AppImage(modifier = Modifier
                .padding(bottom = 10.dp),
                image = it,
                onClick = onClick
            )
        }

        gallery.title?.let {
            Text(text = it,
                modifier = Modifier
                    .fillMaxWidth(),
                color = MaterialTheme.colorScheme.primary,
                style = typography.contentSpot
            )
        }
        // An empty description is skipped entirely. An empty title is not filtered this way and
        // still gets a Text.
        gallery.description?.takeIf { it.isNotEmpty() }?.let {
            TextBlock(
                text = it,
                onURLClick = { url -> openLink(context,url) }
            )
        }
    }
}
