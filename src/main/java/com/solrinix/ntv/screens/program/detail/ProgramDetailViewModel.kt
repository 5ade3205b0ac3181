/*
 * Loads one program by the slug in the navigation route as soon as the view model is created, and
 * publishes it through a read-only state flow for the screen. After the load returns, the same
 * coroutine reports an analytics category event and a page view, so the reports always follow the
 * data.
 */
package com.solrinix.ntv.screens.program.detail

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute

import com.solrinix.ntv.data.manager.FirebaseManager
import com.solrinix.ntv.data.manager.GemiusHelper
import com.solrinix.ntv.data.repo.ContentRepo
import com.solrinix.ntv.navigation.ProgramScreenRoute

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ProgramDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val firebaseManager: FirebaseManager,
    private val contentRepo: ContentRepo,
    private val application: Application
) : AndroidViewModel(application)  {

    private val _uiState = MutableStateFlow(ProgramDetailUiState())
    val uiState: StateFlow<ProgramDetailUiState> = _uiState.asStateFlow()

    /**
     * The slug is read once from the route arguments and stays fixed for this view model's life.
     */
    val slug: String = savedStateHandle.toRoute<ProgramScreenRoute>().slug

    init {
        _uiState.value = ProgramDetailUiState()
        getProgram()
    }

    private fun getProgram() {
        viewModelScope. launch {
            // copy keeps the other state fields and replaces only program with the repository
            // result.
            _uiState. value = _uiState.value. copy(
                program = contentRepo. getProgram(slug)
            )

            // This runs only after the load above completes without throwing.
            firebaseManager.sendCategoryEvent(
                categorySlug = "example-channel",
                categoryName = "example-channel"
            )

            GemiusHelper.sendOtherPageView(application)
        }
    }
}
