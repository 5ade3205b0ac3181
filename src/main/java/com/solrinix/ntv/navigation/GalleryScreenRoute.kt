/*
 * Serializable navigation destination for the gallery screen, with an optional type and path.
 */
package com.solrinix.ntv.navigation

import com.solrinix.ntv.screens.gallery.GalleryType
import kotlinx.serialization.Serializable

/**
 * Both fields have defaults, so omitting them gives type PHOTO and path null.
 */
@Serializable
data class GalleryScreenRoute(
    val type: GalleryType? = GalleryType.PHOTO,
    val path: String? = null
)
