/*
 * Shows a web page inside an Android WebView placed beneath a top app bar, whose back action calls
 * router.goBack(). A null title falls back to "NTV", and the page content is pushed down by a
 * fixed 70.dp top offset instead of the scaffold's computed insets.
 */
package com.solrinix.ntv.ui.components

import android.annotation.SuppressLint
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.solrinix.ntv.navigation.Router

/**
 * The content lambda never reads the scaffold's padding argument, so this suppression silences the
 * lint warning about it.
 */
@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun WebBrowser(router: Router, url: String?, title: String?) {
    // The color is read once, so the outer modifier and containerColor paint the same background.
    val background = MaterialTheme.colorScheme.background
    Scaffold(
        modifier = Modifier
            .statusBarsPadding()
            .navigationBarsPadding()
            .systemBarsPadding()
            .fillMaxSize()
            .background(background),
        topBar = { MainTopAppBar(title ?: "NTV", onBackClick = { router.goBack() }) },
        containerColor = background,
        content = {
            // The web page sits below the top app bar, so the scaffold padding is not applied
            AndroidView(
                factory = { context ->
                    WebView(context).apply {
                        // A null url leaves the WebView blank. Because update is empty, a later
                        // change to url does not reload the page.
                        url?.let { loadUrl(it) }
                    }
                },
                modifier = Modifier
                    .padding(top = 70.dp)
                    .background(Color.Transparent),
                update = {}
            )
        }
    )
}
