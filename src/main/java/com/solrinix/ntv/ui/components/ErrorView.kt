/*
 * Error-state views with fixed Turkish labels. ErrorView stacks a top gap, a centred message and a
 * primary-coloured button inside a padded full-width column and only forwards taps to its caller.
 * RetryButton is a styled retry label with no click handling of its own.
 */
package com.solrinix.ntv.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solrinix.ntv.ui.theme.typography
import com.solrinix.ntv.ui.theme.contentText
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

/**
 * As a RowScope extension it can only be called inside a Row, and since it is just a Text,
 * whatever Row or button holds it has to handle the tap.
 */
@Composable
fun RowScope.RetryButton() = Text(
    text = "Tekrar Dene",
    modifier = Modifier.padding(10.dp),
    color = MaterialTheme.colorScheme.secondary,
    style = typography.contentText
)

/**
 * Shows a fixed retry message and button and holds no state of its own. Each tap on the button
 * calls onRetryClick once, so any retry logic has to live with the caller.
 */
@Composable
fun ErrorView(onRetryClick: () -> Unit) {

    Column(
        Modifier
            .fillMaxWidth()
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp), horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With the 20dp column padding and the 10dp spacing, the message starts 130dp below the
        // top of the column.
        Spacer(modifier = Modifier.height(100.dp))
        Text(
            text = "İçerik yüklenirken hata oluştu. Tekrar deneyiniz.",
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
            color = MaterialTheme.colorScheme.primary,
            style = typography.contentText,
            textAlign = TextAlign.Center
        )

        // The zero content padding sizes the button width by its label, and Material's minimum
        // button size still applies, while the fixed 40dp sets the height.
        Button(
            onClick = { onRetryClick() },
            contentPadding = PaddingValues(0.dp),
            modifier = Modifier.height(40.dp),
            shape = RoundedCornerShape(5.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.primary
            )
        ) {
            Text(
                text = "Tekrar Dene",
                style = MaterialTheme.typography.bodyLarge,
                fontSize = 16.sp,
                color = Color.White
            )
        }
    }
}
