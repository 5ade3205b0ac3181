/*
 * A circular spinner in the accent colour, centred in its box. The default modifier spans the full
 * width with 20dp above and below, and a modifier from the caller replaces that default entirely.
 */
package com.solrinix.ntv.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import palette.AccentColor

// A spinner while content loads, centred across the width unless the caller places it
@Composable
fun LoadingView(modifier: Modifier = Modifier.fillMaxWidth().padding(vertical = 20.dp)) =
    Box(modifier, contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = AccentColor)
    }
