/*
 * Wraps one audience-measurement stream Player and remembers the current programme id, name,
 * duration, playhead and ad id, so later calls report events without repeating them. initPlayer
 * must run first: without it, or with a null context, every player call is skipped. setProgram
 * should come before startProgram and the program events, and setAdBreak before sendAdEvent, since
 * those calls read the stored ids.
 */
package app.ads

import android.content.Context
import com.gemius.sdk.audience.AudienceEvent
import com.gemius.sdk.stream.Player

/**
 * Audience measurement of the older screens: their page views, and one player's programme (id,
 * name, duration) with its events at the playhead, and its ad breaks with theirs. Offsets are in
 * seconds.
 */
class GemiusTracker(private val context: Context?) {
    private var player: Player? = null
    private var programId = ""
    private var programName = ""
    private var programDuration = -1
    private var position = 0
    private var adId = ""

    fun initPlayer(playerId: String?) {
        player = context?.let { Player(playerId ?: PLAYER_ID, it) }
    }

    fun setProgram(id: String?, name: String?) {
        programId = id.orEmpty()
        programName = name.orEmpty()
    }

    /** Describes the programme once its duration (ms) is known, and again when it changes. */
    fun startProgram(durationMs: Int) {
        // Repeated calls with an unchanged duration do nothing, so a player that reports its
        // duration often describes the programme once. The starting value of -1 lets a first real
        // duration through.
        if (durationMs == programDuration) return
        programDuration = durationMs
        // Integer division turns milliseconds into whole seconds, so 90500 ms is sent as "90".
        player?.newProgram(programId, mapOf("name" to programName, "duration" to (durationMs / 1000).toString()))
    }

    /** The playhead (ms), at which ad events without an offset are reported. */
    fun startContent(positionMs: Int) {
        position = positionMs
    }

    fun sendProgramEvent(type: Player.EventType, positionMs: Int) {
        position = positionMs
        player?.programEvent(programId, positionMs / 1000, type)
    }

    fun setAdBreak(id: String, durationSeconds: Int) {
        adId = id
        player?.newAd(id, mapOf("duration" to durationSeconds.toString()))
    }

    fun sendAdEvent(type: Player.EventType, offsetMs: Int?) {
        // Without an offset, the last playhead stored by startContent or sendProgramEvent is used.
        // For example, after a program event at 12000 ms, a null offset reports 12.
        player?.adEvent(programId, adId, (offsetMs ?: position) / 1000, type)
    }

    companion object {
        private const val PLAYER_ID = "ntv-android-older-player"
        private const val PAGES_SCRIPT = "ntv-android-older"

        /** A page view of an older screen. */
        @JvmStatic
        fun startSession(context: Context?, background: Boolean) {
            context?.let { AudienceEvent(it, PAGES_SCRIPT).sendEvent() }
        }
    }
}
