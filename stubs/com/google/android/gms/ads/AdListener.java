// Stand-in for Google Mobile Ads' AdListener (play-services-ads is not served here): the banner load callbacks.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
