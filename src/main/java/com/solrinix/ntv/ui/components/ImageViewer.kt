package com.solrinix.ntv.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Cancel
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Screen readers announce "Kapat"; the 30 dp size and the theme's primary tint are fixed here.
 */
@Composable
fun CloseIcon() = Icon(
    imageVector = Icons.Outlined.Cancel,
    contentDescription = "Kapat",
    modifier = Modifier.size(30.dp),
    tint = MaterialTheme.colorScheme.primary
)
