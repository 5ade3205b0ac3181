/*
 * Loads the program list once, when the view model is created, and publishes it through a
 * read-only state flow that the screen collects. After the list is stored, it sends a category
 * event and a page-view event.
 */
package com.solrinix.ntv.screens.program.listing

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.solrinix.ntv.data.manager.FirebaseManager
import com.solrinix.ntv.data.manager.GemiusHelper
import com.solrinix.ntv.data.repo.ContentRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ProgramListViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val firebaseManager: FirebaseManager,
    private val contentRepo: ContentRepo,
    private val application: Application
) : AndroidViewModel(application) {

    /**
     * This is the mutable backing state, and only this class writes it.
     */
    private val _uiState = MutableStateFlow(ProgramListUiState())
    val uiState = _uiState.asStateFlow()

    init {
        _uiState.value = ProgramListUiState()
        getProgramList()
    }

    private fun getProgramList() {
        // Runs in `viewModelScope`, so the work is cancelled when the view model is cleared. The
        // analytics calls wait until the list request has returned.
        viewModelScope.launch {
            // `copy` keeps the other state fields and replaces only `programs`.
            _uiState.value = _uiState.value.copy(programs = contentRepo.getProgramList())

            firebaseManager.sendCategoryEvent(
                "ntv-digital",
                "ntv-digital"
            )

            GemiusHelper.sendOtherPageView(application)
        }
    }

}
