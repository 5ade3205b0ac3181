/*
 * Colour lists for Compose gradient brushes, plus two named section backgrounds.
 */
package theme

import androidx.compose.ui.graphics.Color

// Scrims over card images, dark where the text sits
val gradientTop = listOf(Color(0xCC000000), Color.Transparent)
/**
 * Dark in the middle band and clear at both ends.
 */
val gradientCenter = listOf(Color.Transparent, Color(0x99000000), Color.Transparent)
val gradientBottom = listOf(Color.Transparent, Color(0xCC000000))

val nLifeBG = Color(0xFF6A1B9A)
val sporSkorBG = Color(0xFF00695C)
