// Stand-in for the recommendation SDK (com.cyratra.android, not served here): called members only.
package com.cyratra.android.listeners

/** Told of taps on recommendations; returning true lets the SDK open the item itself. */
open class TBLNativeListener {
    open fun onItemClick(placementName: String?, clickUrl: String?, clickId: String?, isOrganic: Boolean, position: String?): Boolean = true
}
