// Stand-in for the recommendation SDK (com.cyratra.android, not served here): called members only.
package com.cyratra.android.tblnative

/** A fetch's answer: its placements by name. */
class TBLRecommendationsResponse(val placementsMap: Map<String, TBLPlacement>)
