/*
 * Builds the VMAP ad-request URL for the video player from the device advertising identifier, the
 * staging flag in AppConfig and whether the stream is live. buildVmapUrl first refreshes the two
 * public fields from the application instance and then appends fixed and per-call query
 * parameters. It finishes with a target list built by joinEncodedTags, whose entries pass through
 * AdManager.formatPathSegment. The fields keep their last values between calls, so a call made
 * while no identifier is available reuses the previous one.
 */
package app.ads

import android.util.Log

import com.solrinix.ntv.NTVApplication

import app.config.AppConfig

import java.net.URLEncoder

class AdVmapUrlBuilder {
    /**
     * Stays empty until buildVmapUrl finds an identifier on the application instance, and is
     * overwritten on each call where one is present.
     */
    @JvmField
    var advertisingId = ""
    @JvmField
    var adTrackingLimited = false

    fun getAdvertisingId(): String {
        return advertisingId
    }

    /**
     * Encodes the flag as "1" or "0" for the is_lat query parameter.
     */
    fun getAdTrackingLimitedFlag(): String {
        return if (adTrackingLimited) "1" else "0"
    }

    fun buildVmapUrl(isLiveStream: Boolean, videoCategory: String, appVersion: String, pathSegments: ArrayList<String>?): String {
        if (NTVApplication.getInstance().advertisingId != null) {
            advertisingId = NTVApplication.getInstance().advertisingId!!
            adTrackingLimited = NTVApplication.getInstance().limitAdTrackingEnabled
        }
        // The subdomain follows AppConfig.isStaging, so staging builds request from ads-test and
        // all others from ads.
        val networkCode = if (AppConfig.isStaging) "ads-test" else "ads"
        val categoryLabel: String
        val sectionLabel: String
        val pageUrl: String
        val liveFlag: String
        if (isLiveStream) {
            categoryLabel = "Ntv-Canli-Yayin"
            sectionLabel = "Genel"
            pageUrl = "https://www.news-portal.example/canli-yayin/live"
            liveFlag = "1"
        } else {
            categoryLabel = "Video-Galeri"
            sectionLabel = videoCategory
            pageUrl = "https://www.news-portal.example/video"
            liveFlag = "0"
        }
        // Only the url parameter is percent-encoded; category, section, appVersion and the
        // identifier are appended as they are.
        var vmapUrl = "https://$networkCode.ad-server.example/services/vmap?platform=android_app&site=Ntv"
        vmapUrl += "&category=$categoryLabel"
        vmapUrl += "&section=$sectionLabel"
        vmapUrl += "&idtype=adid"
        vmapUrl += "&isLive=$liveFlag"
        vmapUrl += "&is_lat=${getAdTrackingLimitedFlag()}"
        vmapUrl += "&rdid=${getAdvertisingId()}"
        vmapUrl += "&appVersion=$appVersion"
        try {
            if (pageUrl.isNotEmpty()) {
                // Lowercasing after encoding also lowercases the escapes, so ':' becomes %3a
                // rather than %3A.
                vmapUrl += "&url=${URLEncoder.encode(pageUrl, "UTF-8").lowercase()}"
            }
        } catch (ignored: Exception) {
        }
        // A null or empty segment list falls back to a fixed target only for live streams; a
        // non-live call without segments sends no target parameter.
        val targetSegments = joinEncodedTags(pathSegments)
        if (targetSegments.isNotEmpty()) {
            vmapUrl += "&target=$targetSegments"
        } else if (isLiveStream) {
            vmapUrl += "&target=Ntv-canli-yayin" + if (AppConfig.isStaging) ",stg-test" else ""
        }
        Log.e("VMAPURL", vmapUrl)
        return vmapUrl
    }

    fun joinEncodedTags(tags: ArrayList<String>?): String {
        // Returning "" here is what buildVmapUrl tests to choose the fallback target.
        if (tags == null || tags.size == 0) return ""
        val segment = StringBuilder()
        // On staging, stg-test leads the list, so segments [a, b] give "stg-test,A,B", where A and
        // B are the formatted entries.
        if (AppConfig.isStaging) segment.append("stg-test,")
        for (i in tags.indices) {
            if (i != 0) segment.append(",")
            segment.append(AdManager.formatPathSegment(tags[i]))
        }
        return segment.toString()
    }
}
