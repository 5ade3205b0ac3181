/*
 * One object in the process with mutable fields that callers set and read directly; getInstance
 * returns the object itself so Java callers can reach it.
 */
package com.solrinix.ntv

/**
 * What the older screens read of the app as a whole: the advertising id and its limit-ad-tracking
 * flag for the video ad tags, and the live stream's sponsor. Until they are set, the ad tags go
 * without an id and the live player without a sponsor.
 */
object NTVApplication {
    var advertisingId: String? = null
    var limitAdTrackingEnabled = false
    var sponsorName: String? = null
    var sponsorEnabled = false

    @JvmStatic
    fun getInstance() = this
}
