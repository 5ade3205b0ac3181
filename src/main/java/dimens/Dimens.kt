/*
 * Shared Compose sizes for spacing, corner rounding and the bottom bar.
 */
package dimens

import androidx.compose.ui.unit.dp

object Dimens {
    // Padding at the screen edges and the gap between cards
    val spacing = 10.dp
    val cornerRadius = 8.dp
}

// Height of Material 3's bottom navigation bar
val BottomBarHeight = 80.dp
