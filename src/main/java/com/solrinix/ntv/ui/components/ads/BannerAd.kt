/*
 * Hosts a caller-supplied Ad Manager banner view inside Compose, and shows placeholder text
 * instead when rendered in inspection mode. At runtime the view is moved into a FrameLayout
 * created by AndroidView and resumed and paused with the lifecycle. When the composable leaves
 * composition, the view is detached from that container and destroyed, so the same view cannot be
 * shown again afterward.
 */
package com.solrinix.ntv.ui.components.ads

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LifecycleResumeEffect
import com.google.android.gms.ads.admanager.AdManagerAdView

@Composable
fun BannerAd(
    adView: AdManagerAdView,
    modifier: Modifier = Modifier
) {
    // Remembers the container built by the factory so that the dispose step can remove the ad view
    // from it.
    val adContainer = remember {
        mutableStateOf<FrameLayout?>(null)
    }

    if (LocalInspectionMode.current) {
        Box {
            Text(
                "Google Mobile Ads preview banner.",
                modifier = modifier.align(Alignment.Center)
            )
        }
    } else {
        AndroidView(
            modifier = modifier.wrapContentSize(), factory = { context ->
                FrameLayout(context).also { adContainer.value = it }
            },
            update = { container ->
                // Move the ad view into this container if it is attached elsewhere
                if (adView.parent != container) {
                    (adView.parent as? ViewGroup)?.removeView(adView)
                    container.addView(adView)
                }
            })
        // Keyed on adView, so passing a different view restarts this effect, which pauses the old
        // view and resumes the new one.
        LifecycleResumeEffect(adView) {
            adView.resume()
            onPauseOrDispose {
                adView.pause()
            }
        }

        // Keyed on Unit, so this runs only when BannerAd leaves composition, not when adView
        // changes.
        DisposableEffect(Unit) {
            onDispose {
                adContainer.value?.removeView(adView)
                adView.destroy()
            }
        }
    }
}
