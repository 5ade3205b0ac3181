/*
 * Suspends the calling coroutine until the given drawer finishes its close animation.
 */
package com.solrinix.ntv.screens.main.components

import androidx.compose.material3.DrawerState

internal suspend fun DrawerItemClose(drawerState: DrawerState) {
  drawerState.close()
}
