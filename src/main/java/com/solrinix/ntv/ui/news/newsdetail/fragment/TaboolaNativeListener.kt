/*
 * Logs the organic flag of each clicked native recommendation to standard output, then returns
 * whatever the base listener returns for the click.
 */
package com.solrinix.ntv.ui.news.newsdetail.fragment

import com.cyratra.android.listeners.TBLNativeListener

class TaboolaNativeListener : TBLNativeListener() {
    override fun onItemClick(
        placementName: String?,
        clickUrl: String?,
        clickId: String?,
        isOrganic: Boolean,
        position: String?
    ): Boolean {
        println("Taboola | onItemClick | isOrganic = $isOrganic")
        return super.onItemClick(placementName, clickUrl, clickId, isOrganic, position)
    }
}
