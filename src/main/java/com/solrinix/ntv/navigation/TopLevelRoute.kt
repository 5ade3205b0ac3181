/*
 * Pairs a display name and icon with a route object of any type.
 */
package com.solrinix.ntv.navigation

import androidx.compose.ui.graphics.vector.ImageVector

data class TopLevelRoute<T : Any>(val name: String, val route: T, val icon: ImageVector)
