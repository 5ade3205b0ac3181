package com.solrinix.ntv.screens.settings

/**
 * darkMode is the theme toggle's index (0 Sistem, 1 Açık, 2 Koyu), as stored under dark_mode_key.
 */
data class SettingsUiState(val darkMode: Int = 0, val notificationEnabled: Boolean = false)
