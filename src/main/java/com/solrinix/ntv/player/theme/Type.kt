/*
 * Defines the Exo font family in seven weights and a set of player text styles, exposed as
 * Composable extension properties on Material 3 Typography. Each getter builds a new TextStyle
 * from the shared fontFamily with a fixed weight and size. None of them reads the Typography
 * receiver, so the styles stay the same whatever theme typography is active. Most styles fix the
 * color to white, but two leave it unspecified so the caller supplies it.
 */
package com.solrinix.ntv.player.theme

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.solrinix.ntv.FontResources

/**
 * Each Font ties one resource to one weight, so a TextStyle's fontWeight picks the matching file;
 * for example, Medium selects exo_medium.
 */
val fontFamily = FontFamily(
    Font(
        resId = FontResources.exo_light,
        weight = FontWeight.Light
    ),
    Font(
        resId = FontResources.exo_regular,
        weight = FontWeight.Normal
    ),
    Font(
        resId = FontResources.exo_medium,
        weight = FontWeight.Medium
    ),
    Font(
        resId = FontResources.exo_semibold,
        weight = FontWeight.SemiBold
    ),
    Font(
        resId = FontResources.exo_bold,
        weight = FontWeight.Bold
    ),
    Font(
        resId = FontResources.exo_extrabold,
        weight = FontWeight.ExtraBold
    ),
    Font(
        resId = FontResources.exo_black,
        weight = FontWeight.Black
    )
)

val Typography.sliderLabel: TextStyle
    @Composable
    get() = TextStyle(
        fontFamily = fontFamily,
        color = Color.White,
        fontWeight = FontWeight.Medium,
        fontSize = 11.sp
    )

val Typography.playerDuration: TextStyle
    @Composable
    get() = TextStyle(
        fontFamily = fontFamily,
        color = Color.White,
        fontWeight = FontWeight.Normal,
        fontSize = 14.sp
    )

val Typography.playerTotalDuration: TextStyle
    @Composable
    get() = TextStyle(
        fontFamily = fontFamily,
        color = Color.White,
        fontWeight = FontWeight.SemiBold,
        fontSize = 14.sp
    )

/**
 * With Color.Unspecified, the color passed to Text or the surrounding content color decides how
 * this label is drawn.
 */
val Typography.playerSkipIntro: TextStyle
    @Composable
    get() = TextStyle(
        fontFamily = fontFamily,
        color = Color.Unspecified,
        fontWeight = FontWeight.Bold,
        fontSize = 16.sp
    )

val Typography.playerTitle: TextStyle
    @Composable
    get() = TextStyle(
        fontFamily = fontFamily,
        color = Color.White,
        fontWeight = FontWeight.Bold,
        fontSize = 16.sp
    )

val Typography.playerSubtitle: TextStyle
    @Composable
    get() = TextStyle(
        fontFamily = fontFamily,
        color = Color.White,
        fontWeight = FontWeight.Normal,
        fontSize = 14.sp
    )

/**
 * The tv variants are larger than the phone ones: titles use 18 sp against 16, and subtitles use
 * 15 sp against 14.
 */
val Typography.tvPlayerTitle: TextStyle
    @Composable
    get() = TextStyle(
        fontFamily = fontFamily,
        color = Color.White,
        fontWeight = FontWeight.Bold,
        fontSize = 18.sp
    )

val Typography.tvPlayerSubtitle: TextStyle
    @Composable
    get() = TextStyle(
        fontFamily = fontFamily,
        color = Color.White,
        fontWeight = FontWeight.SemiBold,
        fontSize = 15.sp
    )

/**
 * Like playerSkipIntro, this style has no fixed color, so the caller chooses it.
 */
val Typography.tvEpisodesSeasonTitle: TextStyle
    @Composable
    get() = TextStyle(
        fontFamily = fontFamily,
        color = Color.Unspecified,
        fontWeight = FontWeight.Bold,
        fontSize = 16.sp
    )
