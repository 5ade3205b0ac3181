package com.solrinix.ntv.screens.tournament

import com.solrinix.ntv.data.remote.apimodel.home.ApiHome
import com.solrinix.ntv.data.remote.apimodel.main.Resource

/**
 * The tournament page (its tournament, standings strip and news), Loading until it arrives.
 */
data class TournamentState(val resource: Resource<ApiHome> = Resource.Loading())
