/*
 * Only calls close on the drawer state it is handed and keeps no state itself.
 */
package com.solrinix.ntv.screens.main.components

import androidx.compose.material3.DrawerState

/**
 * Suspends until the drawer finishes closing; call from a coroutine.
 */
internal suspend fun DrawerSettingsButtonClose(drawerState: DrawerState) {
  drawerState.close()
}
