/*
 * Renders a bordered list of featured contents. An accent-coloured header shows the block's title,
 * or a fixed label when the title is null. Below it, each content item gets a numbered row with
 * its title and description, followed by a divider. Tapping a row passes the item's id to the
 * router to open that item's detail screen.
 */
package com.solrinix.ntv.screens.contentdetail.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.solrinix.ntv.data.remote.apimodel.content.ApiFeaturedContents
import com.solrinix.ntv.navigation.Router
import com.solrinix.ntv.ui.theme.contentSpot
import com.solrinix.ntv.ui.theme.contentSubTitle
import com.solrinix.ntv.ui.theme.contentTitle
import com.solrinix.ntv.ui.theme.typography
import palette.AccentColor
import palette.Colors

@Composable
fun FeaturedContentsBlock(featuredContents: ApiFeaturedContents, router: Router) {
    // The border wraps the header and all rows together, so the list reads as one framed block.
    Column(
        modifier = Modifier
            .border(1.dp, Colors.outline)
        ,verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The background comes before the padding in the modifier chain, so the accent colour also
        // fills the padded area around the header text.
        Text(text = featuredContents.title ?: "Öne Çıkanlar",
            modifier = Modifier
                .background(AccentColor)
                .padding(horizontal = 5.dp, vertical = 10.dp)
                .fillMaxWidth(),
            color = Color.White,
            style = typography.contentTitle
        )


        // Numbering comes from the list position, not from the item. The first item shows "1. ",
        // and the list order decides the numbers.
        featuredContents.contents.forEachIndexed { index, content ->
            Row(
                modifier = Modifier
                    .clickable() {
                        // If an item has no id, the click is silently ignored, but the row still
                        // looks and reacts as clickable.
                        content.id?.let { router.goContentDetail(it) }
                    }
                    .padding(horizontal = 10.dp, vertical = 5.dp)
                ,horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(text = "${index + 1}. ",
                    color = MaterialTheme.colorScheme.primary,
                    style = typography.contentSpot
                )
                Column(verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start) {
                    // A missing title or description falls back to an empty string instead of
                    // skipping the Text. The row keeps both lines even when one is empty.
                    Text(text = content?.title ?: "",
                        modifier = Modifier
                            .fillMaxWidth(),
                        color = AccentColor,
                        style = typography.contentSpot
                    )
                    Text(text = content?.description ?: "",
                        modifier = Modifier
                            .fillMaxWidth(),
                        color = MaterialTheme.colorScheme.primary,
                        style = typography.contentSubTitle
                    )
                }
            }
            // A divider follows every row, including the last one, so the list ends with a divider
            // just inside the border.
            HorizontalDivider()
        }
    }
}
