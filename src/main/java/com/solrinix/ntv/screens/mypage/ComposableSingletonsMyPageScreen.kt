/*
 * Holds a fixed composable lambda that draws an edit pencil icon followed by a text label in one
 * row, for use by screens in this package.
 */
package com.solrinix.ntv.screens.mypage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solrinix.ntv.ui.theme.typography
import com.solrinix.ntv.ui.theme.tabTitle

internal val editLabel : @Composable () -> kotlin.Unit = {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // With a null contentDescription, accessibility services skip the icon and leave the text
        // beside it to be read.
        Icon(
            imageVector = Icons.Default.Edit,
            contentDescription = null,
            modifier = Modifier
                .height(20.dp)
                .padding(end = 5.dp)
        )
        // The icon's 5 dp end padding is the only gap before this text, since the Row uses
        // Arrangement.Start with no spacing.
        Text(
            text = "D\u00fczenle",
            style = typography.tabTitle,
        )
    }
}
