@file:Suppress("unused")

package com.solrinix.ntv.screens.home.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.solrinix.ntv.AppResources
import theme.nLifeBG
import theme.sporSkorBG
import dimens.Dimens

/**
 * These are object vals, so each tile lambda is built once and can be handed to a lazy list as
 * item content.
 */
object HomeUIKt {
    /**
     * The first padding sits outside the background and leaves a 10dp gap around the tile. The
     * Dimens.spacing after the background insets the logo inside the coloured area, so swapping them
     * moves the colour.
     */
    val nLifeTileLambda: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp)
                .background(nLifeBG)
                .padding(Dimens.spacing)
        ) {
            // Only the height is fixed at 20dp; the width follows the painter's own aspect ratio.
            Image(
                painter = painterResource(AppResources.ic_nlife),
                contentDescription = "N-Life",
                modifier = Modifier.height(20.dp)
            )
        }
    }

    val sporSkorTileLambda: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp)
                .background(sporSkorBG)
                .padding(Dimens.spacing)
        ) {
            Image(
                painter = painterResource(AppResources.ic_sporskor),
                contentDescription = "SporSkor",
                modifier = Modifier.height(20.dp)
            )
        }
    }

    /**
     * Same layout and content as nLifeTileLambda.
     */
    val nLifeTileAltLambda: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp)
                .background(nLifeBG)
                .padding(Dimens.spacing)
        ) {
            Image(
                painter = painterResource(AppResources.ic_nlife),
                contentDescription = "N-Life",
                modifier = Modifier.height(20.dp)
            )
        }
    }

    /**
     * Same layout and content as sporSkorTileLambda.
     */
    val sporSkorTileAltLambda: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp)
                .background(sporSkorBG)
                .padding(Dimens.spacing)
        ) {
            Image(
                painter = painterResource(AppResources.ic_sporskor),
                contentDescription = "SporSkor",
                modifier = Modifier.height(20.dp)
            )
        }
    }
}
