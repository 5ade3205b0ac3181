/*
 * Closes the given drawer by delegating to DrawerState.close, which animates it shut.
 */
package com.solrinix.ntv.screens.main.components

import androidx.compose.material3.DrawerState

/**
 * Same as DrawerSettingsButtonClose; suspends until the drawer has closed.
 */
internal suspend fun DrawerCloseButtonClose(drawerState: DrawerState) {
  drawerState.close()
}
