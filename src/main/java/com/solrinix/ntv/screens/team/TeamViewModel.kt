/*
 * Fetches one team page through PagesRepo for the slug in the navigation route and publishes the
 * outcome as read-only UI state. The first fetch runs at construction, calling getTeam again
 * restarts it, and only a successful result sends the Firebase team event and the Gemius page
 * view.
 */
package com.solrinix.ntv.screens.team

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.solrinix.ntv.data.manager.FirebaseManager
import com.solrinix.ntv.data.manager.GemiusHelper
import com.solrinix.ntv.data.remote.apimodel.main.Resource
import com.solrinix.ntv.data.repo.PagesRepo
import com.solrinix.ntv.navigation.TeamScreenRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class TeamViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val firebaseManager: FirebaseManager,
    private val pagesRepo: PagesRepo,
    private val application: Application
) :
    AndroidViewModel(application) {

    private val _uiState = MutableStateFlow(TeamUiState())
    val uiState: StateFlow<TeamUiState> = _uiState.asStateFlow()

    /**
     * Read once from the typed route at construction, so every reload asks for the same team.
     */
    val slug = savedStateHandle.toRoute<TeamScreenRoute>().slug

    init {
        getTeam()
    }

    fun getTeam() {
        // Resetting to the default state drops any earlier resource before the new request is
        // made.
        _uiState.value = TeamUiState()
        viewModelScope.launch {
            // The repo call suspends inside viewModelScope, so it is cancelled if the ViewModel is
            // cleared before it returns.
            _uiState.value = _uiState.value.copy(resource = pagesRepo.getTeam(slug))
            if (_uiState.value.resource is Resource.Success) {
                val model = _uiState.value.resource.data
                firebaseManager.sendTeamDetailEvent(model?.team)
                GemiusHelper.sendOtherPageView(application)
            }
        }
    }
}
