/*
 * Shows a piece of HTML inside a WebView with JavaScript turned on. The HTML is wrapped in a page
 * whose color-scheme meta tag follows the system dark setting. The factory creates the WebView
 * once, and the update step loads the wrapped page again.
 */
package com.solrinix.ntv.screens.contentdetail.blocks

import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun TwitterEmbedBlock(html: String) {
    // This is read on each recomposition, so a dark system theme puts content="dark" into the
    // page.
    val theme = if (isSystemInDarkTheme()) "dark" else "light"

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.Transparent),
        contentAlignment = Alignment.TopStart
    ) {
        AndroidView(
            factory = { context -> WebView(context).apply { settings.javaScriptEnabled = true } },
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Transparent),
            // Reloads the embed whenever the theme or the content changes
            update = { webView ->
                webView.loadDataWithBaseURL(
                    null,
                    "<html><head><meta name=\"color-scheme\" content=\"$theme\"></head><body>$html</body></html>",
                    "text/html",
                    "UTF-8",
                    null
                )
            }
        )
    }
}
