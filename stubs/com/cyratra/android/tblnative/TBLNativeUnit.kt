// Stand-in for the recommendation SDK (com.cyratra.android, not served here): called members only.
package com.cyratra.android.tblnative

import android.os.Handler
import android.os.Looper

/**
 * One placement's recommendations. The recommendation service can't be had here, so every fetch
 * ends, on the main thread, in onRecommendationsFailed with "no fill".
 */
class TBLNativeUnit {
    fun fetchRecommendations(callback: TBLRecommendationRequestCallback) {
        Handler(Looper.getMainLooper()).post { callback.onRecommendationsFailed(IllegalStateException("no fill")) }
    }
}
