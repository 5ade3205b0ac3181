package app.ads

import android.content.Context
import com.gemius.sdk.stream.AdData
import com.gemius.sdk.stream.Player
import com.gemius.sdk.stream.PlayerData
import com.gemius.sdk.stream.ProgramData

/**
 * Audience measurement of one player: the program (id, name, duration) and its events at the
 * playhead, the ad breaks and their events.
 */
class GemiusTracker(context: Context?) {
    private var player: Player? = null
    private var programId: String? = null
    private var programName: String? = null
    private var programDuration = -1
    private var position = 0
    private var adId: String? = null

    fun initPlayer(playerId: String?) {
        player = Player(playerId ?: PLAYER_ID, HIT_COLLECTOR, GEMIUS_ID, PlayerData())
    }

    fun setProgram(id: String?, name: String?) {
        programId = id
        programName = name
    }

    /** Announces the program once its duration (ms) is known, and again if it changes. */
    fun startProgram(durationMs: Int) {
        if (durationMs == programDuration) return
        programDuration = durationMs
        player?.newProgram(programId, ProgramData().apply {
            name = programName
            duration = durationMs / 1000
        })
    }

    /** The playhead (ms), which ad events are reported at. */
    fun startContent(positionMs: Int) {
        position = positionMs
    }

    fun sendProgramEvent(type: Player.EventType, positionMs: Int) {
        position = positionMs
        player?.programEvent(programId, positionMs / 1000, type, null)
    }

    fun setAdBreak(id: String?, durationSeconds: Int) {
        adId = id
        player?.newAd(id, AdData().apply { duration = durationSeconds })
    }

    fun sendAdEvent(type: Player.EventType, offsetMs: Int?) {
        player?.adEvent(programId, adId, (offsetMs ?: position) / 1000, type, null)
    }

    companion object {
        private const val PLAYER_ID = "ntv-android"
        private const val HIT_COLLECTOR = "hit-collector"
        private const val GEMIUS_ID = "ntv"

        @JvmStatic
        fun startSession(context: Context?, background: Boolean) {
        }
    }
}
