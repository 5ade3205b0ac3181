/*
 * Gson-mapped provider record nested in ApiImage; the JSON key _id fills id, and any field may be
 * null.
 */
package com.solrinix.ntv.data.remote.apimodel.content

import com.google.gson.annotations.SerializedName

data class ApiProvider(
    @SerializedName("_id") var id: String?,
    @SerializedName("isActive") var isActive: Boolean?,
    @SerializedName("name") var name: String?,
    @SerializedName("slug") var slug: String?,
    @SerializedName("sys") var sys: ApiSys?
)
