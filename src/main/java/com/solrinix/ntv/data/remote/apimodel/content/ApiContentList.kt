/*
 * Pairs an optional count with an optional list of home content items.
 */
package com.solrinix.ntv.data.remote.apimodel.content

import com.solrinix.ntv.data.remote.apimodel.home.ApiHome

data class ApiContentList(
    var count: Int?,
    var items: List<ApiHome.ApiHomeContent>?,
)
