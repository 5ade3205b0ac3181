/*
 * Draws the player's top overlay: a centered title with an optional subtitle, and a top-left
 * button that switches the activity between portrait and landscape. Inputs arrive as lambdas that
 * are read during composition, so the composable picks up their latest values each time it
 * recomposes. A click runs the caller's onFullscreenClick first and then requests the opposite
 * orientation, while the icon follows the current configuration.
 */
package com.solrinix.ntv.player.ui.components

import android.app.Activity
import android.content.pm.ActivityInfo
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.solrinix.ntv.AppResources
import com.solrinix.ntv.ui.theme.typography
import com.solrinix.ntv.player.theme.playerSubtitle
import com.solrinix.ntv.player.theme.playerTitle

@Composable
fun TopControl(
    modifier: Modifier = Modifier,
    title: () -> String,
    subtitle: () -> String = { "" },
    toggleControls: () -> Unit,
    isLive : () -> Boolean,
    description: () -> String = { "" },
    onFullscreenClick: () -> Unit = {},
    currentTime: () -> Long
){

    // Keyed on the lambda's current result, so the remembered value is recomputed whenever the
    // string changes and always equals the latest title.
    val title = remember(title()) { title() }
    val subtitle = remember(subtitle()) { subtitle() }
    val currentTime = remember(currentTime()) { currentTime() }
    val isLive = remember(isLive()) { isLive() }


    // If the context is not an Activity the cast yields null, and a click still runs
    // onFullscreenClick but skips the orientation request.
    val activity = LocalContext.current as? Activity
    val context = LocalContext.current
    val configuration = androidx.compose.ui.platform.LocalConfiguration.current
    // Read from LocalConfiguration, so after a rotation recomposition flips this flag, which swaps
    // both the icon and the orientation the next click requests.
    val isLandscape = configuration.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE
    val description = remember(description()) { description() }

    Box(
        contentAlignment = Alignment.TopStart,
        ){

        // Both children sit in one Box, so the centered title column and the button row overlap
        // rather than stack.
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = title,
                style = typography.playerTitle,
                modifier = Modifier.padding(bottom = 5.dp))
            if (subtitle.isNotEmpty()) {
                Text(text = subtitle,
                    style = typography.playerSubtitle)
            }
        }

        // The caller's modifier applies only to this row, not to the Box.
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ){
                IconButton (
                    onClick = remember(isLandscape, onFullscreenClick, activity) {
                        {
                            onFullscreenClick()
                            // Switch between portrait and landscape
                            activity?.requestedOrientation = if (isLandscape) {
                                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                            } else {
                                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                            }
                        }
                    },
                    modifier = Modifier
                        .padding(10.dp)
                        .size(30.dp)
                ){
                    // Shows ic_arrow_down in landscape and ic_fullscreen otherwise.
                    Icon(
                        painter = painterResource(if(isLandscape) AppResources.ic_arrow_down else AppResources.ic_fullscreen),
                        contentDescription = "fullscreen",
                        modifier = Modifier.fillMaxSize(),
                        tint = Color.White
                    )

                }
            }

        }

    }
}
