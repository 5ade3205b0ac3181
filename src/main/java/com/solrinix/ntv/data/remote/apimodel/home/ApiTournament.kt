/*
 * Describes a tournament decoded by Gson, with each property bound to the JSON key named in its
 * @SerializedName annotation. Every property is a nullable var, so a key missing from the response
 * leaves that field null. The country and each entry of teams are nested objects, decoded the same
 * way into Country and ApiTeam.
 */
package com.solrinix.ntv.data.remote.apimodel.home

import com.solrinix.ntv.data.remote.apimodel.content.ApiSys
import com.google.gson.annotations.SerializedName

/**
 * The "_id" key fills id, and sys reuses the ApiSys shape from the content models.
 */
data class ApiTournament(

    @SerializedName("broadageId")
    var broadageId: Int?,

    @SerializedName("country")
    var country: Country?,

    @SerializedName("globalName")
    var globalName: String?,

    @SerializedName("_id")
    var id: String?,

    @SerializedName("isOfficial")
    var isOfficial: Boolean?,

    @SerializedName("localName")
    var localName: String?,

    @SerializedName("mediumName")
    var mediumName: String?,

    @SerializedName("name")
    var name: String?,

    @SerializedName("participantType")
    var participantType: String?,

    @SerializedName("shortName")
    var shortName: String?,

    @SerializedName("slug")
    var slug: String?,

    @SerializedName("sportType")
    var sportType: String?,

    @SerializedName("teams")
    var teams: List<ApiTeam>?,

    @SerializedName("sys")
    var sys: ApiSys?

) {
    /**
     * Country sits under the "country" key and repeats the tournament's broadageId, name,
     * shortName, slug and sys keys.
     */
    data class Country(

        @SerializedName("broadageId")
        var broadageId: Int?,

        @SerializedName("name")
        var name: String?,

        @SerializedName("shortName")
        var shortName: String?,

        @SerializedName("slug")
        var slug: String?,

        @SerializedName("sys")
        var sys: ApiSys?

    )

}
