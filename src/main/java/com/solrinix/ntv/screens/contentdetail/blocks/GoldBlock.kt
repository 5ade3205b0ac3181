/*
 * Draws a market-data table for a currency widget block as a Compose column: one header row, then
 * one row for each entry in the block's market data. CurrencyType only picks the first header
 * title, and data rows look the same for gold and exchange. Each row splits its width 2:1:1:1
 * across name, sale price, change percentage and update time. The header uses the same weights and
 * padding, so the columns line up.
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

import com.solrinix.ntv.data.remote.apimodel.content.ApiCurrencyWidgetBlock
import com.solrinix.ntv.ui.theme.typography

import formatters.orEmpty
import palette.HeaderBackgroundColor
import palette.NegativeChangeColor
import palette.PositiveChangeColor
import com.solrinix.ntv.ui.theme.listItemLargeBold
import com.solrinix.ntv.ui.theme.listItemSmallBold
import formatting.formatDecimal
import app.util.format.formatTime

/**
 * Shows only the header when marketData is null or empty. A null entry still gets a row, with an
 * empty name and price and a change cell of "0 %".
 */
@Composable
fun CurrencyTable(data: ApiCurrencyWidgetBlock, currencyType: CurrencyType) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header padding (20dp horizontal, 10dp vertical) and the column weights must match
        // the data rows below. If either changes in only one place, the headers no longer sit over
        // their values.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(HeaderBackgroundColor)
                .padding(horizontal = 20.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(0.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Weight 2f against three columns of 1f gives the name column 2/5 of the width inside
            // the padding, and each other column 1/5.
            Text(
                modifier = Modifier.fillMaxWidth().weight(weight = 2f),
                text = if (currencyType == CurrencyType.EXCHANGE) "Döviz Cinsi" else "Altın Türü",
                color = Color.White,
                style = typography.listItemLargeBold
            )
            Text(
                modifier = Modifier.fillMaxWidth().weight(weight = 1f),
                text = "Satış",
                color = Color.White,
                textAlign = TextAlign.Center,
                style = typography.listItemLargeBold
            )
            Text(
                modifier = Modifier.fillMaxWidth().weight(weight = 1f),
                text = "Değişim",
                color = Color.White,
                textAlign = TextAlign.Center,
                style = typography.listItemLargeBold
            )
            Text(
                modifier = Modifier.fillMaxWidth().weight(weight = 1f),
                text = "Saat",
                color = Color.White,
                textAlign = TextAlign.End,
                style = typography.listItemLargeBold
            )
        }

        // Backgrounds alternate by position: index 0 gets tertiary, 1 secondary, 2 tertiary again.
        // So the stripes follow list order, not the entries themselves.
        data.marketData?.forEachIndexed { index, cur ->
            val backgroundColor = if (index % 2 == 0) MaterialTheme.colorScheme.tertiary else MaterialTheme.colorScheme.secondary
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(backgroundColor)
                    .padding(horizontal = 20.dp, vertical = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(0.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // A missing entry, symbol or name shows an empty cell. maxLines = 2 caps how tall
                // a long name can make the row.
                Text(
                    modifier = Modifier.fillMaxWidth().weight(weight = 2f),
                    text = cur?.symbol?.name ?: "",
                    color = MaterialTheme.colorScheme.primary,
                    maxLines = 2,
                    style = typography.listItemSmallBold
                )
                Text(
                    modifier = Modifier.fillMaxWidth().weight(weight = 1f),
                    text = cur?.last?.formatDecimal() ?: "",
                    color = MaterialTheme.colorScheme.primary,
                    textAlign = TextAlign.Center,
                    style = typography.listItemSmallBold
                )
                // The colour compares the same value that the text shows. Above zero it uses
                // PositiveChangeColor, below zero NegativeChangeColor, and exactly zero or a null
                // entry uses primary. For example, -0.4 is drawn in NegativeChangeColor, and " %"
                // is always added after the number.
                Text(
                    modifier = Modifier.fillMaxWidth().weight(weight = 1f),
                    text = "${cur?.changePercent?.orEmpty()?.formatDecimal() ?: "0"} %",
                    color = when {
                        (cur?.changePercent?.orEmpty() ?: 0.0) > 0 -> PositiveChangeColor
                        (cur?.changePercent?.orEmpty() ?: 0.0) < 0 -> NegativeChangeColor
                        else -> MaterialTheme.colorScheme.primary
                    },
                    textAlign = TextAlign.Center,
                    style = typography.listItemSmallBold
                )
                // End alignment puts the time against the right padding, under the header "Saat".
                // A missing entry or date is passed to formatTime as null.
                Text(
                    modifier = Modifier.fillMaxWidth().weight(weight = 1f),
                    text = formatTime(cur?.updateDate),
                    color = MaterialTheme.colorScheme.primary,
                    textAlign = TextAlign.End,
                    style = typography.listItemSmallBold
                )

            }
        }
    }
}

/** The market that a table lists; its column titles follow it. */
enum class CurrencyType { GOLD, EXCHANGE }
