/*
 * Shows an embed HTML snippet in a WebView, with a centered progress spinner drawn over it while
 * the isLoading state is true. The composable creates that state and passes it through
 * createEmbedWebView to the web view client. Nothing here sets it to false, so the spinner stays
 * until that client changes it.
 */
package com.solrinix.ntv.screens.contentdetail.blocks

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView
import androidx.webkit.WebViewFeature

@Composable
fun InstagramEmbedBlock(html: String) {
    val isLoading = remember { mutableStateOf(true) }
    // Dark mode here follows only the system theme.
    val darkMode = isSystemInDarkTheme()

    Box(modifier = Modifier.fillMaxWidth().background(Color.Transparent), contentAlignment = Alignment.TopStart) {
        if (isLoading.value) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = MaterialTheme.colorScheme.primary
            )
        }

        // factory builds the view once. update runs after creation and again on recompositions,
        // reloading the snippet with a null base URL.
        AndroidView(
            factory = { context ->
                createEmbedWebView(darkMode, isLoading, context)
            },
            modifier = Modifier.fillMaxWidth().background(Color.Transparent),
            update = { webView ->
                webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
            }
        )
    }
}

/**
 * The darkMode flag only decides whether algorithmic darkening is enabled; isLoading is passed
 * straight to the client.
 */
fun createEmbedWebView(darkMode: Boolean, isLoading: MutableState<Boolean>, context: Context) =
    WebView(context).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
        }

        setBackgroundColor(Color.Transparent.toArgb())

        // Same three-way gate as for content blocks: dark mode, feature support and API 33 or
        // later.
        val forceDark = darkMode && WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING) && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU
        if (forceDark) {
            settings.isAlgorithmicDarkeningAllowed = true
        }

        webViewClient = embedWebViewClient(context, isLoading)
        // Throws ClassCastException unless the context passed in is a ComponentActivity.
        webChromeClient = BlockWebChromeClient(context as ComponentActivity)
    }
