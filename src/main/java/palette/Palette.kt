/*
 * Fixed ARGB colours for Compose: parts of the light and dark schemes, plus single named colours
 * used across screens.
 */
package palette

import androidx.compose.ui.graphics.Color

// Background, tertiary and outline (border) colours of the light and dark schemes
object Colors {
    val lightBackground = Color(0xFFFFFFFF)
    val darkBackground = Color(0xFF121212)
    val lightTertiary = Color(0xFFEFEFEF)
    val darkTertiary = Color(0xFF2C2C2C)
    val outline = Color(0xFF8E8E8E)
}

// The brand red of buttons, selections, lines, captions and highlights
val AccentColor = Color(0xFFD0021B)

// Secondary text: dates, captions, hints
val contentInfoColor = Color(0xFF757575)

val TrackColor = Color(0xFFE0E0E0)
val legalWarningColor = Color(0xFFE65100)
val HeaderBackgroundColor = Color(0xFF37474F)
/**
 * One of this pair is picked by the sign of a change.
 */
val PositiveChangeColor = Color(0xFF2E7D32)
val NegativeChangeColor = Color(0xFFC62828)
