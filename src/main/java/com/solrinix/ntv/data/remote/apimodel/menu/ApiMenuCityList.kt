package com.solrinix.ntv.data.remote.apimodel.menu

import com.google.gson.annotations.SerializedName

/**
 * SerializedName binds each JSON key, so the payload's "_id" fills id in both city and country.
 */
data class ApiMenuCityList(
        @field:SerializedName("country") var country: Country?,
        @field:SerializedName("_id") var id: String?,
        @field:SerializedName("name") var name: String?,
        @field:SerializedName("slug") var slug: String?,
        @field:SerializedName("type") var type: String?
) {

    data class Country(
            @field:SerializedName("_id") var id: String?,
            @field:SerializedName("name") var name: String?,
            @field:SerializedName("slug") var slug: String?
    )
}
