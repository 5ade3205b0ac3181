/*
 * Applies a chosen font scale across the app and saves it: updateFontScale writes the shared
 * fontScaleState at once, then stores the value through DatastoreRepo in the background.
 */
package com.solrinix.ntv.screens.settings.fontsettings

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.solrinix.ntv.data.repo.DatastoreRepo
import com.solrinix.ntv.ui.theme.fontScaleState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class FontSettingsViewModel @Inject constructor(private val application: Application, private val dataStore: DatastoreRepo) : AndroidViewModel(application) {
    private val _uiState = MutableStateFlow(FontSettingsUiState())
    val uiState: StateFlow<FontSettingsUiState> = _uiState.asStateFlow()

    /**
     * The shared state changes synchronously so the UI can react at once; the write runs in
     * viewModelScope and is cancelled if the view model is cleared first.
     */
    fun updateFontScale(fontScale: Float) {
        fontScaleState.value = fontScale
        viewModelScope.launch {
            dataStore.setFontSize(fontScale)
        }
    }
}
