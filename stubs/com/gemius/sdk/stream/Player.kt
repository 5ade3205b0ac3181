// Stand-in for the Gemius stream SDK's player (com.gemius.sdk.stream.Player, audience measurement),
// which is not served here: it keeps the programme and ad descriptions that the app hands it and
// writes each event to the log; nothing is sent.
package com.gemius.sdk.stream

import android.content.Context
import android.util.Log

class Player(val playerId: String, val context: Context) {

    enum class EventType { PLAY, PAUSE, SEEK, STOP, COMPLETE }

    private val programs = mutableMapOf<String, Map<String, String>>()
    private val ads = mutableMapOf<String, Map<String, String>>()

    fun newProgram(programId: String, data: Map<String, String>) {
        programs[programId] = data
    }

    fun newAd(adId: String, data: Map<String, String>) {
        ads[adId] = data
    }

    fun programEvent(programId: String, offset: Int, type: EventType) {
        Log.d("Gemius", "$playerId: $type of programme $programId at $offset ${programs[programId].orEmpty()}")
    }

    fun adEvent(programId: String, adId: String, offset: Int, type: EventType) {
        Log.d("Gemius", "$playerId: $type of ad $adId in programme $programId at $offset ${ads[adId].orEmpty()}")
    }
}
