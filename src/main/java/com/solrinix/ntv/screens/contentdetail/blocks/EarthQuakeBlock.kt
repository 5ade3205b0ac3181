/*
 * Renders earthquake widget data as a table: a fixed header row, then one row for each entry in
 * the widget's items. Every row gives its three cells the same weights as the header, so the
 * columns line up. Dates arrive as UTC timestamps and are shown in the device's time zone. If the
 * first timestamp pattern fails, a second one is tried.
 */
package com.solrinix.ntv.screens.contentdetail.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.solrinix.ntv.data.remote.apimodel.content.ApiEarthQuakeWidget
import com.solrinix.ntv.ui.theme.listItemLargeBold
import com.solrinix.ntv.ui.theme.typography

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import palette.HeaderBackgroundColor

/**
 * Draws nothing below the header when data.items is null. A null item still gets a row, with all
 * of its cells empty.
 */
@Composable
fun EarthQuakeBlock(
    data: ApiEarthQuakeWidget
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(HeaderBackgroundColor)
                .padding(horizontal = 20.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(0.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The weights 2, 1 and 1.2 add up to 4.2, so the location column gets about 48% of the
            // row width and magnitude gets about 24%.
            Text(
                modifier = Modifier.weight(2f),
                text = "Yer",
                style = typography.listItemLargeBold,
                color = Color.White
            )
            Text(
                modifier = Modifier.weight(1f),
                text = "Büyüklük",
                style = typography.listItemLargeBold,
                color = Color.White,
                textAlign = TextAlign.Center
            )
            Text(
                modifier = Modifier.weight(1.2f),
                text = "Tarih",
                style = typography.listItemLargeBold,
                color = Color.White,
                textAlign = TextAlign.Center
            )
        }
        // The even or odd index alternates the row colours: index 0 uses tertiary, index 1 uses
        // secondary, and so on.
        data.items?.forEachIndexed { index, item ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        if (index % 2 == 0) MaterialTheme.colorScheme.tertiary
                        else MaterialTheme.colorScheme.secondary
                    )
                    .padding(horizontal = 20.dp, vertical = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(0.dp),
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    modifier = Modifier.weight(2f),
                    text = item?.location ?: "",
                    style = typography.listItemLargeBold,
                    color = MaterialTheme.colorScheme.primary,
                )

                // The magnitude is shown through toString with no rounding applied.
                Text(
                    modifier = Modifier.weight(1f),
                    text = item?.magnitude?.toString() ?: "",
                    style = typography.listItemLargeBold,
                    color = MaterialTheme.colorScheme.primary,
                    textAlign = TextAlign.Center
                )

                // Stays empty when the date is null or cannot be parsed by either pattern.
                var dateText = ""
                item?.date?.let { dateStr ->
                    try {
                        // The quoted Z is matched only as a literal character, not as a zone,
                        // which is why the time zone is set explicitly on the next line.
                        val inputFormat =
                            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale("TR"))
                        inputFormat.timeZone = TimeZone.getTimeZone("GMT")
                        // If the string has no fractional seconds, parsing fails at the expected
                        // dot and throws, which sends control to the fallback.
                        val date = inputFormat.parse(dateStr)

                        val outputFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale("TR"))
                        // Converts the parsed UTC instant into the device's default zone for
                        // display.
                        outputFormat.timeZone = TimeZone.getDefault()
                        date?.let { dateText = outputFormat.format(it) }
                    } catch (e: Exception) {
                        // The fallback repeats the same steps with a pattern that has no
                        // milliseconds, for timestamps that carry only whole seconds.
                        try {
                            val inputFormat =
                                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale("TR"))
                            inputFormat.timeZone = TimeZone.getTimeZone("GMT")
                            val date = inputFormat.parse(dateStr)

                            val outputFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale("TR"))
                            outputFormat.timeZone = TimeZone.getDefault()
                            date?.let { dateText = outputFormat.format(it) }
                        } catch (e: Exception) {
                            // Unparseable date: the cell stays empty
                        }
                    }
                }

                // Uses the same 1.2 weight as the date header cell, so the date column stays
                // aligned with its header.
                Text(
                    modifier = Modifier.weight(1.2f),
                    text = dateText,
                    style = typography.listItemLargeBold,
                    color = MaterialTheme.colorScheme.primary,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
