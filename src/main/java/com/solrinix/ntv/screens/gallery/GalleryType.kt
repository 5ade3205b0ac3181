/*
 * A plain two-value enum; callers branch on PHOTO or VIDEO.
 */
package com.solrinix.ntv.screens.gallery

/**
 * Which gallery a gallery page shows.
 */
enum class GalleryType {
    PHOTO,
    VIDEO
}
