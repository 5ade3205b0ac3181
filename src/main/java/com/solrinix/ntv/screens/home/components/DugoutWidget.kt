/*
 * Embeds a web page in a transparent 16:9 box by wrapping an Android WebView in Compose.
 * DugoutWidget builds the view once through createWebView. On each update it loads the url only if
 * it differs from the one stored in the view's tag. createWebView enables JavaScript, DOM storage
 * and transparency, and attaches the Block client classes.
 */
package com.solrinix.ntv.screens.home.components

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView
import androidx.webkit.WebViewFeature
import com.solrinix.ntv.screens.contentdetail.blocks.BlockWebChromeClient
import com.solrinix.ntv.screens.contentdetail.blocks.BlockWebViewClient

@Composable
fun DugoutWidget(url: String) {
    val isInitialLoad = remember { mutableStateOf(true) }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(16f / 9f)
            .background(Color.Transparent),
        contentAlignment = Alignment.TopStart
    ) {
        // The factory runs once, when the view is created. The update block runs after that and
        // again on each recomposition, so it alone handles url changes.
        AndroidView(
            factory = { context -> createWebView(context) },
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Transparent),
            update = { webView ->
                if (webView.tag != url) {
                    webView.loadUrl(url)
                    // The tag holds the last loaded url. It starts null, so the first update
                    // always loads. Recomposing with the same url skips reloading the page.
                    webView.tag = url
                }
            }
        )
    }
}

@SuppressLint("SetJavaScriptEnabled")
fun createWebView(context: Context): WebView {
    // The context must be a ComponentActivity, because the chrome client setup casts it and fails
    // otherwise.
    return WebView(context).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.loadWithOverviewMode = true
        // Make WebView content background transparent
        setBackgroundColor(Color.Transparent.toArgb())
        // Allow algorithmic darkening of the content where supported
        if (WebViewFeature.isFeatureSupported("ALGORITHMIC_DARKENING") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Darkening is enabled only when the installed WebView reports the feature and the
            // device runs API 33 or higher.
            settings.isAlgorithmicDarkeningAllowed = true
        }
        webViewClient = BlockWebViewClient(context, 2)
        webChromeClient = BlockWebChromeClient(context as ComponentActivity)
    }
}
