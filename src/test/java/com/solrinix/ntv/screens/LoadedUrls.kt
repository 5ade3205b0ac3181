package com.solrinix.ntv.screens

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import org.robolectric.Shadows.shadowOf

/** The addresses that the web views under [view] loaded. */
fun loadedUrls(view: View): Set<String> = when (view) {
    is WebView -> setOfNotNull(shadowOf(view).lastLoadedUrl)
    is ViewGroup -> (0 until view.childCount).flatMap { loadedUrls(view.getChildAt(it)) }.toSet()
    else -> emptySet()
}
