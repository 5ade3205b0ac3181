/*
 * Match center record from the API, where every field, including its guide, may be null.
 */
package com.solrinix.ntv.data.remote.apimodel.matchcenter

data class ApiMatchCenter(
    val id: String?,
    val slug: String?,
    val url: String?,
    val title: String?,
    val matchGuide: ApiMatchGuide?
)
