package com.solrinix.ntv.data.remote.apimodel.content

import pf.b_2

data class ApiImage(
    @b_2("altText") var altText: String?,
    @b_2("caption") var caption: String?,
    @b_2("formatType") var formatType: String?,
    @b_2("fullPath") var fullPath: String?,
    @b_2("_id") var id: String?,
    @b_2("kind") var kind: String?,
    @b_2("mimeType") var mimeType: String?,
    @b_2("name") var name: String?,
    @b_2("path") var path: String?,
    @b_2("size") var size: Int?,
    @b_2("slug") var slug: String?,
    @b_2("provider") var provider: ApiProvider?,
    @b_2("href") var link: Link?,
    @b_2("sys") var sys: ApiSys?
) {
    val image: String
        get() = "https://images.ntv.com.tr" + fullPath + "?width=960&format=webp"
}
