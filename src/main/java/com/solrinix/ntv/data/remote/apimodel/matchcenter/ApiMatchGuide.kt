/*
 * Groups a typed, named match guide with its tournament list, and any field may be null.
 */
package com.solrinix.ntv.data.remote.apimodel.matchcenter

import com.solrinix.ntv.data.remote.apimodel.home.ApiTournament

data class ApiMatchGuide(
    val type: String?,
    val name: String?,
    val tournaments: List<ApiTournament>?
)
