/*
 * Gson binds a widget's name, type and nested tournament object here; absent keys leave fields
 * null.
 */
package com.solrinix.ntv.data.remote.apimodel.home

import com.google.gson.annotations.SerializedName

data class StandingsAndFixtureWidget(

    @field:SerializedName("name")
    var name: String?,

    @field:SerializedName("tournament")
    var tournament: ApiTournament?,

    @field:SerializedName("type")
    var type: String?,

)
