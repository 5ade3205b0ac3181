/*
 * Gson-mapped image record from the content API, with every field nullable; the JSON key _id fills
 * id and href fills link, while the image property derives a fetchable URL from fullPath.
 */
package com.solrinix.ntv.data.remote.apimodel.content

import com.google.gson.annotations.SerializedName
import com.solrinix.ntv.data.remote.api.ApiHosts

data class ApiImage(
    @SerializedName("altText") var altText: String?,
    @SerializedName("caption") var caption: String?,
    @SerializedName("formatType") var formatType: String?,
    @SerializedName("fullPath") var fullPath: String?,
    @SerializedName("_id") var id: String?,
    @SerializedName("kind") var kind: String?,
    @SerializedName("mimeType") var mimeType: String?,
    @SerializedName("name") var name: String?,
    @SerializedName("path") var path: String?,
    @SerializedName("size") var size: Int?,
    @SerializedName("slug") var slug: String?,
    @SerializedName("provider") var provider: ApiProvider?,
    @SerializedName("href") var link: Link?,
    @SerializedName("sys") var sys: ApiSys?
) {
    /**
     * Recomputed on each read: the result of ApiHosts.host, then fullPath, then a fixed query
     * asking for width 960 in webp format.
     */
    val image: String
        get() = ApiHosts.host("https://images.ntv.com.tr") + fullPath + "?width=960&format=webp"
}
