/*
 * Gson maps one video file's metadata from JSON by the @SerializedName keys. Every property is a
 * nullable var, so absent keys stay null. Size is read as an Int, and creation info lives in the
 * nested Sys class.
 */
package com.solrinix.ntv.data.remote.apimodel.content

import com.google.gson.annotations.SerializedName

data class ApiVideo(
        @SerializedName("formatType")
        var formatType: String?,
        @SerializedName("fullPath")
        var fullPath: String?,
        @SerializedName("_id")
        var id: String?,
        @SerializedName("mimeType")
        var mimeType: String?,
        @SerializedName("name")
        var name: String?,
        @SerializedName("path")
        var path: String?,
        @SerializedName("size")
        var size: Int?,
        @SerializedName("slug")
        var slug: String?,
        @SerializedName("sys")
        var sys: Sys?
) {

        /**
         * The creation time stays a raw string. No date parsing happens here.
         */
        data class Sys(
                @SerializedName("created_at")
                var createdAt: String?,
                @SerializedName("created_by")
                var createdBy: String?
        )
}
