/*
 * Chooses the Material 3 color scheme for the app from a dark-mode setting held by the settings
 * view model, then wraps the given content in MaterialTheme. The setting is read as state, so
 * changing it recolors everything under NTVTheme.
 */
package com.solrinix.ntv.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel

import com.solrinix.ntv.screens.settings.SettingsViewModel

import palette.Colors

/**
 * The dark scheme swaps the backgrounds: primary takes the light background color so primary
 * elements stand out against the dark background.
 */
val darkColorScheme = darkColorScheme(
    primary = Colors.lightBackground,
    secondary = Colors.darkBackground,
    tertiary = Colors.darkTertiary,
    background = Colors.darkBackground,
    surface = Colors.darkBackground,
    outline = Colors.outline
)

val lightColorScheme = lightColorScheme(
    primary = Colors.darkBackground,
    secondary = Colors.lightBackground,
    tertiary = Colors.lightTertiary,
    background = Colors.lightBackground,
    surface = Colors.lightBackground,
    outline = Colors.outline
)

@Composable
fun NTVTheme(
    content: @Composable () -> Unit
) {
    // hiltViewModel takes the instance from the current ViewModelStoreOwner, so a settings screen
    // under the same owner shares this one.
    val viewModel = hiltViewModel<SettingsViewModel>()
    // collectAsState without an initial value needs a StateFlow; its current value draws the first
    // frame, and each later emission recomposes the theme.
    val darkMode = viewModel.darkModeFlow.collectAsState().value

    // 1 forces the light scheme, 2 the dark one; anything else follows the system setting
    val colorScheme = when (darkMode) {
        1 -> lightColorScheme
        2 -> darkColorScheme
        else -> if (isSystemInDarkTheme()) darkColorScheme else lightColorScheme
    }

    MaterialTheme(
        colorScheme = colorScheme,
        content = content
    )
}
