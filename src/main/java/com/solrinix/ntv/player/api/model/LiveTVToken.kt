/*
 * Holds the token from the live TV token response, which may be null.
 */
package com.solrinix.ntv.player.api.model

data class LiveTVToken(
    val token: String?,
)
