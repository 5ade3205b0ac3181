/*
 * Test helpers over a view tree. viewsUnder walks the tree depth first and stops at each match.
 * tap climbs from a view to the nearest parent that has a click listener. loadedUrls uses the walk
 * together with Robolectric's WebView shadow to collect the address each web view last loaded.
 */
package com.solrinix.ntv.screens

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import org.robolectric.Shadows.shadowOf

/** The views of type [T] under [view], not looking inside one that is found. */
inline fun <reified T : View> viewsUnder(view: View?): List<T> = viewsUnder(view, T::class.java)

/**
 * A null view is neither an instance nor a ViewGroup, so it gives an empty list.
 */
fun <T : View> viewsUnder(view: View?, type: Class<T>): List<T> = when {
    // A match is returned alone, so a WebView nested inside a found WebView is never reached.
    type.isInstance(view) -> listOf(type.cast(view)!!)
    view is ViewGroup -> (0 until view.childCount).flatMap { viewsUnder(view.getChildAt(it), type) }
    else -> emptyList()
}

/** Taps [view] as a finger does: the nearest view at or above it that listens for clicks gets the click. */
fun tap(view: View) = generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

/** The addresses that the web views under [view] loaded. */
fun loadedUrls(view: View): Set<String> = viewsUnder<WebView>(view).mapNotNull { shadowOf(it).lastLoadedUrl }.toSet()
