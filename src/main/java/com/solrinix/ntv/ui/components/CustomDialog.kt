/*
 * Draws a confirmation card with a title, a divider, a message and a row of buttons. Each button
 * first writes false into the shared openDialogCustom state and then passes its choice to onClick:
 * true for confirm, false for cancel. The card only writes that state and never reads it, so the
 * caller must check it to stop showing the dialog.
 */
package com.solrinix.ntv.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.solrinix.ntv.ui.theme.sponsorName
import com.solrinix.ntv.ui.theme.sponsorTitle
import com.solrinix.ntv.ui.theme.typography
import palette.AccentColor

/**
 * Null title, text or button labels are drawn as empty strings. The caller's modifier goes to the
 * inner Column, not to the Card, so it sits inside the card's padding and elevation.
 */
@Composable
fun CustomDialog(
    modifier: Modifier = Modifier,
    openDialogCustom: MutableState<Boolean>,
    title: String?,
    text: String?,
    confirmText: String? = "Evet",
    cancelText: String? = "Hayır",
    showConfirm: Boolean? = false,
    confirmSelected: Boolean = false,
    onClick: (Boolean) -> Unit
) {

    Card(
        shape = RoundedCornerShape(10.dp),
        modifier = Modifier
            .padding(
                start = 10.dp,
                top = 5.dp,
                end = 10.dp,
                bottom = 10.dp
            ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 8.dp
        )
    ) {
        // The theme background is painted here, inside the caller's modifier, so a modifier with
        // padding leaves that padding without this background.
        Column(
            modifier = modifier
                .background(MaterialTheme.colorScheme.background)
        ) {

            Column(
                modifier = Modifier.padding(vertical = 16.dp)
            ) {
                // The title stops at two lines and ends with an ellipsis, while the message below
                // has no line limit.
                Text(
                    text = title ?: "",
                    style = typography.sponsorName,
                    textAlign = TextAlign.Center,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier
                        .padding(
                            top = 5.dp,
                            bottom = 5.dp
                        )
                        .fillMaxWidth()
                )

                // The divider's color comes from its background modifier at half a dp tall.
                HorizontalDivider(
                    modifier = Modifier
                        .height(0.5.dp)
                        .fillMaxWidth()
                        .background(MaterialTheme.colorScheme.tertiary)
                )

                Text(
                    text = text ?: "",
                    style = typography.sponsorTitle,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .padding(
                            start = 25.dp,
                            end = 25.dp,
                            top = 10.dp
                        )
                        .fillMaxWidth()
                )
            }

            // Both buttons use weight(1f), so they split the row evenly and leave SpaceAround no
            // free space. When only the confirm button is shown, it fills the whole width.
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.SpaceAround,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = 10.dp
                    )
                    .background(Color.Black)
            ) {

                // The cancel button is shown only when showConfirm is exactly false. A value of
                // true or null hides it, because null == false is false, which leaves a single
                // confirm button.
                if (showConfirm == false) {
                    // Closing the state before calling onClick means the callback already sees
                    // openDialogCustom.value as false.
                    TextButton(
                        onClick = {
                            openDialogCustom.value = false
                            onClick(false)
                        },
                        modifier = Modifier
                            .weight(1f)
                            .background(MaterialTheme.colorScheme.tertiary)
                    ) {
                        // confirmSelected changes only this label's color: primary when true,
                        // AccentColor otherwise. It has no effect when the cancel button is
                        // hidden.
                        Text(
                            text = cancelText ?: "",
                            fontWeight = FontWeight.Bold,
                            color = if (confirmSelected) {
                                MaterialTheme.colorScheme.primary
                            } else {
                                AccentColor
                            },
                            modifier = Modifier.padding(
                                top = 5.dp,
                                bottom = 5.dp
                            )
                        )
                    }
                }

                // The confirm button is always drawn whatever the flags are, and it reports true
                // to onClick after closing the state.
                TextButton(
                    onClick = {
                        openDialogCustom.value = false
                        onClick(true)
                    },
                    modifier = Modifier
                        .weight(1f)
                        .background(AccentColor)
                ) {
                    Text(
                        text = confirmText ?: "",
                        fontWeight = FontWeight.ExtraBold,
                        color = Color.White,
                        modifier = Modifier.padding(
                            top = 5.dp,
                            bottom = 5.dp
                        )
                    )
                }
            }
        }
    }
}
