/*
 * Holds a banner decoded by Gson, which can link to an ApiHome content item or a custom URL and
 * shows separate desktop and mobile images.
 */
package com.solrinix.ntv.data.remote.apimodel.home

import com.solrinix.ntv.data.remote.apimodel.content.ApiImage
import com.google.gson.annotations.SerializedName

/**
 * The JSON key "customUrl" fills customURL, and each field may be null.
 */
data class GenericBanner(

    @SerializedName("guid")
    var guid: String?,

    @SerializedName("type")
    var type: String?,

    @SerializedName("name")
    var name: String?,

    @SerializedName("content")
    var content: ApiHome.ApiHomeContent?,

    @SerializedName("customUrl")
    var customURL: String?,

    @SerializedName("desktopImage")
    var desktopImage: ApiImage?,

    @SerializedName("mobileImage")
    var mobileImage: ApiImage?

)
