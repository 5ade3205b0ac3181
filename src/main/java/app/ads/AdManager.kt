/*
 * Builds the older screens' ad unit paths from a fixed root, an optional gallery segment, a
 * formatted category and a slot name. It also runs one process-wide interstitial.
 * requestInterstitial counts pages across pager positions and loads an ad on every interval-th new
 * page. hasReadyAd reports whether one is held, and showInterstitial shows it once and clears it.
 * The held ad, its activity, the page counter and the last position live in this object, so they
 * persist across screens for the life of the process.
 */
package app.ads

import android.app.Activity
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import java.lang.ref.WeakReference

/**
 * The older screens' ad units and their interstitial. A unit's path is the app's root, the gallery
 * (photo or video) if any, the category as a path segment and the slot: LDB (the sponsor banner),
 * MPU1.. (rectangles), LMPU1.., FLUID1.. and INS (the interstitial).
 */
object AdManager {
    const val INS_KEY = "INS"
    const val photoGalleryPath = "Foto-Galeri"
    const val videoGalleryPath = "Video-Galeri"
    private const val ROOT = "/NTV"

    /** The sizes a sponsor banner accepts; the last one is a custom 320x150. */
    val bannerSizes = arrayOf(AdSize.BANNER, AdSize.LARGE_BANNER, AdSize(320, 150))

    private var interstitialAd: InterstitialAd? = null
    private var interstitialActivity = WeakReference<Activity>(null)
    private var pagesSinceInterstitial = 0
    private var lastPosition = -1

    /**
     * A category as a path segment: Turkish letters to their plain ones, blanks to dashes, so
     * "Son Dakika Türkiye" gives "Son-Dakika-Turkiye". Null gives "".
     */
    fun formatPathSegment(category: String?): String {
        val plain = StringBuilder()
        for (c in category?.trim() ?: "") {
            // Each character is looked up by index in the first string and replaced by the letter
            // at the same index in the second, so the two strings must keep the same length and
            // order.
            val i = "çğıöşüÇĞİÖŞÜ".indexOf(c)
            plain.append(if (i >= 0) "cgiosuCGIOSU"[i] else c)
        }
        // Trimming comes first, then any run of whitespace becomes a single dash, so "  Dunya
        // Kupasi " gives "Dunya-Kupasi".
        return plain.toString().replace(Regex("\\s+"), "-")
    }

    /**
     * A null gallery and an empty formatted category both drop out. So buildLdbPath(null) gives
     * "/NTV/LDB" and buildMpuPath("Spor", 0) gives "/NTV/Spor/MPU1".
     */
    private fun unit(gallery: String?, category: String?, slot: String) =
        listOfNotNull(ROOT, gallery, formatPathSegment(category).ifEmpty { null }, slot).joinToString("/")

    fun buildLdbPath(category: String?) = unit(null, category, "LDB")

    /**
     * MPU and FLUID numbers are index plus one, but LMPU numbers are the index itself, so index 0
     * gives MPU1 and FLUID1 but LMPU0.
     */
    fun buildMpuPath(category: String?, index: Int) = unit(null, category, "MPU${index + 1}")

    fun buildLmpuPath(category: String?, index: Int) = unit(null, category, "LMPU$index")

    fun buildFluidPath(category: String?, index: Int) = unit(null, category, "FLUID${index + 1}")

    /**
     * In gallery units the gallery segment comes before the category, so buildSponsorPath("Spor",
     * photoGalleryPath) gives "/NTV/Foto-Galeri/Spor/LDB".
     */
    fun buildSponsorPath(category: String?, galleryPath: String) = unit(galleryPath, category, "LDB")

    fun buildBannerPath(galleryPath: String, category: String?, index: Int) = unit(galleryPath, category, "FLUID${index + 1}")

    fun buildBannerUrl(category: String?, index: Int, galleryPath: String) = unit(galleryPath, category, "MPU${index + 1}")

    fun buildVideoGalleryPath(category: String?, index: Int) = unit(videoGalleryPath, category, "LMPU$index")

    /**
     * Counts a page shown at a pager position (the same position twice in a row counts once) and,
     * on every interval-th page, loads the interstitial of that page's unit with its targeting tags
     * (key "ntv_cat"); hasReadyAd tells when it has loaded.
     */
    fun requestInterstitial(activity: Activity, path: String?, position: Int, tags: List<String>?, interval: Int) {
        // Because lastPosition lives in this object, arriving at the same position as the previous
        // call, even from another screen, is not counted.
        if (position == lastPosition) return
        lastPosition = position
        // With interval 3, three new positions bring the counter to 1, 2 and 3, and the third one
        // starts a load. An interval of 0 or less is treated as 1, so every new page loads.
        if (++pagesSinceInterstitial < interval.coerceAtLeast(1)) return
        pagesSinceInterstitial = 0
        val request = AdManagerAdRequest.Builder().addCustomTargeting("ntv_cat", tags.orEmpty()).build()
        // path is formatted like a category, giving "/NTV/<path>/INS", or "/NTV/INS" when path is
        // null or blank.
        InterstitialAd.load(activity, unit(null, path, INS_KEY), request, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                interstitialAd = ad
                // The activity is held weakly so that a waiting ad does not keep a finished screen
                // alive. A later successful load replaces both the ad and the activity.
                interstitialActivity = WeakReference(activity)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                interstitialAd = null
            }
        })
    }

    fun hasReadyAd() = interstitialAd != null

    /** Shows the loaded interstitial once, and starts counting the next interval of pages. */
    fun showInterstitial(interval: Int) {
        val ad = interstitialAd ?: return
        // The ad is cleared before it is shown, so a second call shows nothing until another load
        // succeeds. If the activity has already been collected, the ad is dropped without being
        // shown.
        interstitialAd = null
        pagesSinceInterstitial = 0
        interstitialActivity.get()?.let { ad.show(it) }
    }
}
