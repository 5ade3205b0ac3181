/*
 * A mutable record per list slot, filled and read by its adapter. It starts with no view, no
 * targeting and not loaded.
 */
package app.ads

import com.google.android.gms.ads.admanager.AdManagerAdView

/**
 * One ad slot of a list: its banner view, the "ntv_cat" targeting values, and whether the banner
 * has been attached and requested (loaded), so a rebind does not request it again.
 */
class AdItem {
    var adView: AdManagerAdView? = null
    var tags: List<String> = emptyList()
    var tag: String = ""
    var loaded = false
    var isFluid = false
    var visible = false
    var isFirst = false
}
