/*
 * Holds a tweet embed response, with SerializedName mapping each snake_case JSON key to a
 * camelCase property.
 */
package com.solrinix.ntv.data.remote.apimodel.content

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable, so missing keys leave null; height is typed Any? to accept any JSON
 * value, while width is read as an Int.
 */
data class TwitterEmbed(
    @SerializedName("author_name")
    var authorName: String?,
    @SerializedName("author_url")
    var authorUrl: String?,
    @SerializedName("cache_age")
    var cacheAge: String?,
    @SerializedName("height")
    var height: Any?,
    @SerializedName("html")
    var html: String?,
    @SerializedName("provider_name")
    var providerName: String?,
    @SerializedName("provider_url")
    var providerUrl: String?,
    @SerializedName("type")
    var type: String?,
    @SerializedName("url")
    var url: String?,
    @SerializedName("version")
    var version: String?,
    @SerializedName("width")
    var width: Int?
)
