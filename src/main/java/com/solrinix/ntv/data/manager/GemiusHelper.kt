/*
 * Wraps the audience library. A page view is a one-off event, while playback goes through a Player
 * made here, which is given a programme before its events. Programme and ad events are keyed by
 * the id that programmeId derives, so the same data passed to loadProgram must be passed to the
 * event calls.
 */
package com.solrinix.ntv.data.manager

import android.content.Context
import com.gemius.sdk.audience.AudienceEvent
import com.gemius.sdk.stream.Player
import com.google.ads.interactivemedia.v3.api.Ad
import com.solrinix.ntv.player.api.model.VideoInfo

/**
 * Gemius audience measurement: the screens' page views, and the player's programmes (a video, or
 * the live channel) and ads. A video is its programme by id; its ads are reported within it.
 */
object GemiusHelper {
    private const val PLAYER_ID = "ntv-android-player"
    private const val OTHER_PAGES_SCRIPT = "ntv-android-other"
    private const val LIVE_PROGRAM_ID = "ntv-canli-yayin"

    fun sendOtherPageView(context: Context) {
        AudienceEvent(context, OTHER_PAGES_SCRIPT).sendEvent()
    }

    fun createPlayer(context: Context): Player = Player(PLAYER_ID, context)

    fun loadTV(player: Player) {
        player.newProgram(LIVE_PROGRAM_ID, mapOf("name" to "NTV Canlı Yayın", "type" to "live"))
    }

    fun loadProgram(player: Player, data: VideoInfo.Data?) {
        // Without video data no programme is announced; the event calls then fall back to the live
        // channel's id.
        if (data == null) return
        player.newProgram(programId(data), mapOf("name" to data.title.orEmpty(), "type" to "video",
            "duration" to data.duration.toString(), "program" to data.programName.orEmpty()))
    }

    fun onProgramEvent(player: Player, data: VideoInfo.Data?, offset: Int, type: Player.EventType) {
        player.programEvent(programId(data), offset, type)
    }

    fun loadAd(player: Player, ad: Ad?) {
        if (ad == null) return
        player.newAd(ad.adId, mapOf("name" to ad.title.orEmpty(), "duration" to ad.duration.toString()))
    }

    fun onAdEvent(player: Player, data: VideoInfo.Data?, ad: Ad?, offset: Int, type: Player.EventType) {
        // A null ad is reported with an empty ad id under the current programme.
        player.adEvent(programId(data), ad?.adId.orEmpty(), offset, type)
    }

    /** A video's id, or the live channel's when there is no video. */
    private fun programId(data: VideoInfo.Data?): String = data?.id?.toString() ?: LIVE_PROGRAM_ID
}
