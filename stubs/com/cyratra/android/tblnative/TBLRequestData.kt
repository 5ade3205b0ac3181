// Stand-in for the recommendation SDK (com.cyratra.android, not served here): called members only.
package com.cyratra.android.tblnative

/** What one fetch asks for: how many recommendations, and whether they are to be shown. */
class TBLRequestData {
    fun setRecCount(recCount: Int): TBLRequestData = this

    fun setAvailable(available: Boolean): TBLRequestData = this
}
