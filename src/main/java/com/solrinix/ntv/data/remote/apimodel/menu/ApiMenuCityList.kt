package com.solrinix.ntv.data.remote.apimodel.menu

import json.JsonField

/**
 * JsonField binds each JSON key, so the payload's "_id" fills id in both city and country.
 */
data class ApiMenuCityList(
        @field:JsonField("country") var country: Country?,
        @field:JsonField("_id") var id: String?,
        @field:JsonField("name") var name: String?,
        @field:JsonField("slug") var slug: String?,
        @field:JsonField("type") var type: String?
) {

    data class Country(
            @field:JsonField("_id") var id: String?,
            @field:JsonField("name") var name: String?,
            @field:JsonField("slug") var slug: String?
    )
}
