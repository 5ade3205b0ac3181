package com.solrinix.ntv.screens.contentdetail.blocks

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.solrinix.ntv.ui.theme.typography
import com.solrinix.ntv.ui.theme.surveyPercentage

@Composable
fun RowScope.sendButton() {
    // The escape keeps the accented letter whatever the file encoding. There is no padding, so the
    // caller sets spacing.
    Text(
        text = "G\u00f6nder", color = Color.White, style = typography.surveyPercentage
    )
}
