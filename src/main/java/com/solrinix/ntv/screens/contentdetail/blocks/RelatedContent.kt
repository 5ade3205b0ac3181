package com.solrinix.ntv.screens.contentdetail.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.solrinix.ntv.AppResources
import com.solrinix.ntv.ui.theme.typography
import com.solrinix.ntv.ui.theme.contentSubTitle

@Composable
fun RowScope.relatedContent() {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
        // The Unicode escapes keep the non-ASCII letters intact whatever the source file encoding.
        Text(
            text = "Haberi G\u00f6r\u00fcnt\u00fcle",
            color = Color.Black, style = typography.contentSubTitle
        )
        // Padding comes before size, so the 18.dp icon takes 28.dp of width, trailing the label.
        Icon(
            painter = painterResource(AppResources.ic_arrow_right_circle),
            contentDescription = "Localized description",
            modifier = Modifier.padding(horizontal = 5.dp).size(18.dp),
            tint = Color.Black,
        )
    }
}
