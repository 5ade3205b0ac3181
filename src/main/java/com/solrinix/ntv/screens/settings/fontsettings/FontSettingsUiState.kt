package com.solrinix.ntv.screens.settings.fontsettings

/**
 * The font-size screen's state: the size itself lives in the shared fontScaleState.
 */
class FontSettingsUiState
