/*
 * Draws a pill-shaped row of text options in which the selected index gets the accent background
 * and white text, and the others get the tertiary background and primary text. The selection is
 * kept in local state, seeded from initialOption by a LaunchedEffect, and changed by a tap, which
 * also reports the tapped index to onSelectionChange.
 */
package com.solrinix.ntv.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.solrinix.ntv.ui.theme.settingsItem
import palette.AccentColor
import com.solrinix.ntv.ui.theme.typography

@Composable
fun TriStateToggle(
    states: List<String>,
    initialOption: Int,
    onSelectionChange: (Int) -> Unit
) {
    // This starts at 0 and the effect below then overwrites it, so with initialOption 2, option 0
    // can show as selected for the first frame.
    var selectedOption by remember {
        mutableIntStateOf(0)
    }

    // Keyed on initialOption, so a new value from the caller resets the selection, while
    // recomposing with the same value keeps the tapped choice.
    LaunchedEffect(initialOption) {
        selectedOption = initialOption
    }
    Surface(
        modifier = Modifier.wrapContentSize(),
        shape =  RoundedCornerShape(50)
    ) {
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(50))
            .background(MaterialTheme.colorScheme.tertiary),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,

    ) {
        // An index outside the list, such as -1 or states.size, highlights no option.
        states.forEachIndexed { index, option ->
            val textColor = if (index == selectedOption) Color.White else MaterialTheme.colorScheme.primary
            Text(
                text = option,
                style = typography.settingsItem,
                modifier = Modifier
                    .clip(RoundedCornerShape(50))
                    .clickable {
                        // Setting local state first moves the highlight at once, whether or not
                        // the caller passes the new index back.
                        selectedOption = index
                        onSelectionChange(index)
                    }
                    .background(
                        if (index == selectedOption) AccentColor else MaterialTheme.colorScheme.tertiary
                    )
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                color = textColor,
            )
        }
    }
    }
}
