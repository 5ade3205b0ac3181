package com.solrinix.ntv.data.remote.apimodel.home

import pf.b_2

/**
 * contents may be null as well as empty, and both cases need handling.
 */
data class Grid(
    @b_2("guid")
    var guid: String?,

    @b_2("contents")
    var contents: List<ApiHome.ApiHomeContent>?,

    @b_2("name")
    var name: String?,

    @b_2("type")
    var type: String?,

    @b_2("category")
    var category: ApiHome.Category?,

    @b_2("title")
    var title: String?
)
