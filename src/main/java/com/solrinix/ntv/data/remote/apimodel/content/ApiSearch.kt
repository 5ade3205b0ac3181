/*
 * Search response wrapper: documents carries a non-null count and a nullable list of home-feed
 * content items.
 */
package com.solrinix.ntv.data.remote.apimodel.content

import com.solrinix.ntv.data.remote.apimodel.home.ApiHome

data class ApiSearch(
    val documents: ApiDocuments
) {
    data class ApiDocuments(
        val count: Int,
        val items: List<ApiHome.ApiHomeContent>?
    )
}
