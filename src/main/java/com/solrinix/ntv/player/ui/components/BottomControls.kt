/*
 * Draws the player's bottom bar. A disabled slider shows the buffered percentage, and the seek
 * slider sits on top of it. Below them, a row shows the elapsed time against the total time. Each
 * value is read through a getter lambda and cached with remember, keyed on that getter's current
 * result, so a changed value replaces the cached one. While the user drags, the seek slider shows
 * a local drag value instead of the playback position, and the final value is reported when the
 * drag ends.
 */
package com.solrinix.ntv.player.ui.components

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.media3.common.util.Util
import com.solrinix.ntv.player.api.model.VideoInfo
import com.solrinix.ntv.player.theme.playerDuration
import com.solrinix.ntv.player.theme.playerTotalDuration
import com.solrinix.ntv.ui.theme.typography
import palette.AccentColor
import java.util.Formatter

/**
 * The callback order matters to callers. isSeeking(true) and onSeekFinished fire on every drag
 * step. On release, isSeeking(false), onSeekFinished and then onSeekChanged each receive the last
 * drag value.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun BottomControls(
    modifier: Modifier = Modifier,
    info: VideoInfo? = null,
    totalDuration: () -> Long,
    currentTime: () -> Long,
    bufferedPercentage: () -> Int,
    onSeekFinished: (Float) -> Unit = {},
    onSeekChanged: (Float) -> Unit,
    isSeeking: (Boolean) -> Unit = {},
    playbackState: () -> Int
) {
    // Keying remember on the getter's own result means the cached value always equals the latest
    // reading. For example, a total of 0 before the media is ready hides the seek bar until a
    // positive duration arrives.
    val total = remember(totalDuration()) { totalDuration() }
    val orientation = LocalConfiguration.current.orientation
    val position = remember(currentTime()) { currentTime() }
    val state = remember(playbackState()) { playbackState() }
    val buffered = remember(bufferedPercentage()) { bufferedPercentage() }
    // isSliding is kept as a MutableState object rather than a delegated var so that the same
    // state can be handed to SliderWithLabel as isSeeking.
    val isSliding = remember { mutableStateOf(false) }
    // sliderValue holds the latest drag position. Its initial 0 is never shown, because it is only
    // displayed while isSliding is true.
    var sliderValue by remember { mutableStateOf(0f) }

    Column(modifier = modifier.statusBarsPadding(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        LocalContext.current
        // Both sliders share this Box at the same 20dp height, so the buffered track is drawn
        // directly under the seek track.
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            // Buffered amount, drawn as a disabled slider underneath the seek bar
            Slider(
                value = buffered.toFloat(),
                onValueChange = {},
                modifier = Modifier.align(Alignment.BottomCenter).height(20.dp),
                enabled = false,
                valueRange = 0f..100f,
                colors = SliderDefaults.colors(
                    inactiveTrackColor = AccentColor,
                    disabledThumbColor = Color.Transparent
                )
            )
            // The seek bar is skipped while total is not positive, which also avoids building an
            // empty 0..0 range.
            if (total > 0) {
                // During a drag, incoming position updates are ignored so the thumb stays put. For
                // example, if the user drags to 30000 while playback is at 12000, the thumb stays
                // at 30000 until release.
                val finalPos = if (isSliding.value) sliderValue else position.toFloat()
                SliderWithLabel(
                    modifier = Modifier.fillMaxWidth().height(20.dp),
                    value = finalPos,
                    valueRange = 0f..total.toFloat(),
                    visible = true,
                    onValueChange = {
                        sliderValue = it
                        isSliding.value = true
                        isSeeking(true)
                        onSeekFinished(it)
                    },
                    onValueChangeFinished = {
                        isSliding.value = false
                        isSeeking(false)
                        onSeekFinished(sliderValue)
                        onSeekChanged(sliderValue)
                    },
                    colors = SliderDefaults.colors(
                        thumbColor = AccentColor,
                        activeTrackColor = AccentColor,
                        activeTickColor = AccentColor,
                        inactiveTrackColor = Color.White.copy(alpha = 0.4f)
                    ),
                    isSeeking = isSliding
                )
            }
        }

        // The negative y offset pulls the time row up toward the slider.
        Row(modifier = Modifier
            .fillMaxWidth().offset(y = (-10).dp)
            .padding(start = 10.dp, top = 10.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {

            Row(
                modifier = Modifier
                    .padding(top = 5.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                    // getStringForTime formats milliseconds as minutes and seconds, adding hours
                    // when needed; for example, 75000 becomes 01:15. The text follows the playback
                    // position, not the drag value.
                    Text(text = Util.getStringForTime(StringBuilder(), Formatter(), position), style = typography.playerDuration)
                    Text(text = " / " + Util.getStringForTime(StringBuilder(), Formatter(), total), style = typography.playerTotalDuration)
            }
        }
    }
}
