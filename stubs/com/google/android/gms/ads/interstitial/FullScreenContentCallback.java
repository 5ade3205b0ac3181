// Stand-in for Google Mobile Ads' FullScreenContentCallback (play-services-ads is not served here).
package com.google.android.gms.ads.interstitial;

/**
 * Only the dismissal callback of the library's several.
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }
}
