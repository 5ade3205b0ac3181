package com.solrinix.ntv.data.remote.apimodel.content

import com.google.gson.annotations.SerializedName

/**
 * System dates of a record; a later publishedAt than firstPublishedAt means the record was updated.
 */
data class ApiSys(
    @SerializedName("firstPublishedAt") var firstPublishedAt: String?,
    @SerializedName("publishedAt") var publishedAt: String?,
)
