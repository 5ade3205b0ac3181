package com.solrinix.ntv.data.remote.apimodel.home

import pf.b_2

/**
 * Every property is a nullable var, so any of them may be null and callers must check before use.
 * As a data class, equality and hashCode cover every constructor property, including sys. Changing
 * a var while the object is a HashSet element or HashMap key leaves it unfindable.
 */
data class ApiTeam(
    @b_2("broadageId") var broadageId: Int?,
    @b_2("country") var country: Country?,
    @b_2("_id") var id: String?,
    @b_2("isNational") var isNational: Boolean?,
    @b_2("logo") var logo: Logo?,
    @b_2("manager") var manager: Manager?,
    @b_2("mediumName") var mediumName: String?,
    @b_2("name") var name: String?,
    @b_2("shortName") var shortName: String?,
    @b_2("slug") var slug: String?,
    @b_2("sportType") var sportType: String?,
    @b_2("stadium") var stadium: Stadium?,
    @b_2("sys") var sys: Sys?,
    @b_2("tournaments") var tournaments: List<Tournament>?
) {
    /**
     * This Country is its own type, separate from Tournament.Country even though the fields match.
     * Values cannot be passed between the two without copying field by field.
     */
    data class Country(
        @b_2("broadageId") var broadageId: Int?,
        @b_2("_id") var id: String?,
        @b_2("name") var name: String?,
        @b_2("shortName") var shortName: String?,
        @b_2("slug") var slug: String?,
        @b_2("sys") var sys: Sys?
    ) {
        data class Sys(
            @b_2("created_at") var createdAt: String?,
            @b_2("created_by") var createdBy: String?
        )
    }

    data class Logo(
        @b_2("formatType") var formatType: String?,
        @b_2("fullPath") var fullPath: String?,
        @b_2("_id") var id: String?,
        @b_2("mimeType") var mimeType: String?,
        @b_2("name") var name: String?,
        @b_2("path") var path: String?,
        @b_2("size") var size: Int?,
        @b_2("slug") var slug: String?,
        @b_2("sys") var sys: Sys?,
        @b_2("tags") var tags: List<String>?
    ) {
        data class Sys(
            @b_2("created_at") var createdAt: String?,
            @b_2("created_by") var createdBy: String?
        )
    }

    data class Manager(
        @b_2("broadageId") var broadageId: Int?,
        @b_2("firstname") var firstname: String?,
        @b_2("fullname") var fullname: String?,
        @b_2("_id") var id: String?,
        @b_2("lastname") var lastname: String?,
        @b_2("slug") var slug: String?,
        @b_2("sys") var sys: Sys?
    ) {
        data class Sys(
            @b_2("created_at") var createdAt: String?,
            @b_2("created_by") var createdBy: String?
        )
    }

    data class Stadium(
        @b_2("broadageId") var broadageId: Int?,
        @b_2("city") var city: String?,
        @b_2("_id") var id: String?,
        @b_2("name") var name: String?,
        @b_2("shortName") var shortName: String?,
        @b_2("slug") var slug: String?,
        @b_2("sys") var sys: Sys?
    ) {
        data class Sys(
            @b_2("created_at") var createdAt: String?,
            @b_2("created_by") var createdBy: String?
        )
    }

    /**
     * Only this team-level Sys has the modified fields, and only it and Tournament.Sys have state.
     * Each nested Sys is a distinct type, so they are not interchangeable.
     */
    data class Sys(
        @b_2("created_at") var createdAt: String?,
        @b_2("created_by") var createdBy: String?,
        @b_2("modified_at") var modifiedAt: String?,
        @b_2("modified_by") var modifiedBy: String?,
        @b_2("state") var state: String?
    )

    /**
     * Tournament declares its own Country and Sys types instead of reusing ApiTeam's.
     */
    data class Tournament(
        @b_2("broadageId") var broadageId: Int?,
        @b_2("country") var country: Country?,
        @b_2("globalName") var globalName: String?,
        @b_2("_id") var id: String?,
        @b_2("isOfficial") var isOfficial: Boolean?,
        @b_2("localName") var localName: String?,
        @b_2("mediumName") var mediumName: String?,
        @b_2("name") var name: String?,
        @b_2("participantType") var participantType: String?,
        @b_2("shortName") var shortName: String?,
        @b_2("slug") var slug: String?,
        @b_2("sportType") var sportType: String?,
        @b_2("sys") var sys: Sys?
    ) {
        data class Country(
            @b_2("broadageId") var broadageId: Int?,
            @b_2("_id") var id: String?,
            @b_2("name") var name: String?,
            @b_2("shortName") var shortName: String?,
            @b_2("slug") var slug: String?,
            @b_2("sys") var sys: Sys?
        ) {
            data class Sys(
                @b_2("created_at") var createdAt: String?,
                @b_2("created_by") var createdBy: String?
            )
        }

        data class Sys(
            @b_2("created_at") var createdAt: String?,
            @b_2("created_by") var createdBy: String?,
            @b_2("state") var state: String?
        )
    }
}
