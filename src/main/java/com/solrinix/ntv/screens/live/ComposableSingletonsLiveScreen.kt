/*
 * Holds two composable lambdas, each stored once as a singleton field, that draw the live screen's
 * section headers in a lazy list. Both build the same modifier, with full width, a start inset of
 * Dimens.spacing and then 10 dp of vertical padding. Both draw a Text in the theme's title style
 * and primary color, and only the label differs.
 */
package com.solrinix.ntv.screens.live

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solrinix.ntv.ui.theme.title
import com.solrinix.ntv.ui.theme.typography
import dimens.Dimens

internal object ComposableSingletonsLiveScreen {
  // Section header "Canlı İzle"
  @JvmField
  internal val liveHeader: @Composable LazyItemScope.() -> Unit = {
    val modifier = Modifier.fillMaxWidth()
    .padding(
        start = Dimens.spacing
    ).
    padding(
        vertical = 10.dp
    )
    Text(
        text = "Canlı İzle",
        style = typography.title,
        color = MaterialTheme.colorScheme.primary,
        modifier = modifier
    )
  }

  // Section header "Yayın Akışı"
  @JvmField
  internal val scheduleHeader: @Composable LazyItemScope.() -> Unit = {
    val modifier = Modifier.fillMaxWidth()
    .padding(
        start = Dimens.spacing
    ).
    padding(
        vertical = 10.dp
    )
    Text(
        text = "Yayın Akışı",
        style = typography.title,
        color = MaterialTheme.colorScheme.primary,
        modifier = modifier
    )
  }
}
