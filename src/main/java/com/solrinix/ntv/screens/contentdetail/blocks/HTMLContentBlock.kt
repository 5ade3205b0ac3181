/*
 * Renders an HTML fragment in an Android WebView hosted by Compose, wrapping it in a page that
 * loads a stylesheet from the app assets, registers bundled font files and scales the root font
 * size by the theme font scale. The dark-mode preference is collected from the settings view model
 * and resolved to a boolean first. That boolean then drives both algorithmic darkening and the
 * mode value passed to the web view client. The WebView is built once and destroyed when the
 * AndroidView releases it.
 */
package com.solrinix.ntv.screens.contentdetail.blocks

import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.webkit.WebViewFeature
import com.solrinix.ntv.screens.settings.SettingsViewModel
import com.solrinix.ntv.ui.theme.typography
import com.solrinix.ntv.ui.theme.fontScale

@Composable
fun HTMLContentBlock(html: String) {
    val settingsViewModel: SettingsViewModel = hiltViewModel()
    // Collecting as state recomposes this function when the preference changes, but the remembered
    // WebView below keeps whatever was resolved at its first composition.
    val darkModeState = settingsViewModel.darkModeFlow.collectAsState()
    val context = LocalContext.current

    // 2 forces dark, 1 forces light, anything else follows the system setting
    val darkMode = when (darkModeState.value) {
        2 -> true
        1 -> false
        else -> isSystemInDarkTheme()
    }
    // For example, a scale of 1.5 gives 150, which becomes font-size: 150% on the html element;
    // toInt truncates rather than rounds.
    val fontSizePercent = (typography.fontScale * 100).toInt()

    Box(modifier = Modifier
        .fillMaxWidth()
        .background(Color.Transparent), contentAlignment = Alignment.TopStart) {
        // remember has no keys, so html, darkMode and fontSizePercent are read only when the view
        // is first built; later values are not reloaded.
        val webView = remember {
            WebView(context).apply {
                // Full width with wrap-content height lets the view grow to the height of the page
                // it renders.
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                settings.apply {
                    javaScriptEnabled = true
                    domStorageEnabled = true
                    allowFileAccess = false
                    allowContentAccess = false

                    // Combined with the page's device-width viewport meta tag, this lays the
                    // content out to the screen width.
                    loadWithOverviewMode = true
                    useWideViewPort = true

                    // Lets some insecure subresources load inside a secure page instead of
                    // blocking them all.
                    mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                }
                setOnTouchListener(webViewTouchListener())
                isVerticalScrollBarEnabled = false
                isHorizontalScrollBarEnabled = false
                setBackgroundColor(Color.Transparent.toArgb())

                // Darkening needs all three: resolved dark mode, WebView support for the feature,
                // and API 33 or later; otherwise the page renders as styled over a transparent
                // background.
                val forceDark = darkMode && WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING) && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU
                if (forceDark) {
                    settings.isAlgorithmicDarkeningAllowed = true
                }

                // Passes 2 for dark and 1 for light, the same codes the preference uses.
                webViewClient = BlockWebViewClient(context, if (darkMode) 2 else 1)
                // Requires the composition's context to be a ComponentActivity; any other context
                // throws ClassCastException here.
                webChromeClient = BlockWebChromeClient(context as ComponentActivity)

                // The asset-root base URL lets the head reference local assets and fonts. The
                // fragment is inserted unescaped inside the ck ck-content div so the stylesheet's
                // rules apply to it.
                loadDataWithBaseURL(
                    "file:///android_asset/", """
                    <html>
                        <head>
                            <link rel="stylesheet" type="text/css" href="file:///android_asset/ck.css">
                            <meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no" />
                            <style type="text/css">
                                img { display: inline; height: auto; max-width: 100%; }
                                @font-face { font-family: 'Exo'; font-weight: 700; src: url("file:///android_res/font/exo_black.ttf"); }
                                @font-face { font-family: 'Exo'; font-weight: 400; src: url("file:///android_res/font/exo_regular.ttf"); }
                                @font-face { font-family: 'Exo'; font-weight: 500; src: url("file:///android_res/font/exo_medium.ttf"); }
                                @font-face { font-family: 'Exo'; font-weight: 600; src: url("file:///android_res/font/exo_semibold.ttf"); }
                                @font-face { font-family: 'Exo'; font-style: italic; src: url("file:///android_res/font/exo_italic.ttf"); }
                                html { font-family: 'Exo'; font-size: ${fontSizePercent}%; }
                            </style>
                        </head>
                        <body><div class="ck ck-content">$html</div></body>
                    </html>
                """.trimIndent(), "text/html", "UTF-8", null
                )
            }
        }

        // factory hands over the single remembered instance, and onRelease destroys it when the
        // view leaves composition.
        AndroidView(
            factory = { webView },
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Transparent),
            onRelease = { webView.destroy() }
        )
    }
}
