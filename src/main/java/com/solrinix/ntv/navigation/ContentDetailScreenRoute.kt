/*
 * Serializable navigation destination carrying one id alongside a list of ids.
 */
package com.solrinix.ntv.navigation

import kotlinx.serialization.Serializable

@Serializable
data class ContentDetailScreenRoute(
    val id: String,
    val ids: List<String>
)
