// Stand-in for media3's IMA glue (androidx.media3:media3-exoplayer-ima, ImaAdsLoader), which is not
// served here: an ads loader that loads no ads. Each ad request ends in "no fill" (an ad playback
// state without ad groups), so the content plays at once; the ad tag stays in the media item.
package androidx.media3.exoplayer.ima

import android.content.Context
import androidx.media3.common.AdPlaybackState
import androidx.media3.common.AdViewProvider
import androidx.media3.common.Player
import androidx.media3.datasource.DataSpec
import androidx.media3.exoplayer.source.ads.AdsLoader
import androidx.media3.exoplayer.source.ads.AdsMediaSource
import com.google.ads.interactivemedia.v3.api.AdEvent
import java.io.IOException

class ImaAdsLoader private constructor(val adEventListener: AdEvent.AdEventListener?) : AdsLoader {

    class Builder(private val context: Context) {
        private var adEventListener: AdEvent.AdEventListener? = null

        fun setAdEventListener(listener: AdEvent.AdEventListener): Builder = apply { adEventListener = listener }

        /**
         * The builder's context is never used, and the listener kept here is never called.
         * Media3's loader uses the context for the IMA SDK and forwards IMA's ad events to such a
         * listener.
         */
        fun build(): ImaAdsLoader = ImaAdsLoader(adEventListener)
    }

    var player: Player? = null
        private set

    override fun setPlayer(player: Player?) {
        this.player = player
    }

    override fun release() {
        player = null
    }

    override fun setSupportedContentTypes(vararg contentTypes: Int) {}

    override fun start(adsMediaSource: AdsMediaSource, adTagDataSpec: DataSpec, adsId: Any,
                       adViewProvider: AdViewProvider, eventListener: AdsLoader.EventListener) {
        eventListener.onAdPlaybackState(AdPlaybackState(adsId))
    }

    override fun stop(adsMediaSource: AdsMediaSource, eventListener: AdsLoader.EventListener) {}

    override fun handlePrepareComplete(adsMediaSource: AdsMediaSource, adGroupIndex: Int, adIndexInAdGroup: Int) {}

    override fun handlePrepareError(adsMediaSource: AdsMediaSource, adGroupIndex: Int, adIndexInAdGroup: Int,
                                    exception: IOException) {}
}
