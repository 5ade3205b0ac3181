package styles

import androidx.compose.ui.graphics.Color

// Behind the gallery block of a category page
val galleryBackground = Color(0xFF212121)
