/*
 * A media3 listener that turns player callbacks into the two lambdas given at construction, so its
 * owner decides what errors and play or pause changes lead to.
 */
package com.solrinix.ntv.player

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import com.solrinix.ntv.player.model.VideoEvent

/**
 * Hands on the player's errors, and reports the plays and pauses that the player makes itself
 * (audio focus, headphones unplugged, a remote). Those that the app asks for are reported where it
 * asks, and the stop at the end of the video is no pause.
 */
class PlayerEventListener(
    private val onPlayerError: (PlaybackException) -> Unit,
    private val onVideoEvent: (VideoEvent) -> Unit
) : Player.Listener {

    override fun onPlayerError(error: PlaybackException) {
        onPlayerError.invoke(error)
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        // Play and pause calls made through the player API arrive with the user-request reason, so
        // this filter keeps the app's own actions from being reported a second time here.
        if (reason != Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST &&
            reason != Player.PLAY_WHEN_READY_CHANGE_REASON_END_OF_MEDIA_ITEM) {
            onVideoEvent(if (playWhenReady) VideoEvent.PLAY else VideoEvent.PAUSE)
        }
    }
}
