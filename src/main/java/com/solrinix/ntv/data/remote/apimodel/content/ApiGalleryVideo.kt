/*
 * Like ApiGallery, but carries an optional ApiDYGVideo in place of an image.
 */
package com.solrinix.ntv.data.remote.apimodel.content

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class ApiGalleryVideo(
    val title: String?,
    val description: String?,
    val video: ApiDYGVideo?
)
