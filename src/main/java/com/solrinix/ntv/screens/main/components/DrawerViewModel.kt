/*
 * Mirrors the city stored in DatastoreRepo as a StateFlow and writes new selections back to it,
 * with both running in viewModelScope.
 */
package com.solrinix.ntv.screens.main.components

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solrinix.ntv.data.repo.DatastoreRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class DrawerViewModel @Inject constructor(private val datastoreRepo: DatastoreRepo) : ViewModel() {

    /**
     * Until the repository emits, collectors see "istanbul"; a setCity call shows up here only
     * when getCity emits the new value.
     */
    val selectedCity: StateFlow<String> = datastoreRepo.getCity
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = "istanbul"
        )

    fun setSelectedCity(id: String?) {
        viewModelScope.launch {
            // A null id leaves the stored city unchanged
            if (id != null) {
                datastoreRepo.setCity(id)
            }
        }
    }

}
