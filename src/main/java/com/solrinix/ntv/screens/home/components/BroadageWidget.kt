/*
 * Turns a widget type and optional sport, tournament, team and season ids into a page address,
 * then shows that page in a full-width WebView with JavaScript and DOM storage on. The address is
 * rebuilt on every recomposition, and the view's update step compares it with the one last loaded.
 */
package com.solrinix.ntv.screens.home.components

import android.annotation.SuppressLint
import android.net.Uri
import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.solrinix.ntv.data.remote.api.ApiHosts

/** The sports widgets: a tournament's standings, or the fixture of a tournament or a team. */
enum class BroadageType(val path: String) { STANDING("standing"), FIXTURE("fixture") }

/**
 * The site's sports widget page of [type] in a WebView, for the sport, tournament, team and season
 * ids that are given (the ones that are null or empty stay out of the address).
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun BroadageWidget(
    type: BroadageType,
    sportType: String?,
    tournamentId: String? = null,
    teamId: String? = null,
    seasonId: String? = null,
) {
    // Parameters keep this order, and only non-empty ones are added. For example, FIXTURE with
    // sportType "football" and teamId "42" ends in /partial/fixture?sport=football&teamId=42.
    val url = Uri.parse(ApiHosts.host("https://www.newsapp.example") + "/partial/" + type.path).buildUpon().apply {
        listOf("sport" to sportType, "tournamentId" to tournamentId, "teamId" to teamId, "seasonId" to seasonId)
            .filter { !it.second.isNullOrEmpty() }.forEach { appendQueryParameter(it.first, it.second) }
    }.build().toString()
    // The view's tag holds the loaded address, so the page reloads only when the address changes.
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                // These settings are applied only once, when the view is created.
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
            }
        },
        modifier = Modifier.fillMaxWidth(),
        update = { webView ->
            if (webView.tag != url) {
                webView.loadUrl(url)
                webView.tag = url
            }
        }
    )
}
