package com.solrinix.ntv.data.remote.apimodel.home

import pf.b_2

/**
 * Every property, including tournament, is nullable and needs a null check.
 */
data class StandingsAndFixtureWidget(

    @field:b_2("name")
    var name: String?,

    @field:b_2("tournament")
    var tournament: ApiTournament?,

    @field:b_2("type")
    var type: String?,

)
