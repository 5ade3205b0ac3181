/*
 * Serializable route to one program's screen, identified by its slug.
 */
package com.solrinix.ntv.navigation

import kotlinx.serialization.Serializable

@Serializable
data class ProgramScreenRoute(val slug: String)
