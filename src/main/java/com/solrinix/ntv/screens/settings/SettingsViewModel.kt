/*
 * Backs the settings screen. On creation, one-off reads copy the stored dark mode and push setting
 * into uiState. setDarkMode applies the theme, persists it and updates uiState. enableNotification
 * only persists its flag. darkModeFlow separately mirrors the stored dark mode as it changes.
 */
package com.solrinix.ntv.screens.settings

import android.app.Application
import android.app.UiModeManager
import android.content.Context
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.solrinix.ntv.data.manager.FirebaseManager
import com.solrinix.ntv.data.manager.GemiusHelper
import com.solrinix.ntv.data.repo.DatastoreRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class SettingsViewModel @Inject constructor(private val application: Application, private val datastoreRepo: DatastoreRepo, private val firebaseManager: FirebaseManager) : AndroidViewModel(application) {

    private val _uiState = MutableStateFlow(SettingsUiState())
    val uiState: StateFlow<SettingsUiState> = _uiState.asStateFlow()

    /* datastore */
    val darkModeFlow = datastoreRepo.getDarkMode
        .stateIn(viewModelScope, SharingStarted.Lazily, -1)

    /**
     * The two reads run as separate coroutines in no fixed order. Each uses update on its own
     * field, so neither overwrites the other.
     */
    init{
        getDarkMode()
        getNotificationEnabled()
    }

    /**
     * Called by the settings screen when it shows, not at init: the theme holds this view model too.
     */
    fun sendScreenEvents() {
        firebaseManager.sendSettingsEvent()
        GemiusHelper.sendOtherPageView(application)
    }

    private fun getDarkMode() {
        viewModelScope.launch {
            // first() takes only the value stored right now. A missing value becomes 0, which is
            // auto.
            _uiState.update { currentUiState -> currentUiState.copy(darkMode = datastoreRepo.getDarkMode.first() ?: 0) }
        }
    }
    private fun getNotificationEnabled() {
        viewModelScope.launch {
            // A missing value becomes false.
            _uiState.update { currentUiState -> currentUiState.copy(notificationEnabled = datastoreRepo.getPushEnabled.first() ?: false) }
        }
    }
    /**
     * Only the datastore is written here. uiState.notificationEnabled keeps the value read at
     * init.
     */
    fun enableNotification(isEnabled: Boolean){
        viewModelScope.launch {
            datastoreRepo.setPushEnabled(isEnabled)
        }
    }

    fun setDarkMode(mode: Int) {
        try {
            // From API 31 the system UiModeManager applies the mode (0 auto, 1 no, 2 yes: the
            // toggle's indices); older versions rely on AppCompatDelegate, where "follow the
            // system" is MODE_NIGHT_FOLLOW_SYSTEM, not 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                (application.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager).setApplicationNightMode(mode)
            } else {
                // Mode 0 maps to MODE_NIGHT_FOLLOW_SYSTEM. Modes 1 and 2 pass through unchanged,
                // because they equal MODE_NIGHT_NO and MODE_NIGHT_YES.
                AppCompatDelegate.setDefaultNightMode(if (mode == 0) AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM else mode)
            }

            viewModelScope.launch {
                datastoreRepo.setDarkMode(mode)
            }

            // The state changes without waiting for the save. If an exception is thrown while
            // applying the mode, neither the save nor this update happens.
            _uiState.update { currentUiState -> currentUiState.copy(darkMode = mode) }
        } catch (ex: Exception) {
            // failures are ignored
        }
    }
}
