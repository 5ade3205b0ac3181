package com.solrinix.ntv.screens.contentdetail.blocks

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.media3.session.R

@Composable
fun playIcon() {
    // The drawable comes from the Media3 session library's resources, not AppResources, so it
    // depends on that library staying a dependency.
    Icon(
        imageVector = ImageVector.vectorResource(R.drawable.media3_icon_play),
        contentDescription = null,
        modifier = Modifier.size(40.dp),
        tint = Color.White
    )
}
