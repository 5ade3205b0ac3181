/*
 * Shows Google Ad Manager banner ads inside Compose layouts. Each composable builds one
 * AdManagerAdView, starts loading it at once, and hosts it in a FrameLayout through AndroidView.
 * The ad listener sets a flag that draws a fallback graphic under the ad slot when loading fails
 * and hides it again on success. Before the view is added to a container, detachAdView takes it
 * out of any old parent, since an Android view can have only one parent. Lifecycle effects pause
 * and resume the view with the screen, and leaving composition destroys it.
 */
package com.solrinix.ntv.ui.components.ads

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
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
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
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

@Composable
fun AdBannerView(adUnitId: String) {
    var adContainer by remember { mutableStateOf<FrameLayout?>(null) }
    // This is read inside the keyless remember block below, which runs only on first composition,
    // so the view keeps the unit id it was built with.
    val currentAdUnitId by rememberUpdatedState(adUnitId)
    var showAdPlaceHolder by remember { mutableStateOf(false) }
    val context = LocalContext.current
    // These are the sizes offered for units whose id lacks "LDB"; the server may fill any one of
    // them.
    val adSizes = listOf(
        AdSize.MEDIUM_RECTANGLE,
        AdSize.BANNER,
        AdSize.LARGE_BANNER,
        AdSize(320, 150)
    )
    val ldbAdSizes = listOf(
        AdSize.BANNER,
        AdSize.LARGE_BANNER,
        AdSize(320, 150)
    )
    val boxHeight = remember { mutableStateOf(0.dp) }
    // Worked values: the default 320/150 is about 2.13. An "LDB" unit on a tablet becomes 320/50 =
    // 6.4, and any other unit on a phone becomes 360/300 = 1.2. An "LDB" unit on a phone and any
    // other unit on a tablet keep 2.13.
    var ratio = 320f / 150f
    if (currentAdUnitId.contains("LDB")) {
        if (isTablet()) {
            ratio = 320f / 50f
        }
    } else {
        if (!isTablet()) {
            ratio = 360f / 300f
        }
    }
    // The view is created and its load is requested only once per composition lifetime, not on
    // each recomposition.
    val adView = remember {
        val view = AdManagerAdView(context)
        view.adUnitId = currentAdUnitId
        view.setAdSizes(
            *if (currentAdUnitId.contains("LDB")) ldbAdSizes.toTypedArray() else adSizes.toTypedArray()
        )
        // These callbacks write Compose state, so a failed load recomposes the slot to show the
        // placeholder, and a later success hides it.
        view.adListener = object : AdListener() {
            override fun onAdLoaded() {
                showAdPlaceHolder = false
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                showAdPlaceHolder = true
            }
        }
        view.loadAd(AdManagerAdRequest.Builder().build())
        return@remember view
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(ratio)
            .padding(top = 10.dp),
        contentAlignment = Alignment.Center
    ) {
        // The placeholder is declared before the AndroidView, so inside the Box it is drawn
        // beneath the ad container.
        if (showAdPlaceHolder) {
            Icon(
                painter = painterResource(R.drawable.ic_ntv),
                contentDescription = "",
                modifier = Modifier.fillMaxSize()
                    .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.1f))
                    .padding(50.dp),
                tint = MaterialTheme.colorScheme.outline.copy(0.5f),
            )
        }
        // The factory records the new FrameLayout. Each time update runs, it detaches the shared
        // ad view and re-adds it, so adding it never fails because it is still attached elsewhere.
        AndroidView(
            factory = {
                FrameLayout(it).also { layout -> adContainer = layout }
            },
            modifier = Modifier
                .animateContentSize()
                .align(Alignment.Center)
                .wrapContentHeight(),
            update = {
                detachAdView(adView, it)
                it.addView(adView)
            })
    }
    // The view resumes when the lifecycle reaches resumed, and pauses on pause or when this effect
    // leaves composition.
    LifecycleResumeEffect(adView) {
        adView.resume()
        onPauseOrDispose {
            adView.pause()
        }
    }

    // With a Unit key this runs only when the composable leaves composition. After destroy the
    // remembered view is not reloaded.
    DisposableEffect(Unit) {
        onDispose {
            adView.destroy()
            adContainer = null
            showAdPlaceHolder = false
        }
    }
}

@Composable
fun SquareAdBannerView(adUnitId: String) {
    var adContainer by remember { mutableStateOf<FrameLayout?>(null) }
    val currentAdUnitId by rememberUpdatedState(adUnitId)
    var showAdPlaceHolder by remember { mutableStateOf(false) }
    val context = LocalContext.current
    // FLUID is the only size here, so the ad's height follows its content within the square box
    // below.
    val adSizes = listOf(
        AdSize.FLUID
    )
    val boxHeight = remember { mutableStateOf(0.dp) }
    val adView = remember {
        val view = AdManagerAdView(context)
        view.adUnitId = currentAdUnitId
        view.setAdSizes(
            *adSizes.toTypedArray()
        )
        view.adListener = object : AdListener() {
            override fun onAdLoaded() {
                showAdPlaceHolder = false
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                showAdPlaceHolder = true
            }
        }
        view.loadAd(AdManagerAdRequest.Builder().build())
        return@remember view
    }
    // An aspect ratio of 1 gives a square slot as tall as the available width.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f),
        contentAlignment = Alignment.Center
    ) {
        // The placeholder image fills the square and scales to its height.
        if (showAdPlaceHolder) {
            Image(
                painter = painterResource(R.drawable.ad_placeholder),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxSize()
                    .padding(10.dp),
                contentScale = ContentScale.FillHeight
            )
        }
        AndroidView(
            factory = {
                FrameLayout(it).also { layout -> adContainer = layout }
            },
            modifier = Modifier
                .animateContentSize()
                .align(Alignment.Center)
                .wrapContentHeight(),
            update = {
                detachAdView(adView, it)
                it.addView(adView)
            })
    }
    LifecycleResumeEffect(adView) {
        adView.resume()
        onPauseOrDispose {
            adView.pause()
        }
    }

    DisposableEffect(Unit) {
        onDispose {
            adView.destroy()
            adContainer = null
            showAdPlaceHolder = false
        }
    }
}

// Removes the ad view from its current parent and clears the given container.
fun detachAdView(adView: AdManagerAdView, container: FrameLayout?) {
    // The safe cast gives null when the view has no parent yet, for example on first insertion,
    // and then nothing is removed.
    val group = adView.parent as? ViewGroup
    group?.removeView(adView)
    // Clearing the target container also drops any stale children, so after the caller's addView
    // the ad view is its only child.
    container?.removeAllViews()
}
