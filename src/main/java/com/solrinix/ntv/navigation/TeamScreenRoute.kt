/*
 * Serializable route that identifies a team screen by its slug.
 */
package com.solrinix.ntv.navigation

import kotlinx.serialization.Serializable

@Serializable
data class TeamScreenRoute(val slug: String)
