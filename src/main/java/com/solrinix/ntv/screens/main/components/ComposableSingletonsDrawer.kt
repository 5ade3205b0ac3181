/*
 * Holds reusable composable lambdas for the navigation drawer: settings and close icons tinted
 * with the theme's primary color, a placeholder text for a city search field, and a 24 dp spacer.
 * Each is created once as a singleton field, so callers get the same instance on every
 * recomposition instead of a new lambda.
 */
package com.solrinix.ntv.screens.main.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsDrawer {
  @JvmField
  internal val settingsIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Settings,
        contentDescription = "Localized description",
        tint = MaterialTheme.colorScheme.primary
    )
  }

  @JvmField
  internal val closeIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = "Localized description",
        tint = MaterialTheme.colorScheme.primary
    )
  }

  @JvmField
  internal val citySearchPlaceholder: @Composable () -> Unit = {
    Text("Şehir ara")
  }

  /**
   * As a LazyItemScope extension, this spacer can only be used as item content inside a lazy list.
   */
  @JvmField
  internal val menuBottomSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(
        modifier = Modifier.height(24.dp)
    )
  }
}
