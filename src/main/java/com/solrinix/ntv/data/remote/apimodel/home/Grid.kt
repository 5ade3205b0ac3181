/*
 * Holds a named, typed group of ApiHome content items with an optional category and title, decoded
 * by Gson, where every field, including the contents list, may be null.
 */
package com.solrinix.ntv.data.remote.apimodel.home

import com.google.gson.annotations.SerializedName

data class Grid(
    @SerializedName("guid")
    var guid: String?,

    @SerializedName("contents")
    var contents: List<ApiHome.ApiHomeContent>?,

    @SerializedName("name")
    var name: String?,

    @SerializedName("type")
    var type: String?,

    @SerializedName("category")
    var category: ApiHome.Category?,

    @SerializedName("title")
    var title: String?
)
