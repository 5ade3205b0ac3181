/*
 * A white link glyph from AppResources.ic_link with no content description, so accessibility
 * services skip it.
 */
package com.solrinix.ntv.ui.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.solrinix.ntv.AppResources

@Composable
fun LinkIcon() = Icon(
    painter = painterResource(AppResources.ic_link),
    tint = Color.White,
    contentDescription = null
)
