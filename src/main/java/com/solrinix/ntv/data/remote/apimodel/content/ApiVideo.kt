package com.solrinix.ntv.data.remote.apimodel.content

import serialization.JsonField

/**
 * All fields are nullable. size is read as Int?, so a null size means the key was absent or null.
 */
data class ApiVideo(
        @JsonField("formatType")
        var formatType: String?,
        @JsonField("fullPath")
        var fullPath: String?,
        @JsonField("_id")
        var id: String?,
        @JsonField("mimeType")
        var mimeType: String?,
        @JsonField("name")
        var name: String?,
        @JsonField("path")
        var path: String?,
        @JsonField("size")
        var size: Int?,
        @JsonField("slug")
        var slug: String?,
        @JsonField("sys")
        var sys: Sys?
) {

        /**
         * The snake_case keys created_at and created_by map to camelCase properties.
         */
        data class Sys(
                @JsonField("created_at")
                var createdAt: String?,
                @JsonField("created_by")
                var createdBy: String?
        )
}
