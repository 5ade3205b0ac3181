/*
 * Draws the player's overlay: a dimmed panel with top and center controls, a bottom seek bar for
 * non-live video, and a status layer with a spinner or error text. Player values come in as
 * lambdas, so each child reads only the values it needs. Visibility, live, playback-state and
 * loading values are read here once per recomposition and shared by every layer. Layers are
 * stacked in a full-size Box in code order, so the status layer is drawn on top of the controls.
 */
package com.solrinix.ntv.player.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.media3.common.Player
import com.solrinix.ntv.data.remote.apimodel.main.Resource
import com.solrinix.ntv.player.api.model.VideoInfo
import com.solrinix.ntv.player.ui.components.BottomControls
import com.solrinix.ntv.player.ui.components.CenterControls
import com.solrinix.ntv.player.ui.components.TopControl
import com.solrinix.ntv.ui.components.LoadingView
import com.solrinix.ntv.ui.theme.typography
import com.solrinix.ntv.player.theme.playerTitle

@Composable
fun PlayerControls(
    modifier: Modifier = Modifier,
    resource: Resource<VideoInfo>? = Resource.Loading(),
    isVisible: () -> Boolean,
    isAdActive: () -> Boolean,
    toggleControls: () -> Unit,
    isPlaying: () -> Boolean,
    onReplayClick: () -> Unit,
    onForwardClick: () -> Unit,
    onPauseToggle: () -> Unit,
    totalDuration: () -> Long,
    currentTime: () -> Long,
    bufferedPercentage: () -> Int,
    playbackState: () -> Int,
    isSeeking: (Boolean) -> Unit,
    onSeekChanged: (Float) -> Unit,
    isLive: () -> Boolean = { false },
    isLoading: () -> Boolean = { false },
    onSettingsClick: () -> Unit = {}
) {
    // Each remember is keyed on the same value it returns, so the stored value always equals the
    // lambda's current result. Reading the lambdas here makes this composable recompose when they
    // change.
    val isVisibleState = remember(isVisible()) { isVisible() }
    val isLiveState = remember(isLive()) { isLive() }
    val playbackStateValue = remember(playbackState()) { playbackState() }
    val isLoadingState = remember(isLoading()) { isLoading() }

    Box(modifier = modifier.fillMaxSize()) {
        AnimatedVisibility(
            visible = isVisibleState,
            modifier = modifier,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Box(modifier = Modifier.background(color = Color.Black.copy(alpha = 0.7f))) {
                // Arguments are positional, so the order matters. For live, the first text slot
                // gets the title and the second gets an empty string; for other video it is the
                // reverse. The description is shown only for live and calls isLive() directly, not
                // the snapshot.
                TopControl(
                    Modifier
                        .align(Alignment.TopStart)
                        .fillMaxWidth(),
                    { if (isLiveState) resource?.data?.data?.title.orEmpty() else "" },
                    { if (isLiveState) "" else resource?.data?.data?.title.orEmpty() },
                    toggleControls,
                    isLive,
                    { if (isLive()) resource?.data?.data?.description.orEmpty() else "" },
                    onSettingsClick,
                    currentTime
                )
                // Hidden while buffering, which is also when the centered spinner can show, so the two
                // never overlap.
                AnimatedVisibility(
                    visible = playbackStateValue != Player.STATE_BUFFERING,
                    modifier = Modifier.align(Alignment.Center),
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    // Gets the raw lambdas rather than the snapshots, so CenterControls reads
                    // playing and playback state itself.
                    CenterControls(
                        Modifier
                            .align(Alignment.Center)
                            .fillMaxWidth(),
                        isPlaying,
                        playbackState,
                        onPauseToggle
                    )
                }
            }
        }
        // Sits outside the 70% black panel, so the bottom bar is not dimmed. It follows the same
        // isVisibleState through its own AnimatedVisibility.
        Box(modifier = Modifier.align(Alignment.BottomCenter)) {
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start
            ) {
                AnimatedVisibility(
                    visible = isVisibleState
                ) {
                    // Live streams get no bottom bar, so toggling visibility there animates empty
                    // content.
                    if (!isLiveState) {
                        // An offset of `it` is the bar's full height, so the bar slides in from
                        // just below its final place and slides back out the same way.
                        BottomControls(
                            modifier = Modifier
                                .fillMaxWidth()
                                .animateEnterExit(
                                    enter = slideInVertically(initialOffsetY = { it }),
                                    exit = slideOutVertically(targetOffsetY = { it })
                                ),
                            info = resource?.data,
                            totalDuration = totalDuration,
                            currentTime = currentTime,
                            bufferedPercentage = bufferedPercentage,
                            isSeeking = isSeeking,
                            onSeekChanged = onSeekChanged,
                            playbackState = playbackState
                        )
                    }
                }
            }
        }
        when {
            // Branches are checked in order, so while loading only buffering and state 10 (an error) show a spinner,
            // and the error text stays hidden even if the resource is an Error.
            isLoadingState -> {
                // In this branch, any other playback state shows nothing in the status layer.
                if (playbackStateValue == Player.STATE_BUFFERING || playbackStateValue == 10) {
                    LoadingView(modifier = Modifier.align(Alignment.Center))
                }
            }
            // While the resource is still loading, live streams show no spinner; only buffering
            // shows one for them.
            playbackStateValue == Player.STATE_BUFFERING || (resource is Resource.Loading && !isLiveState) -> {
                // For example, non-live video with Resource.Loading shows a spinner in any
                // playback state. Live video with Resource.Loading shows one only while buffering.
                LoadingView(modifier = Modifier.align(Alignment.Center))
            }
            // Reached only when not loading, not buffering, and not on non-live video that is
            // still loading. The 80dp top padding places the text below the center controls.
            resource is Resource.Error || playbackStateValue == 10 -> {
                Text(
                    text = "Bir hata oluştu!",
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(top = 80.dp),
                    color = Color.White,
                    style = typography.playerTitle

                )
            }
            else -> {
                // Video oynuyor veya başka bir durumda olduğunda
            }
        }
    }
}
