/*
 * Loads one gallery page for the route this screen was opened with and exposes it as a state flow.
 * The gallery type and path come from the navigation arguments, falling back to photo and a
 * default path. Construction triggers the first fetch and a page-view hit. Each fetch clears the
 * state, then fills in the gallery when the repository call returns, and also sends a
 * type-specific analytics event.
 */
package com.solrinix.ntv.screens.gallery

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.solrinix.ntv.data.manager.FirebaseManager
import com.solrinix.ntv.data.manager.GemiusHelper
import com.solrinix.ntv.data.repo.PagesRepo
import com.solrinix.ntv.navigation.GalleryScreenRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class GalleryViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val pagesRepo: PagesRepo,
    private val firebaseManager: FirebaseManager,
    private val application: Application
) : AndroidViewModel(application) {

    private val _uiState = MutableStateFlow(GalleryUIState())
    val uiState = _uiState.asStateFlow()

    /**
     * Must stay above the init block: Kotlin runs initializers in declaration order, so getGallery
     * would otherwise read type and path before they are set.
     */
    val type: GalleryType = savedStateHandle.toRoute<GalleryScreenRoute>().type ?: GalleryType.PHOTO
    val path: String = savedStateHandle.toRoute<GalleryScreenRoute>().path ?: "/galeri"

    init {
        getGallery()
        GemiusHelper.sendOtherPageView(application)
    }

    private fun getGalleryService() {
        // Resetting first drops any gallery from an earlier fetch until the new one arrives.
        _uiState.value = GalleryUIState()
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(gallery = pagesRepo.getGallery(path))
        }
    }

    fun getGallery() {
        when(type) {
            GalleryType.PHOTO -> {
                getGalleryService()
                firebaseManager.sendPhotoGalleryEvent("")
            }
            GalleryType.VIDEO -> {
                getGalleryService()
                firebaseManager.sendVideoGalleryEvent("")

            }
        }
    }
}
