/*
 * Holds the screen's state. The gallery starts as Loading, so the first frame shows the loading
 * view.
 */
package com.solrinix.ntv.screens.gallery

import com.solrinix.ntv.data.remote.apimodel.home.ApiGalleryList
import com.solrinix.ntv.data.remote.apimodel.main.Resource

data class GalleryUIState(
    val gallery: Resource<ApiGalleryList> = Resource.Loading()
)
