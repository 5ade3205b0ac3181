/*
 * Closes the given drawer and suspends the caller until the close animation ends.
 */
package com.solrinix.ntv.screens.main.components

import androidx.compose.material3.DrawerState

internal suspend fun ParentDrawerItemClose(drawerState: DrawerState) {
  drawerState.close()
}
