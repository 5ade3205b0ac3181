/*
 * On dismissal, the helper's used ad is cleared first and a new load is started next. The
 * navigation that waited for the ad runs last.
 */
package com.google.ads.mediation

import ads.InterstitialAdHelper
import com.google.android.gms.ads.interstitial.FullScreenContentCallback

/**
 * The app's interstitial close callback: once the ad is closed, the next one is loaded and the
 * navigation that waited for it goes on.
 */
class InterstitialDismissCallback(
    private val performNavigation: () -> Unit,
    private val helper: InterstitialAdHelper
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        helper.interstitialAd = null
        helper.loadAd()
        performNavigation()
    }
}
