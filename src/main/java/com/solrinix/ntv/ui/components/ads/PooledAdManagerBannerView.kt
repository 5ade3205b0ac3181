/*
 * Shows an Ad Manager banner over a branded placeholder icon, drawing ad views from a shared
 * per-ad-unit pool and returning them when the composable leaves. The ad unit id picks both the
 * requested ad sizes and the box's aspect ratio. A view is taken from pool.views or created and
 * loaded, then given a listener that records whether loading failed, and is moved into an
 * AndroidView container. On dispose, a view with no reported load failure goes back to the pool
 * with its listener cleared, so a later composable with the same id can reuse it without a new
 * request.
 */
package com.solrinix.ntv.ui.components.ads

import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LifecycleResumeEffect
import com.solrinix.ntv.R
import com.solrinix.ntv.util.isTablet
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import ads.AdViewPool

@Composable
fun PooledAdManagerBannerView(
    adUnitId: String,
    pool: AdViewPool,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // Set only by the listener below, and read at dispose to decide whether the view goes back to
    // the pool.
    var adLoadFailed by remember { mutableStateOf(false) }

    val smallRectangleAdSize = listOf(
        AdSize.MEDIUM_RECTANGLE,
        AdSize(320, 150)
    )
    val ldbAdSize = listOf(
        AdSize.BANNER,
        AdSize.LARGE_BANNER,
        AdSize(320, 150)
    )

    var adSizes = smallRectangleAdSize
    // Ad unit ids containing "LDB" use the banner sizes; every other id uses the rectangle sizes.
    if (adUnitId.contains("LDB")) {
        adSizes = ldbAdSize
    }

    // The default 320:150 is about 2.13. LDB on a tablet becomes 1024:160 = 6.4, and non-LDB on a
    // phone becomes 300:250 = 1.2. LDB on a phone and non-LDB on a tablet keep the default.
    var aspectRatioValue = 320f / 150f
    if (adUnitId.contains("LDB")) {
        if (isTablet())
            aspectRatioValue = 1024f / 160f
    } else {
        if (!isTablet())
            aspectRatioValue = 300f / 250f
    }

    // Keyed on adUnitId, so a new id takes or builds another view. removeAt(0) takes the earliest
    // view added to that id's list.
    val adView = remember(adUnitId) {
        // Reuse a pooled view for this ad unit if one is available
        val pooled = pool.views[adUnitId]
            ?.takeIf { it.isNotEmpty() }
            ?.removeAt(0)
        (pooled
            ?: AdManagerAdView(context).apply {
                setAdUnitId(adUnitId)
                setAdSizes(*adSizes.toTypedArray())
            }).also { newAdView ->
                newAdView.adListener = object : AdListener() {
                    override fun onAdLoaded() {
                        adLoadFailed = false
                    }

                    override fun onAdFailedToLoad(error: LoadAdError) {
                        adLoadFailed = true
                    }
                }
                // A pooled view keeps the ad it loaded; only a new view requests one.
                if (pooled == null) newAdView.loadAd(AdManagerAdRequest.Builder().build())
            }
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(aspectRatioValue)
            .padding(top = 10.dp),
        contentAlignment = Alignment.Center
    ) {
        // Declared before the AndroidView, so the ad container is drawn on top of this icon within
        // the Box.
        Icon(
            painter = painterResource(R.drawable.ic_ntv),
            contentDescription = "",
            modifier = Modifier.fillMaxSize()
                .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.1f))
                .padding(50.dp),
            tint = MaterialTheme.colorScheme.outline.copy(alpha = 0.5f)
        )
        AndroidView(
            factory = { FrameLayout(it) },
            modifier = Modifier.animateContentSize().align(Alignment.Center).wrapContentHeight(),
            update = { container ->
                // Move the ad view into this container if it is attached elsewhere
                if (adView.parent != container) {
                    (adView.parent as? ViewGroup)?.removeView(adView)
                    container.addView(adView)
                }
            })
    }
    LifecycleResumeEffect(adView) {
        adView.resume()
        onPauseOrDispose {
            adView.pause()
        }
    }

    // getOrPut creates the list the first time an id is returned. A view whose load was reported
    // as failed is not added back.
    DisposableEffect(adUnitId) {
        onDispose {
            if (!adLoadFailed) {
                Log.d("BANNER_AD", "Adding back to pooling: $adUnitId")
                pool.views.getOrPut(adUnitId) { mutableListOf() }
                    .add(adView.also { it.adListener = null })
            }
        }
    }
}
