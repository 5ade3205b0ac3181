/*
 * Holds one video record parsed from JSON by Gson, with nested types for creation metadata, timed
 * screenshots and the HLS stream link.
 */
package com.solrinix.ntv.data.remote.apimodel.content

import com.google.gson.annotations.SerializedName

/**
 * The annotations target the backing fields, which Gson reads by reflection, and "_id" maps to id.
 * Every property is nullable because an absent key leaves its field null. Elements of categories
 * and tags, typed as Any, come back as Gson's default types, such as String, Double or a map.
 */
data class ApiDYGVideo(
    @field:SerializedName("categories")
    var categories: List<Any>?,

    @field:SerializedName("channelName")
    var channelName: String?,

    @field:SerializedName("description")
    var description: String?,

    @field:SerializedName("duration")
    var duration: Int?,

    @field:SerializedName("entryId")
    var entryId: String?,

    @field:SerializedName("filename")
    var filename: String?,

    @field:SerializedName("flavors")
    var flavors: Flavors?,

    @field:SerializedName("geoLocation")
    var geoLocation: String?,

    @field:SerializedName("_id")
    var id: String?,

    @field:SerializedName("imageUrl")
    var imageUrl: String?,

    @field:SerializedName("programName")
    var programName: String?,

    @field:SerializedName("publisherId")
    var publisherId: Int?,

    @field:SerializedName("referenceId")
    var referenceId: String?,

    @field:SerializedName("screenshots")
    var screenshots: List<Screenshot>?,

    @field:SerializedName("sys")
    var sys: Sys?,

    @field:SerializedName("tags")
    var tags: List<Any>?,

    @field:SerializedName("title")
    var title: String?
) {
    /**
     * Keeps created_at as a raw string, with no date parsing.
     */
    data class Sys(
        @field:SerializedName("created_at")
        var createdAt: String?,

        @field:SerializedName("created_by")
        var createdBy: String?
    )

    /**
     * The second field holds an Int, so a fractional JSON number fails to parse.
     */
    data class Screenshot(
        @field:SerializedName("image_url")
        var imageUrl: String?,

        @field:SerializedName("second")
        var second: Int?
    )

    /**
     * Only the hls key is mapped, and any other keys are ignored.
     */
    data class Flavors(
        @field:SerializedName("hls")
        var hls: String?
    )
}
