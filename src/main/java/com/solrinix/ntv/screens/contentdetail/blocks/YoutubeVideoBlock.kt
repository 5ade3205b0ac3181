/*
 * Hosts an Android WebView inside a full-width 16:9 Compose box. The factory builds the WebView
 * once, with scripts and DOM storage on, a transparent background and the block's own clients. The
 * update step then loads the given address with extra request headers. When there is no usable
 * address, it evaluates an empty script instead.
 */
package com.solrinix.ntv.screens.contentdetail.blocks

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView
import androidx.webkit.WebViewFeature

@Composable
fun YoutubeVideoBlock(url: String?) {
    val isEmbedded = remember { mutableStateOf(true) }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(16f / 9f)
            .background(Color.Transparent)
    ) {
        // The factory runs once for this view's life in the composition. The update runs right
        // after it and again on later recompositions, so a new url is loaded into the same WebView
        // rather than a fresh one.
        AndroidView(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Transparent),
            factory = { context -> createWebView(context) },
            update = { webView ->
                if (url != null && "javascript:void(0)" != url) {
                    // Add referrer and origin headers
                    val headers = mapOf(
                        "Referer" to "https://www.media-site.example",
                        "Origin" to "https://www.media-site.example"
                    )
                    // The headers map goes with this one request only; it is not stored on the
                    // WebView.
                    webView.loadUrl(url, headers)
                } else {
                    // Both a null url and the literal void address end up here. Evaluating void(0)
                    // produces nothing, so any page already shown stays in place.
                    webView.loadUrl("javascript:void(0)")
                }
            }
        )
    }
}

@SuppressLint("SetJavaScriptEnabled")
private fun createWebView(context: Context): WebView {
    return WebView(context).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        settings.apply {
            javaScriptEnabled   = true
            domStorageEnabled   = true
            loadWithOverviewMode= true
            // Together with overview mode, this lets the page's viewport meta tag set its layout
            // width and zooms out until the content fits the view's width.
            useWideViewPort     = true
        }
        setBackgroundColor(Color.Transparent.toArgb())
        // Darkening is turned on only when the WebView library reports the feature and the device
        // runs API 33 or newer, where this settings property exists.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)
            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            settings.isAlgorithmicDarkeningAllowed = true
        }
        webViewClient = BlockWebViewClient(context, 0)
        // The cast throws ClassCastException unless the composing context is a ComponentActivity,
        // so this block has to be shown under one.
        webChromeClient = BlockWebChromeClient(context as ComponentActivity)
    }
}
