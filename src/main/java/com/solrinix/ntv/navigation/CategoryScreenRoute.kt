/*
 * Serializable navigation destination whose only argument is the category slug.
 */
package com.solrinix.ntv.navigation

import kotlinx.serialization.Serializable

@Serializable
data class CategoryScreenRoute(val slug: String)
