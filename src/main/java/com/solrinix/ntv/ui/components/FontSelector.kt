package com.solrinix.ntv.ui.components

import androidx.compose.foundation.layout.height
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import colors.SliderColor

/**
 * Every track and tick colour is the same SliderColor, so the selected and unselected parts of the
 * track look identical.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SliderTrack(sliderState: SliderState) {
    // With no stop indicator and no gap around the thumb, the 2 dp track is drawn as one unbroken
    // line.
    SliderDefaults.Track(
        modifier = Modifier.height(2.dp),
        sliderState = sliderState,
        colors = SliderDefaults.colors(
            thumbColor = SliderColor,
            activeTrackColor = SliderColor,
            activeTickColor = SliderColor,
            inactiveTrackColor = SliderColor,
            inactiveTickColor = SliderColor
        ),
        drawStopIndicator = null,
        thumbTrackGapSize = 0.dp,
    )
}
