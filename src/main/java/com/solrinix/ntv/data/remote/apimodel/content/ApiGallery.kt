/*
 * Gallery entry pairing an optional title and description with an optional ApiImage.
 */
package com.solrinix.ntv.data.remote.apimodel.content

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class ApiGallery(
    val title: String?,
    val description: String?,
    val image: ApiImage?,
) {

}
