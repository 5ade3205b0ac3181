// Stand-in for the recommendation SDK (com.cyratra.android, not served here): called members only.
package com.cyratra.android.tblnative

interface TBLRecommendationRequestCallback {
    fun onRecommendationsFetched(recommendationsResponse: TBLRecommendationsResponse?)

    fun onRecommendationsFailed(throwable: Throwable?)
}
