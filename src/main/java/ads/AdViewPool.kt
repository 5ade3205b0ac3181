/*
 * A map from an ad unit string to the banner views made for it.
 */
package ads

import com.google.android.gms.ads.admanager.AdManagerAdView

// Banner views kept per ad unit, so a list item scrolled back into view shows the ad it had
class AdViewPool {
    val views: MutableMap<String, MutableList<AdManagerAdView>> = mutableMapOf()
}
