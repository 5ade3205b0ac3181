package com.solrinix.ntv.player

import com.solrinix.ntv.data.remote.apimodel.main.Resource
import com.solrinix.ntv.player.api.model.VideoInfo

/**
 * What the player's controls show: the video's info (Loading until it arrives), whether the
 * controls and an ad are showing, the position and duration in milliseconds, and whether the player
 * is in full screen.
 */
data class UiState(
    val isLive: Boolean = false,
    val resource: Resource<VideoInfo>? = Resource.Loading(),
    val showControls: Boolean = true,
    val isAdActive: Boolean = false,
    val currentTime: Long = 0L,
    val duration: Long = 0L,
    val isFullscreen: Boolean = false,
)
