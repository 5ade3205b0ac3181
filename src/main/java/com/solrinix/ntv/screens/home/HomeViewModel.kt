/*
 * Holds the home page as a Resource in a StateFlow, loads it once when the model is created, and
 * loads it again through getData with a refreshing flag owned by the caller. The banner pool
 * outlives scrolling, and each resume of the home screen reports a Firebase event.
 */
package com.solrinix.ntv.screens.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ads.AdViewPool
import com.solrinix.ntv.data.manager.FirebaseManager
import com.solrinix.ntv.data.remote.apimodel.home.ApiHome
import com.solrinix.ntv.data.remote.apimodel.main.Resource
import com.solrinix.ntv.data.repo.PagesRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

data class HomeUiState(
    val resource: Resource<ApiHome> = Resource.Loading()
)

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val pagesRepo: PagesRepo,
    private val firebaseManager: FirebaseManager
) : ViewModel() {

    private val _uiState = MutableStateFlow(HomeUiState())
    val uiState: StateFlow<HomeUiState> = _uiState.asStateFlow()

    // The home's banner views, kept while the feed is scrolled and refreshed
    val adViewPool = AdViewPool()

    init {
        // No UI exists yet to show a refresh indicator, so the first load gets a throwaway flag.
        getData(mutableStateOf(false))
    }

    /**
     * Loads the home page. The shown page stays until the new one arrives; refreshing is true
     * meanwhile.
     */
    fun getData(refreshing: MutableState<Boolean>) {
        // The flag is raised before launch, so the UI sees it before the coroutine is even
        // scheduled.
        refreshing.value = true
        viewModelScope.launch {
            val home = pagesRepo.getHome()
            // Whatever getHome returns, success or error, replaces the resource, and the rest of
            // HomeUiState is kept.
            _uiState.update { it.copy(resource = home) }
            refreshing.value = false
        }
    }

    fun onLifecycleEvent(owner: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_RESUME counts, so returning to the home screen from another screen sends the
        // event again.
        if (event == Lifecycle.Event.ON_RESUME) firebaseManager.sendHomeEvent()
    }
}
