/*
 * Holds a nullable title and a non-null list of ApiContent entries.
 */
package com.solrinix.ntv.data.remote.apimodel.content

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class ApiFeaturedContents(
    var title:String?,
    var contents:List<ApiContent>,
)
