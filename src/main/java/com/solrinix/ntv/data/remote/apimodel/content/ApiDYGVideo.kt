package com.solrinix.ntv.data.remote.apimodel.content

import serialization.JsonField

/**
 * Every property is a nullable var, so a key absent from the JSON can stay null; "_id" is read
 * into id. categories and tags are List<Any> because no element shape is fixed here.
 */
data class ApiDYGVideo(
    @field:JsonField("categories")
    var categories: List<Any>?,

    @field:JsonField("channelName")
    var channelName: String?,

    @field:JsonField("description")
    var description: String?,

    @field:JsonField("duration")
    var duration: Int?,

    @field:JsonField("entryId")
    var entryId: String?,

    @field:JsonField("filename")
    var filename: String?,

    @field:JsonField("flavors")
    var flavors: Flavors?,

    @field:JsonField("geoLocation")
    var geoLocation: String?,

    @field:JsonField("_id")
    var id: String?,

    @field:JsonField("imageUrl")
    var imageUrl: String?,

    @field:JsonField("programName")
    var programName: String?,

    @field:JsonField("publisherId")
    var publisherId: Int?,

    @field:JsonField("referenceId")
    var referenceId: String?,

    @field:JsonField("screenshots")
    var screenshots: List<Screenshot>?,

    @field:JsonField("sys")
    var sys: Sys?,

    @field:JsonField("tags")
    var tags: List<Any>?,

    @field:JsonField("title")
    var title: String?
) {
    /**
     * created_at stays a raw string; nothing here parses it as a date.
     */
    data class Sys(
        @field:JsonField("created_at")
        var createdAt: String?,

        @field:JsonField("created_by")
        var createdBy: String?
    )

    data class Screenshot(
        @field:JsonField("image_url")
        var imageUrl: String?,

        @field:JsonField("second")
        var second: Int?
    )

    /**
     * Only "hls" is mapped from flavors.
     */
    data class Flavors(
        @field:JsonField("hls")
        var hls: String?
    )
}
