// Stand-in for the recommendation SDK (com.cyratra.android, not served here): called members only.
package com.cyratra.android.tblnative

/** One placement of a response and its recommended items. */
class TBLPlacement(val name: String, val items: List<TBLRecommendationItem>)
