/*
 * Starts loading an interstitial as soon as it is built and holds the latest result in
 * interstitialAd. The counter and threshold are Compose int states, so composables that read them
 * update when they change.
 */
package ads

import android.app.Activity
import androidx.compose.runtime.mutableIntStateOf
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * Keeps one interstitial loaded for the router's gate. adCounter counts the navigations since the
 * last interstitial, adThreshold is how many go straight on before the next one (the server's
 * interval). While no ad is loaded, interstitialAd is null.
 */
class InterstitialAdHelper(val activity: Activity) {
    var interstitialAd: InterstitialAd? = null
    val adCounter = mutableIntStateOf(0)
    val adThreshold = mutableIntStateOf(5)

    init {
        loadAd()
    }

    /**
     * Each call starts an asynchronous load. In this class the field changes only in these two
     * callbacks: a success replaces any ad already held, and a failure clears it.
     */
    fun loadAd() {
        InterstitialAd.load(activity, AD_UNIT_ID, AdManagerAdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                interstitialAd = ad
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                interstitialAd = null
            }
        })
    }

    companion object {
        const val AD_UNIT_ID = "/app/interstitial"
    }
}
