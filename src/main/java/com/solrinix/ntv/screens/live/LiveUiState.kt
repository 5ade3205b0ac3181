package com.solrinix.ntv.screens.live

import com.solrinix.ntv.data.remote.apimodel.broadcast.ApiBroadcastDay
import com.solrinix.ntv.data.remote.apimodel.main.Resource

/**
 * The live screen's weekly schedule, one entry a day.
 */
data class LiveUiState(
    val resource: Resource<List<ApiBroadcastDay>> = Resource.Loading(),
)
