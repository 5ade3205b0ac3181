/*
 * Shows TBLTextView and TBLImageView instances created elsewhere inside Compose through
 * AndroidView, and renders nothing when the view passed in is null. The image sits at the top
 * start of a box that fills the available space.
 */
package com.solrinix.ntv.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView
import com.cyratra.android.tblnative.TBLImageView
import com.cyratra.android.tblnative.TBLTextView

@Composable
fun ArticleTitle(view: TBLTextView?) {
    val textColor = MaterialTheme.colorScheme.primary

    view?.let { textView ->
        AndroidView(
            factory = {
                textView.apply {
                    // The color is set only in factory, which runs once when the AndroidView is
                    // created, so a later theme change does not recolor the text.
                    setTextColor(textColor.toArgb())
                }
            },
            modifier = Modifier
        )
    }
}

@Composable
fun ArticleImage(view: TBLImageView?) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable {
            },
        contentAlignment = Alignment.TopStart
    ) {
        view?.let { imageView ->
            AndroidView(
                factory = { imageView },
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
