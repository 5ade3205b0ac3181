package com.solrinix.ntv.screens.search

import com.solrinix.ntv.data.remote.apimodel.content.ApiSearch
import com.solrinix.ntv.data.remote.apimodel.main.Resource

/**
 * What the search screen shows: the result of the latest keyword, Idle before the first one.
 */
data class SearchUiState(val search: Resource<ApiSearch> = Resource.Idle())
