/*
 * A seek slider with a time label floating above its thumb. SliderWithLabel turns value into a
 * 0..1 fraction of valueRange, scales the room left beside the label by it, and formats value as a
 * time. SliderLabel then draws a spacer of that width followed by the label, which animates in and
 * out. A Material3 Slider sits below, with a white 20 dp thumb and a 10 dp track. isSeeking
 * decides whether the label text shows, while visible only decides the "+" suffix.
 */
package com.solrinix.ntv.player.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.media3.common.util.Util
import com.solrinix.ntv.player.theme.sliderLabel
import com.solrinix.ntv.ui.theme.typography
import colors.ImageOverlayColor
import java.util.Formatter

/**
 * Lays the label out left to right, with a spacer as wide as width and then the text. Only the
 * text appears and disappears; the spacer's width follows every change of width.
 */
@ExperimentalAnimationApi
@Composable
fun SliderLabel(
    label: String,
    width: Dp,
    modifier: Modifier = Modifier,
    visible: Boolean
) {
    // Start arrangement and top alignment pin the spacer to the left edge, so width is measured
    // from the slider's start.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // This empty Box acts as a spacer, pushing the label right by width so it follows the
        // thumb.
        Box(
            modifier = Modifier.width(width)
        )
        // The scale and fade animations run together, and they run only when visible flips, not
        // when the label text or width changes.
        AnimatedVisibility(visible = visible,
            enter = scaleIn() + fadeIn(),
            exit = scaleOut() + fadeOut()) {
            // Height is capped at 20.dp so the label stays inside the space reserved above the
            // track.
            Text(
                modifier = Modifier
                    .background(
                        ImageOverlayColor,
                        shape = RoundedCornerShape(4.dp)
                    )
                    .padding(horizontal = 4.dp, vertical = 3.dp)
                    .heightIn(max = 20.dp),
                text = label,
                style = typography.sliderLabel,
                textAlign = TextAlign.Center,
            )
        }

    }
}


/**
 * Value and valueRange are read as milliseconds by the time formatter. The caller's modifier,
 * colors and onValueChangeFinished go to the Slider, whose track drops the stop dot and the gap
 * around the thumb. The thumb's 20 dp size is the 20 dp reserved beside the label.
 */
@ExperimentalAnimationApi
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SliderWithLabel(
    modifier: Modifier = Modifier,
    value: Float,
    valueRange: ClosedFloatingPointRange<Float>,
    visible: Boolean,
    onValueChange: (Float) -> Unit,
    onValueChangeFinished: (() -> Unit)? = null,
    labelWidth: Dp = 50.dp,
    colors: SliderColors = SliderDefaults.colors(),
    isSeeking: MutableState<Boolean>
) {
    // The same source is shared by Slider and Thumb so the thumb reacts to presses and drags on
    // the slider.
    val interactionSource = remember { MutableInteractionSource() }

    // The Column takes a bare Modifier, so the caller's modifier reaches only the Slider and not
    // the label row.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // BoxWithConstraints exposes maxWidth, the width the parent allows, which fixes how far
        // the label may travel.
        BoxWithConstraints(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Width available for moving the label along with the thumb
            val startPadding = maxWidth - (20.dp+labelWidth+8.dp)

            // Maps value to a 0..1 position along the range, and yields 0 when the range is empty
            // to avoid dividing by zero. Value is clamped first, so out-of-range values pin to
            // either end; for example, 25 in 0..100 gives 0.25.
            val fraction = if (valueRange.endInclusive - valueRange.start == 0f) 0f
            else (value.coerceIn(valueRange.start, valueRange.endInclusive) - valueRange.start) / (valueRange.endInclusive - valueRange.start)

            // For example, with maxWidth 300.dp and labelWidth 50.dp, startPadding is 222.dp, and
            // a fraction of 0.25 shifts the label 55.5.dp.
            val pxOffset = (startPadding* fraction.coerceIn(0f, 1f))

            // The "+" suffix appears only while visible is false and value is at or past the range
            // end.
            val label = if (!visible && (value >= valueRange.endInclusive)) {
                // Media3 rounds to whole seconds and shows minutes and seconds, adding hours only
                // when there are any. For example, 125000 gives 02:05 and 3725000 gives 1:02:05.
                // toLong first drops any fraction of a millisecond.
                Util.getStringForTime(StringBuilder(), Formatter(), value.toLong()) + "+"
            } else {
                // A fresh Formatter is made on every call, so no earlier text is left in its
                // buffer.
                Util.getStringForTime(StringBuilder(), Formatter(), value.toLong())
            }

            // No label is composed while value sits at or below the range start.
            if (value > valueRange.start)  {
                // The spacer gets pxOffset, so the label moves with the thumb, and the text shows
                // only while isSeeking holds true.
                SliderLabel(
                    label = label,
                    width = pxOffset,
                    modifier = Modifier
                        .padding(start = pxOffset)
                        .width(labelWidth),
                    visible = isSeeking.value
                )
            }

        }
        // The Slider sits below the label row in the Column, so the label floats above the track.
        Slider(
            value = value,
            onValueChange = { onValueChange(it) },
            modifier = modifier,
            onValueChangeFinished = onValueChangeFinished,
            colors = colors,
            interactionSource = interactionSource,
            thumb = {
                SliderDefaults.Thumb(
                    interactionSource = interactionSource,
                    modifier = Modifier,
                    colors = SliderDefaults.colors(
                        thumbColor = Color.White
                    ),
                    thumbSize = DpSize(20.dp, 20.dp)
                )
            },
            track = { sliderState ->
                SliderDefaults.Track(
                    sliderState = sliderState,
                    modifier = Modifier.height(10.dp),
                    colors = colors,
                    drawStopIndicator = null,
                    thumbTrackGapSize = 0.dp
                )
            },
            valueRange = valueRange,
        )
    }
}
