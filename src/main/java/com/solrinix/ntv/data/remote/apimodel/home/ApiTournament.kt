package com.solrinix.ntv.data.remote.apimodel.home

import com.solrinix.ntv.data.remote.apimodel.content.ApiSys
import pf.b_2

/**
 * All fields are nullable vars with no defaults, so every argument must be passed. Changing one
 * alters equals and hashCode, so a mutated instance is lost as a hash key.
 */
data class ApiTournament(

    @b_2("broadageId")
    var broadageId: Int?,

    @b_2("country")
    var country: Country?,

    @b_2("globalName")
    var globalName: String?,

    @b_2("_id")
    var id: String?,

    @b_2("isOfficial")
    var isOfficial: Boolean?,

    @b_2("localName")
    var localName: String?,

    @b_2("mediumName")
    var mediumName: String?,

    @b_2("name")
    var name: String?,

    @b_2("participantType")
    var participantType: String?,

    @b_2("shortName")
    var shortName: String?,

    @b_2("slug")
    var slug: String?,

    @b_2("sportType")
    var sportType: String?,

    @b_2("teams")
    var teams: List<ApiTeam>?,

    @b_2("sys")
    var sys: ApiSys?

) {
    data class Country(

        @b_2("broadageId")
        var broadageId: Int?,

        @b_2("name")
        var name: String?,

        @b_2("shortName")
        var shortName: String?,

        @b_2("slug")
        var slug: String?,

        @b_2("sys")
        var sys: ApiSys?

    )

}
