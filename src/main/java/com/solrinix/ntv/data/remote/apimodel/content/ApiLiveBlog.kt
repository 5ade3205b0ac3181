/*
 * Holds one live-blog entry; every field, including the image, is nullable.
 */
package com.solrinix.ntv.data.remote.apimodel.content

data class ApiLiveBlog(
    val title: String?,
    val description: String?,
    val time: String?,
    val image: ApiImage?
)
