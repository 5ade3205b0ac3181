/*
 * WebView helpers for content blocks. openLink hands a URL to another app, BlockWebViewClient
 * routes tapped links there and can recolour text, BlockWebChromeClient puts an embed's
 * full-screen view on the window and takes it off again, embedWebViewClient clears a loading flag,
 * and the touch listener swallows move events.
 */
package com.solrinix.ntv.screens.contentdetail.blocks

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState

/** Opens url outside the app, in the browser or the app that handles it. */
fun openLink(context: Context, url: String) {
    // When no app can open the URL, the exception is caught and the tap does nothing.
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: ActivityNotFoundException) {
    }
}

/**
 * The client of the blocks' WebViews: a link that the reader taps opens outside the app, while the
 * page's own loads stay in place. darkMode is the stored setting (2 dark): a dark page gets white
 * text once loaded.
 */
open class BlockWebViewClient(private val context: Context, private val darkMode: Int) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // Returning false lets the WebView load the request itself: subframes, script redirects
        // without a user gesture, and null requests.
        if (request?.isForMainFrame != true || !request.hasGesture()) return false
        openLink(context, request.url.toString())
        return true
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        // Only the value 2 injects the style, and it runs after every page that finishes.
        if (darkMode == 2) view?.evaluateJavascript("document.body.style.color='#FFFFFF'", null)
    }
}

/** Shows an embed's full-screen view (a video's full-screen button) over the activity. */
open class BlockWebChromeClient(private val activity: ComponentActivity) : WebChromeClient() {
    /**
     * Holding the shown view lets onHideCustomView remove the same one.
     */
    private var customView: View? = null

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        customView = view
        (activity.window.decorView as ViewGroup).addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    override fun onHideCustomView() {
        (activity.window.decorView as ViewGroup).removeView(customView)
        customView = null
    }
}

/** A block client that also ends isLoading when the embed has loaded. */
fun embedWebViewClient(context: Context, isLoading: MutableState<Boolean>) = object : BlockWebViewClient(context, 0) {
    // This override replaces the parent's onPageFinished, so no text recolouring runs; isLoading
    // turns false after any page load finishes, while link handling is inherited.
    override fun onPageFinished(view: WebView?, url: String?) {
        isLoading.value = false
    }
}

/** The article's WebView shows all its content, so it keeps drags from panning it; taps still reach its links. */
@SuppressLint("ClickableViewAccessibility")
fun webViewTouchListener() = View.OnTouchListener { _, event -> event.action == MotionEvent.ACTION_MOVE }
