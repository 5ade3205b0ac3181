/*
 * Fixed colours for the Compose screens, given as ARGB values; AppColors pairs the pills' surface
 * with the colour drawn on it.
 */
package colors

import androidx.compose.ui.graphics.Color

val LinkColor = Color(0xFF1565C0)
val MinTemperatureColor = Color(0xFF1E88E5)

// Behind labels drawn over images and video
val ImageOverlayColor = Color(0x99000000)

// The raised pills (font selector, detail navigation): their surface and what is drawn on it
object AppColors {
    val primary = Color(0xFF212121)
    val surface = Color(0xFFFFFFFF)
}
