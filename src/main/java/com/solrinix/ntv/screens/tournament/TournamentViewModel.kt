/*
 * Fetches a tournament page for the slug in the navigation route and exposes the result through
 * uiState. init triggers the first fetch, getTournament can be called again to retry, and
 * analytics fire only after a Success resource, once per successful fetch.
 */
package com.solrinix.ntv.screens.tournament

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.solrinix.ntv.data.manager.FirebaseManager
import com.solrinix.ntv.data.manager.GemiusHelper
import com.solrinix.ntv.data.remote.apimodel.main.Resource
import com.solrinix.ntv.data.repo.PagesRepo
import com.solrinix.ntv.navigation.TournamentScreenRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class TournamentViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val firebaseManager: FirebaseManager,
    private val pagesRepo: PagesRepo,
    private val application: Application
) :
    AndroidViewModel(application) {

    private val _uiState = MutableStateFlow(TournamentState())
    /**
     * Observers get a read-only view, and only this class writes through _uiState.
     */
    val uiState: StateFlow<TournamentState> = _uiState.asStateFlow()

    val slug = savedStateHandle.toRoute<TournamentScreenRoute>().slug

    init {
        // Loading starts as soon as the ViewModel is created, so no caller has to trigger the
        // first fetch.
        getTournament()
    }

    fun getTournament() {
        // Starting from a fresh state means a retry clears the earlier result before
        // the request is issued again.
        _uiState.value = TournamentState()
        viewModelScope.launch {
            // copy keeps every other field of the freshly reset state and swaps in only the
            // resource returned by the suspending repo call.
            _uiState.value = _uiState.value.copy(resource = pagesRepo.getTournament(slug))
            if (_uiState.value.resource is Resource.Success) {
                val model = _uiState.value.resource.data
                // If the Success carries null data, model?.tournament passes null to the Firebase
                // event instead of skipping it.
                firebaseManager.sendTournamentDetailEvent(model?.tournament)
                GemiusHelper.sendOtherPageView(application)
            }
        }
    }
}
