/*
 * Maps a team JSON payload onto Kotlin objects that Gson fills by reflection, using the
 * @SerializedName keys rather than the property names. The top-level team holds its country, logo,
 * manager, stadium, audit block and tournament list as nested classes. Each nested class declares
 * its own Sys, so an unqualified Sys or Country resolves to the innermost enclosing declaration.
 * Every property is a nullable var, so a key absent from the JSON leaves that property null.
 */
package com.solrinix.ntv.data.remote.apimodel.home

import com.google.gson.annotations.SerializedName

/**
 * Root object of the mapping; the "_id" key lands in id, and the sys property here is typed as
 * ApiTeam.Sys, the variant with modification fields and state.
 */
data class ApiTeam(
    @SerializedName("broadageId") var broadageId: Int?,
    @SerializedName("country") var country: Country?,
    @SerializedName("_id") var id: String?,
    @SerializedName("isNational") var isNational: Boolean?,
    @SerializedName("logo") var logo: Logo?,
    @SerializedName("manager") var manager: Manager?,
    @SerializedName("mediumName") var mediumName: String?,
    @SerializedName("name") var name: String?,
    @SerializedName("shortName") var shortName: String?,
    @SerializedName("slug") var slug: String?,
    @SerializedName("sportType") var sportType: String?,
    @SerializedName("stadium") var stadium: Stadium?,
    @SerializedName("sys") var sys: Sys?,
    @SerializedName("tournaments") var tournaments: List<Tournament>?
) {
    /**
     * Team country; a separate class from Tournament.Country even though both read the same keys,
     * so one cannot be passed where the other is expected.
     */
    data class Country(
        @SerializedName("broadageId") var broadageId: Int?,
        @SerializedName("_id") var id: String?,
        @SerializedName("name") var name: String?,
        @SerializedName("shortName") var shortName: String?,
        @SerializedName("slug") var slug: String?,
        @SerializedName("sys") var sys: Sys?
    ) {
        /**
         * The Sys nested here shadows ApiTeam.Sys, so a country's audit block reads only
         * created_at and created_by, and any other keys in that block are ignored.
         */
        data class Sys(
            @SerializedName("created_at") var createdAt: String?,
            @SerializedName("created_by") var createdBy: String?
        )
    }

    /**
     * Image metadata for the team; size is an Int, so a numeric value beyond Int range in the JSON
     * fails parsing rather than loading.
     */
    data class Logo(
        @SerializedName("formatType") var formatType: String?,
        @SerializedName("fullPath") var fullPath: String?,
        @SerializedName("_id") var id: String?,
        @SerializedName("mimeType") var mimeType: String?,
        @SerializedName("name") var name: String?,
        @SerializedName("path") var path: String?,
        @SerializedName("size") var size: Int?,
        @SerializedName("slug") var slug: String?,
        @SerializedName("sys") var sys: Sys?,
        @SerializedName("tags") var tags: List<String>?
    ) {
        /**
         * Creation-only audit block, scoped to Logo.
         */
        data class Sys(
            @SerializedName("created_at") var createdAt: String?,
            @SerializedName("created_by") var createdBy: String?
        )
    }

    /**
     * Manager has both split names and a fullname; no code here derives one from the others.
     */
    data class Manager(
        @SerializedName("broadageId") var broadageId: Int?,
        @SerializedName("firstname") var firstname: String?,
        @SerializedName("fullname") var fullname: String?,
        @SerializedName("_id") var id: String?,
        @SerializedName("lastname") var lastname: String?,
        @SerializedName("slug") var slug: String?,
        @SerializedName("sys") var sys: Sys?
    ) {
        data class Sys(
            @SerializedName("created_at") var createdAt: String?,
            @SerializedName("created_by") var createdBy: String?
        )
    }

    /**
     * Stadium shares the field layout of Country plus a city string.
     */
    data class Stadium(
        @SerializedName("broadageId") var broadageId: Int?,
        @SerializedName("city") var city: String?,
        @SerializedName("_id") var id: String?,
        @SerializedName("name") var name: String?,
        @SerializedName("shortName") var shortName: String?,
        @SerializedName("slug") var slug: String?,
        @SerializedName("sys") var sys: Sys?
    ) {
        data class Sys(
            @SerializedName("created_at") var createdAt: String?,
            @SerializedName("created_by") var createdBy: String?
        )
    }

    /**
     * Fullest audit variant, used only by the team object itself, with modified_at, modified_by
     * and state.
     */
    data class Sys(
        @SerializedName("created_at") var createdAt: String?,
        @SerializedName("created_by") var createdBy: String?,
        @SerializedName("modified_at") var modifiedAt: String?,
        @SerializedName("modified_by") var modifiedBy: String?,
        @SerializedName("state") var state: String?
    )

    /**
     * Inside this class the unqualified Country and Sys names resolve to Tournament.Country and
     * Tournament.Sys, not the team-level classes.
     */
    data class Tournament(
        @SerializedName("broadageId") var broadageId: Int?,
        @SerializedName("country") var country: Country?,
        @SerializedName("globalName") var globalName: String?,
        @SerializedName("_id") var id: String?,
        @SerializedName("isOfficial") var isOfficial: Boolean?,
        @SerializedName("localName") var localName: String?,
        @SerializedName("mediumName") var mediumName: String?,
        @SerializedName("name") var name: String?,
        @SerializedName("participantType") var participantType: String?,
        @SerializedName("shortName") var shortName: String?,
        @SerializedName("slug") var slug: String?,
        @SerializedName("sportType") var sportType: String?,
        @SerializedName("sys") var sys: Sys?
    ) {
        /**
         * Reads the same keys as the team-level Country, but it is a separate type scoped to
         * tournaments.
         */
        data class Country(
            @SerializedName("broadageId") var broadageId: Int?,
            @SerializedName("_id") var id: String?,
            @SerializedName("name") var name: String?,
            @SerializedName("shortName") var shortName: String?,
            @SerializedName("slug") var slug: String?,
            @SerializedName("sys") var sys: Sys?
        ) {
            data class Sys(
                @SerializedName("created_at") var createdAt: String?,
                @SerializedName("created_by") var createdBy: String?
            )
        }

        /**
         * Adds state to the creation fields but carries no modification fields, unlike
         * ApiTeam.Sys.
         */
        data class Sys(
            @SerializedName("created_at") var createdAt: String?,
            @SerializedName("created_by") var createdBy: String?,
            @SerializedName("state") var state: String?
        )
    }
}
