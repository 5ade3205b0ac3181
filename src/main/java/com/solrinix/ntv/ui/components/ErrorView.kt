package com.solrinix.ntv.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solrinix.ntv.ui.theme.ContentText
import com.solrinix.ntv.ui.theme.typography

/**
 * The RowScope receiver means this can only be placed inside a Row; it is plain styled text with
 * padding, and any click handling comes from the caller.
 */
@Composable
fun RowScope.RetryButton() = Text(
    text = "Tekrar Dene",
    modifier = Modifier.padding(10.dp),
    color = MaterialTheme.colorScheme.secondary,
    style = typography.ContentText
)
