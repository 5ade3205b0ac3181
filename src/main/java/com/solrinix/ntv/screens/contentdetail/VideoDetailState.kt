package com.solrinix.ntv.screens.contentdetail

/**
 * The video that the full screen player shows: a live stream (by its address, or the channel's),
 * a video by reference and publisher id, or a video file by its address, from the position that
 * the inline player had reached.
 */
data class VideoDetailState(
    val isLive: Boolean? = false,
    val streamUrl: String? = null,
    val referenceId: String? = null,
    val publisherId: Int? = null,
    val videoUrl: String? = null,
    val position: Double? = 0.0,
)
