/*
 * Holds fixed thumbnail settings. The companion FACTORY returns a new ThumbnailSettings on every
 * call, and only contentType and variant can be read from outside it.
 */
package app.common

class ArticleThumbnails {
    
    companion object FACTORY {
        fun createSettings(): ThumbnailSettings {
            return ThumbnailSettings()
        }
    }
    
    class ThumbnailSettings {
        private val section = "article"
        val contentType = "text"
        val variant = "thumbnails-a"
        private val layoutMode = "mix"
        private val analyticsTitle = "Below Article Thumbnails Mobile"
        private val storeUrl = "https://play.google.com/store/apps/details?id=com.solrinix.ntv"
    }
}
