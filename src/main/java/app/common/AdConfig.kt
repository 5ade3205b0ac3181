/*
 * Builds Google Ad Manager banner views and groups them into ad lists for each section. Each
 * build*Ads method adds one standard banner, then one fluid banner, then ADS_LIST_SIZE medium
 * rectangles, so every list holds seven AdItem entries in that order. Ad unit ids come from the
 * AdManager path helpers, which receive a formatted page name. Every item in one list shares the
 * same tags list, and that list also gets "stg-test" when AppConfig.isStaging is set. The views
 * are only configured here and no ad is loaded in these methods.
 */
package app.common

import android.content.Context
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView
import app.ads.AdManager
import app.ads.AdItem
import app.config.AppConfig
import java.util.Locale

/**
 * Ad configuration and building
 */
class AdConfig {
    
    /**
     * Number of rectangles in each list. The loop indices 0 to 4 go to the MPU path builder, so
     * changing this changes both the list length and the indices used in ad unit ids.
     */
    private val ADS_LIST_SIZE = 5
    /**
     * Sizes the standard banner can be filled with: the 320x50 banner, the 320x100 large banner
     * and a custom 320x150 size. getAdSizes spreads them into setAdSizes.
     */
    private val adSizes: List<AdSize> = listOf(
        AdSize.BANNER,
        AdSize.LARGE_BANNER,
        AdSize(320, 150)
    )
    
    private var LDB_SUFFIX = "/LDB"
    private var INS_SUFFIX = "/INS"
    private var MPU_SUFFIX = "/MPU"
    private var LMPU1_SUFFIX = "/LMPU1"
    private var NTV_SUFFIX = "/NTV"
    
    private var INS_KEY = "INS"
    private var MPU_KEY = "MPU"
    private var LDB_KEY = "LDB"
    private var LMPU_SUFFIX = "/LMPU"
    
    /**
     * Build fluid banner for the given page name
     */
    fun createFluidBanner(context: Context?, adName: String): AdManagerAdView? {
        // A null context gives a null view, and the ?. calls below then skip all configuration, so
        // callers must handle a null result.
        val adView = context?.let { AdManagerAdView(it) }
        adView?.adUnitId = AdManager.buildFluidPath(AdManager.formatPathSegment(adName), 1)
        adView?.setAdSizes(AdSize.FLUID)
        return adView
    }
    
    /**
     * Create rectangle banner ad
     */
    fun createRectangleAd(context: Context?, pageName: String, index: Int): AdManagerAdView? {
        // Rectangles on the same page differ only by the index passed to buildMpuPath. A null
        // context returns null, as in createFluidBanner.
        val bunnerAd = context?.let { AdManagerAdView(it) }
        bunnerAd?.adUnitId = AdManager.buildMpuPath(AdManager.formatPathSegment(pageName), index)
        bunnerAd?.setAdSizes(AdSize.MEDIUM_RECTANGLE)
        return bunnerAd
    }
    
    /**
     * Create standard banner for the given page name
     */
    fun createStandardBanner(context: Context, pageName: String): AdManagerAdView {
        // Unlike the two builders above, this one needs a non-null context and never returns null.
        val bannerAd = AdManagerAdView(context)
        val adUnitPath = AdManager.buildLdbPath(AdManager.formatPathSegment(pageName))
        bannerAd.adUnitId = adUnitPath
        bannerAd.setAdSizes(*getAdSizes())
        return bannerAd
    }
    
    /**
     * Build Para section ads configuration
     */
    fun buildParaAds(context: Context): List<AdItem> {
        val adList = ArrayList<AdItem>()
        val tags = ArrayList<String>()
        // The section tag always comes first in the list, and staging builds add a second tag.
        tags.add("para")
        if (AppConfig.isStaging) {
            tags.add("stg-test")
        }
        
        // Standard banner
        val adView = AdItem()
        // The same tags ArrayList instance is given to every item, so changing one item's tags
        // changes them for all items in this list.
        adView.tags = tags
        adView.adView = createStandardBanner(context, "Para")
        adView.tag = "para"
        adList.add(adView)
        
        // Fluid banner
        val fluid = AdItem()
        fluid.tags = tags
        fluid.adView = createFluidBanner(context, "Para")
        fluid.tag = "para"
        adList.add(fluid)
        
        // Rectangle ads
        for (index in 0 until ADS_LIST_SIZE) {
            val adView = AdItem()
            adView.tags = tags
            adView.adView = createRectangleAd(context, "Para", index)
            // In this section only the rectangles carry "ntvpara" while both banners keep "para".
            // The other builders use a single tag for all seven items.
            adView.tag = "ntvpara"
            adList.add(adView)
        }
        
        // toList copies the items into a read-only list, so callers cannot add to adList through
        // it.
        return adList.toList()
    }
    
    /**
     * Build Tagged advertisements configuration
     */
    fun buildTaggedAds(context: Context, tag: String): List<AdItem> {
        val adList = ArrayList<AdItem>()
        val tags = ArrayList<String>()
        // Locale.ROOT keeps the lowercasing independent of the device language, so "TITLE" becomes
        // "title" even under a Turkish locale. The lowered value goes into the tags, while the
        // original tag is passed to the path builders.
        val lowerTag = tag.lowercase(Locale.ROOT)
        tags.add(lowerTag)
        
        if (AppConfig.isStaging) {
            tags.add("stg-test")
        }
        
        // Standard banner
        val standard = AdItem()
        standard.tags = tags
        standard.adView = createStandardBanner(context, tag)
        standard.tag = lowerTag
        adList.add(standard)
        
        // Fluid banner
        val fluid = AdItem()
        fluid.tags = tags
        fluid.adView = createFluidBanner(context, tag)
        fluid.tag = lowerTag
        adList.add(fluid)
        
        // Rectangle ads
        for (index in 0 until ADS_LIST_SIZE) {
            val rectangle = AdItem()
            rectangle.tags = tags
            rectangle.adView = createRectangleAd(context, tag, index)
            rectangle.tag = lowerTag
            adList.add(rectangle)
        }
        
        return adList.toList()
    }
    
    /**
     * Build NLife ads configuration
     */
    fun buildNLifeAds(context: Context): List<AdItem> {
        // Same layout as buildParaAds, using the fixed name "N-Life" and the tag "n-life" on all
        // seven items.
        val adList = ArrayList<AdItem>()
        val tags = ArrayList<String>()
        tags.add("n-life")
        if (AppConfig.isStaging) {
            tags.add("stg-test")
        }
        
        // Standard banner
        val standard = AdItem()
        standard.tags = tags
        standard.adView = createStandardBanner(context, "N-Life")
        standard.tag = "n-life"
        adList.add(standard)
        
        // Fluid banner
        val fluid = AdItem()
        fluid.tags = tags
        fluid.adView = createFluidBanner(context, "N-Life")
        fluid.tag = "n-life"
        adList.add(fluid)
        
        // Rectangle ads
        for (index in 0 until ADS_LIST_SIZE) {
            val adView = AdItem()
            adView.tags = tags
            adView.adView = createRectangleAd(context, "N-Life", index)
            adView.tag = "n-life"
            adList.add(adView)
        }
        
        return adList.toList()
    }
    
    /**
     * Build Home screen advertisement configuration
     */
    fun buildHomeAds(context: Context): List<AdItem> {
        // Same layout as buildParaAds, using the fixed name "Anasayfa" and the tag "anasayfa" on
        // all seven items.
        val adList = ArrayList<AdItem>()
        val tags = ArrayList<String>()
        tags.add("anasayfa")
        if (AppConfig.isStaging) {
            tags.add("stg-test")
        }
        
        // Standard banner
        val standard = AdItem()
        standard.tags = tags
        standard.adView = createStandardBanner(context, "Anasayfa")
        standard.tag = "anasayfa"
        adList.add(standard)
        
        // Fluid banner
        val fluid = AdItem()
        fluid.tags = tags
        fluid.adView = createFluidBanner(context, "Anasayfa")
        fluid.tag = "anasayfa"
        adList.add(fluid)
        
        // Rectangle ads
        for (index in 0 until ADS_LIST_SIZE) {
            val rectangle = AdItem()
            rectangle.tags = tags
            rectangle.adView = createRectangleAd(context, "Anasayfa", index)
            rectangle.tag = "anasayfa"
            adList.add(rectangle)
        }
        
        return adList.toList()
    }
    
    /**
     * Get ad sizes as array
     */
    fun getAdSizes(): Array<AdSize> = adSizes.toTypedArray()
}
