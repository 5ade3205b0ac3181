package com.solrinix.ntv.screens.main.components

import androidx.compose.material3.DrawerState

/**
 * Same as DrawerContentClose1; suspends until the drawer has closed.
 */
internal suspend fun DrawerContentClose2(drawerState: DrawerState) {
  drawerState.close()
}
