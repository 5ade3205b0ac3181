package com.solrinix.ntv.data.remote.apimodel.home

import com.solrinix.ntv.data.remote.apimodel.content.ApiImage
import pf.b_2

/**
 * desktopImage and mobileImage are separate nullable values, so either may be null while the other
 * is set.
 */
data class GenericBanner(

    @b_2("guid")
    var guid: String?,

    @b_2("type")
    var type: String?,

    @b_2("name")
    var name: String?,

    @b_2("content")
    var content: ApiHome.ApiHomeContent?,

    @b_2("customUrl")
    var customURL: String?,

    @b_2("desktopImage")
    var desktopImage: ApiImage?,

    @b_2("mobileImage")
    var mobileImage: ApiImage?

)
