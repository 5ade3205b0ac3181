/*
 * Wraps a list of categories with a count; both fields may be null.
 */
package com.solrinix.ntv.data.remote.apimodel.content

data class ApiCategoryList(
    var count: Int?,
    var items: List<ApiCategory>?,
)
