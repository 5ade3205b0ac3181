/*
 * Compose helpers: a bridge from the current lifecycle's events to a callback, a tablet check
 * based on screen width, and a pixel-to-Dp conversion.
 */
package com.solrinix.ntv.util

import android.content.res.Configuration

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner

@Composable
fun OnLifecycleEvent(onEvent: (owner: LifecycleOwner, event: Lifecycle.Event) -> Unit) {
    val eventHandler = rememberUpdatedState(onEvent)
    val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)
    // The effect restarts only when the lifecycle owner changes, removing the old observer on
    // dispose. rememberUpdatedState lets the observer call the newest onEvent without registering
    // again.
    DisposableEffect(lifecycleOwner.value) {
        val lifecycle = lifecycleOwner.value.lifecycle
        val observer = LifecycleEventObserver { owner, event ->
            eventHandler.value(owner, event)
        }
        lifecycle.addObserver(observer)
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }
}

@Composable
fun isTablet(): Boolean {
    val configuration = LocalConfiguration.current
    val screenWidthDp = configuration.screenWidthDp
    // Landscape needs a wider screen, so 700dp counts as a tablet in portrait but not in
    // landscape.
    return if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        screenWidthDp > 840
    } else {
        screenWidthDp > 600
    }
}

@Composable
fun Int.toDp(): Dp {
    // Density's Int.toDp treats the receiver as pixels, so 300 at density 2.0 gives 150.dp.
    return LocalDensity.current.run { this@toDp.toDp() }
}
