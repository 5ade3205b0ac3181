/*
 * Shows a list of image URLs in a full-screen dialog as a horizontal pager, one page per URL, on
 * the theme background. The close icon sits on top in the top-end corner. Closing with it or with
 * back only calls onClose, and the caller decides when the dialog goes away.
 */
package com.solrinix.ntv.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Cancel
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil.compose.AsyncImage

/**
 * The 30dp outlined cancel glyph is tinted with the primary colour so it shows on the viewer's
 * background.
 */
@Composable
fun CloseIcon() = Icon(
    imageVector = Icons.Outlined.Cancel,
    contentDescription = "Kapat",
    modifier = Modifier.size(30.dp),
    tint = MaterialTheme.colorScheme.primary
)

/**
 * Full-screen pager over the images, opened at startIndex; back or the close icon call onClose.
 */
@Composable
fun ImageViewer(urls: List<String>, startIndex: Int, onClose: () -> Unit) = Dialog(
    onDismissRequest = onClose,
    properties = DialogProperties(usePlatformDefaultWidth = false)
) {
    // The dialog is built with usePlatformDefaultWidth false, which lets fillMaxSize reach the
    // full screen width instead of the platform's dialog width.
    Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        // The start page is read only when the pager state is first created, while the page count
        // lambda reads urls.size again, so an empty list gives no pages and leaves only the close
        // button; Fit shows each whole picture, letterboxed.
        HorizontalPager(rememberPagerState(startIndex) { urls.size }, Modifier.fillMaxSize()) { page ->
            AsyncImage(
                model = urls[page],
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit
            )
        }
        // Drawn after the pager, so it sits above the pictures and gets the taps in its corner.
        IconButton(onClick = onClose, modifier = Modifier.align(Alignment.TopEnd).padding(10.dp)) {
            CloseIcon()
        }
    }
}
