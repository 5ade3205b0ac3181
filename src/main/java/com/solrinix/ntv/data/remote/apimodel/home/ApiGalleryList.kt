/*
 * Gallery list data whose kind string picks the page type.
 */
package com.solrinix.ntv.data.remote.apimodel.home

import com.solrinix.ntv.data.local.model.PageType

data class ApiGalleryList(
    val tabs: List<ApiHome>?,
    val kind: String?,
    val url: String?,
    val slug: String?,
    val title: String?,
) {

    /**
     * Only VideoGalleryPage maps to video; a null or any other kind means photo gallery.
     */
    val pageType: PageType
        get() = when (kind) {
            "VideoGalleryPage" -> PageType.VideoGalleryPage
            else -> PageType.PhotoGalleryPage
        }
}
