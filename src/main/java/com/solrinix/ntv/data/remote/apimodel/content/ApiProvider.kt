package com.solrinix.ntv.data.remote.apimodel.content

import pf.b_2

/**
 * Every field is nullable, so callers must handle an absent id or flag.
 */
data class ApiProvider(
    @b_2("_id") var id: String?,
    @b_2("isActive") var isActive: Boolean?,
    @b_2("name") var name: String?,
    @b_2("slug") var slug: String?,
    @b_2("sys") var sys: ApiSys?
)
