package com.solrinix.ntv.data.remote.apimodel.home

import com.solrinix.ntv.data.remote.apimodel.content.ApiImage
import serialization.JsonField

/**
 * Every field is nullable, so any key may be absent from the JSON and readers must handle null.
 */
data class TournamentBar(
    @field:JsonField("name")
    var name: String?,
    @field:JsonField("sponsorIcon")
    var sponsorIcon: ApiImage?,
    @field:JsonField("sponsorLogo")
    var sponsorLogo: ApiImage?,
    @field:JsonField("sponsorPrefix")
    var sponsorPrefix: String?,
    @field:JsonField("sponsorSuffix")
    var sponsorSuffix: String?,
    @field:JsonField("standings")
    var standings: List<ApiTeam>?,
    @field:JsonField("title")
    var title: String?,
    @field:JsonField("tournament")
    var tournament: ApiTournament?,
    @field:JsonField("type")
    var type: String?,
) {
    /**
     * One entry of standings.
     */
    data class ApiTeam(
        @field:JsonField("broadageId")
        var broadageId: Int?,
        @field:JsonField("logo")
        var logo: Logo?,
        @field:JsonField("mediumName")
        var mediumName: String?,
        @field:JsonField("name")
        var name: String?,
        @field:JsonField("point")
        var point: Int?,
        @field:JsonField("shortName")
        var shortName: String?,
        @field:JsonField("slug")
        var slug: String?,
        @field:JsonField("url")
        var url: String?,
    ) {
        data class Logo(
            @field:JsonField("fullPath")
            var fullPath: String?,
        ) {
            /**
             * Appended directly after the fixed host with no separator added, so fullPath must
             * begin with "/"; "/logos/a.png" gives the host followed by "/logos/a.png".
             */
            val imageUrl: String
                get() = "https://images.example$fullPath"
        }
    }
}
