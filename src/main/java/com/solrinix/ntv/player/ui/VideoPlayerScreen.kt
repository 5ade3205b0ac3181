/*
 * Builds the player area from state held by PlayerViewModel. UiState flows in through
 * collectAsState, while isPlaying and playbackState are mirrored locally from a player listener
 * because UiState does not carry them. A per-second loop pushes the position into the model while
 * playing. PlayerControls gets only lambdas and sends every tap, seek and toggle back to the
 * model.
 */
package com.solrinix.ntv.player.ui

import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.Player
import com.solrinix.ntv.player.PlayerViewModel
import kotlinx.coroutines.delay

/**
 * The player: the model's PlayerView with the app's controls over it. It starts its video once for
 * its arguments: a videoUrl plays as it is; otherwise the video is looked up by videoId and
 * publisherId, or, when isLive, the live stream is fetched. It keeps 16:9 until its model is
 * toggled to full screen, then fills what it is given. The controls' full screen button passes
 * onExitFullscreen the full screen state that it asks for.
 */
@Composable
fun VideoPlayerScreen(
    viewModel: PlayerViewModel,
    videoId: String? = null,
    publisherId: Int? = 11,
    isLive: Boolean?,
    startPos: Double?,
    videoUrl: String? = null,
    liveSlug: String? = null,
    category: String? = "",
    tags: String? = "",
    onExitFullscreen: (Boolean) -> Unit = {},
) {
    val uiState by viewModel.getUiState().collectAsState()
    val player = viewModel.getPlayer()
    // Seeded from the player at first composition, so a player that is already playing shows the
    // right button before any event arrives.
    var isPlaying by remember { mutableStateOf(player.isPlaying) }
    // The controls read 10 as "failed", beside the player's own states (2 buffering, 4 ended).
    var playbackState by remember { mutableIntStateOf(player.playbackState) }

    // Keyed on videoId, videoUrl and isLive only. A change to any of them restarts the video, but
    // a new startPos, publisherId, category or tags alone does not. An empty videoUrl counts as
    // none and takes the lookup path.
    LaunchedEffect(videoId, videoUrl, isLive) {
        if (!videoUrl.isNullOrEmpty()) {
            viewModel.startNormalVideo(videoUrl)
        } else {
            viewModel.setPropertiesAndStartVideo(videoId, publisherId, isLive, null, null, startPos, liveSlug, category, tags)
        }
    }

    // Removing the listener on dispose stops a player that outlives this screen from writing into
    // its state; a new player instance registers again.
    DisposableEffect(player) {
        val listener = object : Player.Listener {
            override fun onEvents(player: Player, events: Player.Events) {
                isPlaying = player.isPlaying
                // The error check wins over the raw state, so a failed player that has dropped to
                // idle still shows as 10 while the error is set.
                playbackState = if (player.playerError != null) 10 else player.playbackState
            }
        }
        player.addListener(listener)
        onDispose { player.removeListener(listener) }
    }

    // The player reports no event as the position moves, so it is read each second while playing.
    LaunchedEffect(isPlaying) {
        // A change of isPlaying cancels the running loop, even in the middle of its delay, and
        // when the new value is false the loop ends at once. For example, playing for 3.5 s sends
        // updates at 0, 1, 2 and 3 s.
        while (isPlaying) {
            viewModel.setCurrentTime()
            delay(1000)
        }
    }

    Box(
        modifier = (if (uiState.isFullscreen) Modifier.fillMaxSize() else Modifier.fillMaxWidth().aspectRatio(16f / 9f))
            .background(Color.Black)
            .clickable { viewModel.toggleControls() }
    ) {
        // The PlayerView lives in the model and outlasts this composable, so it is detached from
        // any earlier parent first, because Android refuses to add a view that already has one.
        // Its own controller is off because PlayerControls draws the controls.
        AndroidView(
            factory = {
                viewModel.getPlayerView().value.apply {
                    (parent as? ViewGroup)?.removeView(this)
                    useController = false
                    this.player = player
                }
            },
            modifier = Modifier.fillMaxSize()
        )
        // Each value is passed as a lambda so the controls read the latest state when they use it,
        // and onSeekChanged truncates, e.g. 12345.9 becomes 12345.
        PlayerControls(
            modifier = Modifier.fillMaxSize(),
            // A stream played by its address has no video info to wait for.
            resource = if (videoUrl.isNullOrEmpty()) uiState.resource else null,
            isVisible = { uiState.showControls },
            isAdActive = { uiState.isAdActive },
            toggleControls = { viewModel.toggleControls() },
            isPlaying = { isPlaying },
            onReplayClick = { viewModel.seekBack() },
            onForwardClick = { viewModel.seekForward() },
            onPauseToggle = { viewModel.togglePlayPause() },
            totalDuration = { uiState.duration },
            currentTime = { uiState.currentTime },
            bufferedPercentage = { player.bufferedPercentage },
            playbackState = { playbackState },
            // Seeking keeps the controls up; they hide 7 s after it ends.
            isSeeking = { viewModel.toggleControls(it) },
            onSeekChanged = { viewModel.seekTo(it.toLong()) },
            isLive = { uiState.isLive },
            onSettingsClick = { onExitFullscreen(!uiState.isFullscreen) }
        )
    }
}
