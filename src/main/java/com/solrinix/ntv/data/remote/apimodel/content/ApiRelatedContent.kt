/*
 * Pairs a related ApiContent with its title and color text; all nullable.
 */
package com.solrinix.ntv.data.remote.apimodel.content

data class ApiRelatedContent(
    var title: String?,
    var content: ApiContent?,
    var color: String?
)
