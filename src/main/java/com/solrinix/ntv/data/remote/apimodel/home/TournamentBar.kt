/*
 * Gson model of a home-screen tournament bar. Each property is bound to a JSON key through
 * @field:SerializedName, and all are nullable vars, so absent keys surface as null. The standings
 * list nests ApiTeam rows, each with a Logo that turns a relative path into a full image URL
 * through ApiHosts.
 */
package com.solrinix.ntv.data.remote.apimodel.home

import com.solrinix.ntv.data.remote.apimodel.content.ApiImage
import com.google.gson.annotations.SerializedName
import com.solrinix.ntv.data.remote.api.ApiHosts

/**
 * Callers must null-check every field, including the standings list itself as well as its entries.
 */
data class TournamentBar(
    @field:SerializedName("name")
    var name: String?,
    @field:SerializedName("sponsorIcon")
    var sponsorIcon: ApiImage?,
    @field:SerializedName("sponsorLogo")
    var sponsorLogo: ApiImage?,
    @field:SerializedName("sponsorPrefix")
    var sponsorPrefix: String?,
    @field:SerializedName("sponsorSuffix")
    var sponsorSuffix: String?,
    @field:SerializedName("standings")
    var standings: List<ApiTeam>?,
    @field:SerializedName("title")
    var title: String?,
    @field:SerializedName("tournament")
    var tournament: ApiTournament?,
    @field:SerializedName("type")
    var type: String?,
) {
    /**
     * One standings row. Point is a boxed Int?, so a missing score reads as null rather than zero.
     */
    data class ApiTeam(
        @field:SerializedName("broadageId")
        var broadageId: Int?,
        @field:SerializedName("logo")
        var logo: Logo?,
        @field:SerializedName("mediumName")
        var mediumName: String?,
        @field:SerializedName("name")
        var name: String?,
        @field:SerializedName("point")
        var point: Int?,
        @field:SerializedName("shortName")
        var shortName: String?,
        @field:SerializedName("slug")
        var slug: String?,
        @field:SerializedName("url")
        var url: String?,
    ) {
        /**
         * Only fullPath is read from JSON. imageUrl has no backing field, so Gson skips it and it
         * is rebuilt on every access.
         */
        data class Logo(
            @field:SerializedName("fullPath")
            var fullPath: String?,
        ) {
            /**
             * Appended directly after the image host with no separator added, so fullPath must
             * begin with "/"; "/logos/a.png" gives the host followed by "/logos/a.png".
             */
            val imageUrl: String
                get() = ApiHosts.host("https://images.example") + fullPath
        }
    }
}
