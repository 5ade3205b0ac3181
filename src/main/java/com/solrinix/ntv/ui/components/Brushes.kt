/*
 * Two composable horizontal brushes fade from a color on the left to transparent on the right, so
 * they must be created during composition.
 */
package com.solrinix.ntv.ui.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import palette.AccentColor

/**
 * Follows the theme's tertiary color.
 */
@Composable
fun bgBrush() = Brush.horizontalGradient(
    colors = listOf(MaterialTheme.colorScheme.tertiary, Color.Transparent)
)

/**
 * Uses the fixed AccentColor rather than a theme color.
 */
@Composable
fun lineBrush() = Brush.horizontalGradient(
    colors = listOf(AccentColor, Color.Transparent)
)
