/*
 * Serializable navigation route carrying a page url and an optional title.
 */
package com.solrinix.ntv.navigation

import kotlinx.serialization.Serializable

@Serializable
data class WebBrowserScreenRoute(val url: String, val title: String?)
