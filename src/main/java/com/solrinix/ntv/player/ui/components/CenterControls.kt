/*
 * Draws one play/pause button for a Media3 player overlay. The caller passes playback status as
 * lambdas, which are read during composition to pick the icon, and clicks go straight to
 * onPauseToggle. The composable keeps no state of its own.
 */
package com.solrinix.ntv.player.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.media3.common.Player

@Composable
fun CenterControls(
    modifier: Modifier = Modifier,
    isPlaying: () -> Boolean,
    playbackState: () -> Int,
    onPauseToggle: () -> Unit
) {
    // Calling the lambdas here reads them during composition, so the button recomposes when the
    // values behind them change. Because remember is keyed on that same result, the cached value
    // always equals the current read.
    val playing = remember(isPlaying()) { isPlaying() }
    val state = remember(playbackState()) { playbackState() }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(50.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.Top
    ) {

        IconButton(
            onClick = onPauseToggle,
            modifier = Modifier.size(40.dp)
        ) {
            Image(
                painter = when {
                    // The pause icon shows only while playing; in every other case, STATE_ENDED
                    // included, the platform play icon is shown.
                    playing -> painterResource(id = android.R.drawable.ic_media_pause)
                    !playing && state == Player.STATE_ENDED -> painterResource(id = android.R.drawable.ic_media_play)
                    else -> painterResource(id = android.R.drawable.ic_media_play)
                },
                contentDescription = "Play/Pause",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }


    }
}
