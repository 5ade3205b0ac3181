// Stand-in for the recommendation SDK (com.cyratra.android, not served here): called members only.
package com.cyratra.android

import com.cyratra.android.tblnative.TBLNativePage

/** The SDK's entry: a native page for one article, from which recommendation units are built. */
object Taboola {
    @JvmStatic
    fun getNativePage(sourceType: String, pageUrl: String?): TBLNativePage = TBLNativePage(sourceType, pageUrl)
}
