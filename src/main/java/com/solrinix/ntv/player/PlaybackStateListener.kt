/*
 * A media3 listener that asks the view model to re-read the player's times after each batch of
 * player events.
 */
package com.solrinix.ntv.player

import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

/**
 * Brings the view model's position and duration up to date whenever the player reports a change,
 * once it has a source (an idle player knows neither).
 */
class PlaybackStateListener(
    private val viewModel: PlayerViewModel,
    private val exoPlayer: ExoPlayer
) : Player.Listener {

    override fun onEvents(player: Player, events: Player.Events) {
        // The check uses the exoPlayer given at construction, not the callback's player; the idle
        // state covers the time before prepare and after a stop or an error.
        if (exoPlayer.playbackState != Player.STATE_IDLE) {
            viewModel.setCurrentTime()
        }
    }
}
