package com.solrinix.ntv.screens.team

import com.solrinix.ntv.data.remote.apimodel.home.ApiHome
import com.solrinix.ntv.data.remote.apimodel.main.Resource

/**
 * The team page (its team and news), Loading until it arrives.
 */
data class TeamUiState(val resource: Resource<ApiHome> = Resource.Loading())
