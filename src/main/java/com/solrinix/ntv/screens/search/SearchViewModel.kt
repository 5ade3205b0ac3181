/*
 * Holds the search screen's state. Each call to search shows loading at once, cancels any pending
 * search and starts a new one that waits two seconds before saving the keyword and querying the
 * repository. The repository result then lands in uiState. The saved search history is read
 * straight from the datastore flow. Analytics events fire once, when the view model is created.
 */
package com.solrinix.ntv.screens.search

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.solrinix.ntv.data.manager.FirebaseManager
import com.solrinix.ntv.data.manager.GemiusHelper
import com.solrinix.ntv.data.remote.apimodel.main.Resource
import com.solrinix.ntv.data.repo.ContentRepo
import com.solrinix.ntv.data.repo.DatastoreRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SearchViewModel @Inject constructor(savedStateHandle: SavedStateHandle, private val contentRepo: ContentRepo, private val datastoreRepo: DatastoreRepo, private val firebaseManager: FirebaseManager, application: Application) : AndroidViewModel(application) {
    /**
     * Only the latest search lives here, so at most one search is waiting at a time.
     */
    private var searchJob: Job? = null
    private val _uiState = MutableStateFlow(SearchUiState())
    val uiState: StateFlow<SearchUiState> = _uiState.asStateFlow()
    val searchValues: Flow<Set<String>> = datastoreRepo.getSearchValues
    init{
        firebaseManager.sendSearchEvent()
        GemiusHelper.sendOtherPageView(application)
    }

    fun search(keyword: String) {
        // This replaces the whole state rather than copying it. A cancelled job leaves Loading in
        // place until a later search finishes.
        _uiState.value = SearchUiState(Resource.Loading())
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // Debounce: a newer search cancels this job during the wait
            delay(2000L)
            // Saved only after the wait survives, so keywords replaced within two seconds never
            // enter the history; an empty keyword is not saved.
            if (keyword.isNotBlank()) datastoreRepo.addSearchValue(keyword)

            // If "a" is typed at 0 s and "ab" at 1 s, the first job is cancelled during its wait.
            // Only "ab" is saved and searched, and its result arrives after about 3 s.
            _uiState.value = _uiState.value.copy(search = contentRepo.search(keyword))
        }
    }

}
