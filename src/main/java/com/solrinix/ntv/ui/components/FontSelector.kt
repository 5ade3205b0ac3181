/*
 * A pill-shaped font-size picker: four labels over a slider that runs from 0.75 to 1.5 and snaps
 * to 0.75, 1.0, 1.25 and 1.5, so the labels read from left to right as those four scales.
 * FontSelector copies the incoming scale into local state once, updates that state on every drag
 * and reports to the caller only when the drag ends. SliderTrack is a separate track composable
 * with the same single-colour look, and FontSelector builds its own track inline rather than
 * calling it. The preview shows the picker at 1.0 in night mode.
 */
package com.solrinix.ntv.ui.components

import androidx.compose.foundation.layout.height
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import colors.AppColors
import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpSize
import com.solrinix.ntv.ui.theme.typography
import com.solrinix.ntv.ui.theme.fontSizeSelector

/**
 * Every track and tick colour is the same AppColors.primary, so the selected and unselected
 * parts of the track look identical.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SliderTrack(sliderState: SliderState) {
    // drawStopIndicator = null removes the dot at the track's end, and a zero gap lets the 2dp
    // line run straight under the thumb.
    SliderDefaults.Track(
        modifier = Modifier.height(2.dp),
        sliderState = sliderState,
        colors = SliderDefaults.colors(
            thumbColor = AppColors.primary,
            activeTrackColor = AppColors.primary,
            activeTickColor = AppColors.primary,
            inactiveTrackColor = AppColors.primary,
            inactiveTickColor = AppColors.primary
        ),
        drawStopIndicator = null,
        thumbTrackGapSize = 0.dp,
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FontSelector(fontScale: Float, onFontScaleChange: (Float) -> Unit) {

    // remember has no key, so fontScale seeds the slider only on the first composition, and a
    // later change to fontScale from the caller does not move the thumb.
    var sliderValue by remember { mutableFloatStateOf(fontScale) }

    // Modifier order matters here: the outer padding leaves a margin outside the shadow, shadow
    // and background share the 30dp rounded shape, the inner padding insets the content, and the
    // empty clickable makes the whole pill a tap target that does nothing.
    Column(
        modifier = Modifier
            .padding(horizontal = 15.dp, vertical = 5.dp)
            .shadow(elevation = 2.dp, shape = RoundedCornerShape(30.dp))
            .background(AppColors.surface, RoundedCornerShape(30.dp))
            .height(50.dp)
            .fillMaxWidth()
            .padding(vertical = 0.dp, horizontal = 10.dp)
            .clickable { }, verticalArrangement = Arrangement.SpaceAround,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Each label gets a quarter of the row, while the stops sit at a third of the track apart,
        // so the 20dp end padding on Normal moves its centre 10dp left and the start padding on
        // Büyük moves its centre 10dp right, nearer the 1.0 and 1.25 stops; on a 300dp row,
        // Normal's centre moves from 112.5dp to 102.5dp, close to the 100dp stop.
        Row(
            horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 0.dp, horizontal = 5.dp)
                .offset(0.dp, 5.dp)
        ) {
            // Küçük keeps the default start alignment and Çok Büyük is right-aligned, so the two
            // outer labels line up with the 0.75 and 1.5 ends.
            Text(
                text = "Küçük",
                color = AppColors.primary,
                modifier = Modifier.weight(1f),
                style = typography.fontSizeSelector
            )

            Text(
                text = "Normal",
                color = AppColors.primary,
                modifier = Modifier.weight(1f).padding(end = 20.dp),
                textAlign = TextAlign.Center,
                style = typography.fontSizeSelector
            )
            Text(
                text = "Büyük",
                color = AppColors.primary,
                modifier = Modifier.weight(1f).padding(start = 20.dp),
                textAlign = TextAlign.Center,
                style = typography.fontSizeSelector
            )
            Text(
                text = "Çok Büyük",
                color = AppColors.primary,
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Right,
                style = typography.fontSizeSelector
            )
        }

        // The same source goes to both the Slider and the Thumb, so the thumb sees the slider's
        // presses and drags as its own interactions.
        val interactionSource = remember { MutableInteractionSource() }

        // With steps = 2 there are two stops between the ends, 0.25 apart: (1.5 − 0.75) / 3.
        // onFontScaleChange fires once on release, not on every drag update.
        Slider(
            valueRange = 0.75f..1.5f,
            value = sliderValue,
            onValueChange = { sliderValue = it },
            steps = 2,
            modifier = Modifier.height(20.dp),
            onValueChangeFinished = { onFontScaleChange(sliderValue) },
            interactionSource = interactionSource,
            thumb = {
                SliderDefaults.Thumb(
                    modifier = Modifier.requiredSize(15.dp),
                    colors = SliderDefaults.colors(AppColors.primary),
                    interactionSource = interactionSource,
                    thumbSize = DpSize(15.dp, 15.dp)
                )
            },
            track = {
                SliderDefaults.Track(
                    colors = SliderDefaults.colors(
                        AppColors.primary,
                        AppColors.primary,
                        AppColors.primary,
                        AppColors.primary
                    ),
                    sliderState = it,
                    thumbTrackGapSize = 0.dp,
                )
            },
            colors = SliderDefaults.colors(
                AppColors.primary,
                AppColors.primary,
                AppColors.primary,
                AppColors.primary
            )
        )
    }
}

/**
 * Runs with 1f, the second stop, so the preview opens on Normal.
 */
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun FontSelector_Preview() {
    FontSelector(1f, onFontScaleChange = {})
}
