/*
 * Builds the app's Compose text styles: a font family made from seven weighted font resources, a
 * Material Typography that sets only bodyLarge, and many extension properties on Typography that
 * each build a new TextStyle when read. The getters never use their receiver, so reading one from
 * any Typography instance, such as MaterialTheme.typography, gives the same style. Most sizes are
 * fixed sp values, but nine styles multiply their base size by fontScale. fontScale reads the
 * shared fontScaleState, so writing that state resizes those nine styles wherever a composition
 * read them. Because the getters are @Composable, they can only be read from composable code.
 */
package com.solrinix.ntv.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.solrinix.ntv.FontResources

// Scale factor applied to the scalable content and survey text styles
val fontScaleState: MutableState<Float> = mutableStateOf(1f)

/**
 * Each Font entry ties one weight to one resource, so a style asking for FontWeight.SemiBold draws
 * with exo_semibold; weights not listed here, such as Thin, are left to Compose's own weight
 * matching among these seven.
 */
val fontFamily = FontFamily(
    Font(FontResources.exo_light, FontWeight.Light),
    Font(FontResources.exo_regular, FontWeight.Normal),
    Font(FontResources.exo_medium, FontWeight.Medium),
    Font(FontResources.exo_semibold, FontWeight.SemiBold),
    Font(FontResources.exo_bold, FontWeight.Bold),
    Font(FontResources.exo_extrabold, FontWeight.ExtraBold),
    Font(FontResources.exo_black, FontWeight.Black)
)

// Set of Material typography styles to start with
val typography = Typography(
    bodyLarge = TextStyle(
        fontFamily = FontFamily.Default,
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        lineHeight = 24.sp,
        letterSpacing = 0.5.sp
    )
)

/**
 * Reads fontScaleState.value on every access instead of keeping a copy. When a composable getter
 * below calls this during composition, the state read is tracked, so writing a new value
 * invalidates that composition. At the default 1f, every scaled size equals its base size.
 */
val Typography.fontScale: Float
    get() = fontScaleState.value

// Default Settings Title
val Typography.settingsTitle: TextStyle
    /**
     * Only size, weight and family are set; color, line height and the other attributes stay
     * unspecified unless the caller merges them in.
     */
    @Composable get() = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = fontFamily
    )

// Default Settings Item
val Typography.settingsItem: TextStyle
    @Composable get() = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily
    )

// Default Search
val Typography.search: TextStyle
    /**
     * A new TextStyle is created on every read with nothing cached, so callers that compare styles
     * get equal values rather than the same instance.
     */
    @Composable get() = TextStyle(
        fontSize = 12.sp,
        fontFamily = fontFamily,
        fontWeight = FontWeight.Normal
    )

/**
 * 12sp Bold, the same values as badgeText, contentFollowText and listItemSmallBold; each is its
 * own getter, so editing one leaves the others unchanged.
 */
val Typography.followButtonText: TextStyle
    @Composable get() = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = fontFamily
    )

// Default Menu Main Item Text
val Typography.menuMainItem: TextStyle
    @Composable get() = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = fontFamily
    )

// Default Menu Sub Item Text
val Typography.menuSubItem: TextStyle
    @Composable get() = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = fontFamily
    )

// Default Badge Text
val Typography.badgeText: TextStyle
    @Composable get() = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = fontFamily
    )

// Default Tab Text
val Typography.tabTitle: TextStyle
    @Composable get() = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = fontFamily
    )

// Default Content Follow Text
val Typography.contentFollowText: TextStyle
    @Composable get() = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = fontFamily
    )

// Default Bottom Menu Text
val Typography.bottomMenu: TextStyle
    /**
     * 10sp, the smallest size here, shared with contentFollowSubText, listItemCategory and
     * liveBlogDate.
     */
    @Composable get() = TextStyle(
        fontSize = 10.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = fontFamily
    )

// Default Bottom News Menu Text
val Typography.bottomNewsMenu: TextStyle
    @Composable get() = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = fontFamily
    )

// Default Content Follow Sub Text
val Typography.contentFollowSubText: TextStyle
    @Composable get() = TextStyle(
        fontSize = 10.sp,
        fontFamily = fontFamily,
        fontWeight = FontWeight.Normal
    )

// Default Follow Text
val Typography.followText: TextStyle
    @Composable get() = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = fontFamily
    )

// Default Favorite Follow Text
val Typography.favoriteFollowText: TextStyle
    @Composable get() = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = fontFamily
    )

// Default Favorite SubTitle Text
val Typography.favoriteSubTitle: TextStyle
    @Composable get() = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily
    )

// Default HeroTitle Text
val Typography.heroTitle: TextStyle
    /**
     * At 34sp this is the largest style, and it stays fixed whatever fontScaleState holds.
     */
    @Composable get() = TextStyle(
        fontSize = 34.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = fontFamily
    )

// Default Menu Para Widget Title Text
val Typography.menuParaWidgetTitle: TextStyle
    @Composable get() = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = fontFamily
    )

// Default Menu Para Widget Change Text
val Typography.menuParaWidgetChange: TextStyle
    @Composable get() = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily
    )

/**
 * Differs from menuWeatherMinTemp in both size and weight: 22sp Bold here against 14sp SemiBold
 * there.
 */
val Typography.menuWeatherMaxTemp: TextStyle
    @Composable get() = TextStyle(
        fontSize = 22.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = fontFamily
    )

val Typography.menuWeatherMinTemp: TextStyle
    @Composable get() = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = fontFamily
    )

/**
 * Same size, weight and family as settingsTitle, but defined separately.
 */
val Typography.title: TextStyle
    @Composable get() = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = fontFamily
    )

// Default Content Title Text
val Typography.contentTitle: TextStyle
    /**
     * Scaled by fontScale. With fontScaleState at 1.25f, 22.sp * 1.25 gives 27.5sp, and at the
     * default 1f it stays 22sp. The product is recomputed on each read, so it follows the current
     * state value.
     */
    @Composable get() = TextStyle(
        fontSize = 22.sp * fontScale,
        fontWeight = FontWeight.Bold,
        fontFamily = fontFamily
    )

/**
 * Fixed at 16sp, unlike contentText, which starts at 16sp but changes with fontScale.
 */
val Typography.listItemXLargeBold: TextStyle
    @Composable get() = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = fontFamily
    )

/**
 * Scaled, from a 14sp base: at fontScale 0.85f this gives 11.9sp.
 */
val Typography.contentSubTitle: TextStyle
    @Composable get() = TextStyle(
        fontSize = 14.sp * fontScale,
        fontWeight = FontWeight.Bold,
        fontFamily = fontFamily
    )

// Default Content Text
val Typography.contentText: TextStyle
    /**
     * Scaled, from a 16sp base: at fontScale 1.25f this gives 20sp.
     */
    @Composable get() = TextStyle(
        fontSize = 16.sp * fontScale,
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily
    )

val Typography.listItemCategory: TextStyle
    @Composable get() = TextStyle(
        fontSize = 10.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = fontFamily
    )

// Default ListItem Large Text
val Typography.listItemLarge: TextStyle
    @Composable get() = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = fontFamily
    )

// Default ListItem Large Bold Text
val Typography.listItemLargeBold: TextStyle
    @Composable get() = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = fontFamily
    )

// Default ListItem Small Text
val Typography.listItemSmall: TextStyle
    @Composable get() = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = fontFamily
    )

// Default ListItem Small Bold Text
val Typography.listItemSmallBold: TextStyle
    @Composable get() = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = fontFamily
    )

/**
 * Shares SemiBold with listCategoryWidget but is 14sp against that style's 20sp.
 */
val Typography.listCategoryWidgetItems: TextStyle
    @Composable get() = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = fontFamily
    )

// Default Live Blog Content Date Text
val Typography.liveBlogDate: TextStyle
    @Composable get() = TextStyle(
        fontSize = 10.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = fontFamily
    )

val Typography.listCategoryWidget: TextStyle
    @Composable get() = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = fontFamily
    )

// Default ContentSpot Text
val Typography.contentSpot: TextStyle
    /**
     * Scaled, and the same 18sp Bold base as surveyTitle, so at fontScale 1.5f both come to 27sp.
     */
    @Composable get() = TextStyle(
        fontSize = 18.sp * fontScale,
        fontWeight = FontWeight.Bold,
        fontFamily = fontFamily
    )

// Default Survey Title Text
val Typography.surveyTitle: TextStyle
    @Composable get() = TextStyle(
        fontSize = 18.sp * fontScale,
        fontWeight = FontWeight.Bold,
        fontFamily = fontFamily
    )

// Default Survey Question Title Text
val Typography.surveyQuestionTitle: TextStyle
    /**
     * Scaled from 16sp, the same base as surveyPercentage but Bold instead of SemiBold; at 1.2f
     * both give 19.2sp.
     */
    @Composable get() = TextStyle(
        fontSize = 16.sp * fontScale,
        fontWeight = FontWeight.Bold,
        fontFamily = fontFamily
    )

// Default Survey Option Text
val Typography.surveyOption: TextStyle
    /**
     * Scaled, from a 14sp base: at 1.2f this gives 16.8sp, still below the question title's 19.2sp
     * at that scale.
     */
    @Composable get() = TextStyle(
        fontSize = 14.sp * fontScale,
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily
    )

// Default Survey Option Percentage Text
val Typography.surveyPercentage: TextStyle
    @Composable get() = TextStyle(
        fontSize = 16.sp * fontScale,
        fontWeight = FontWeight.SemiBold,
        fontFamily = fontFamily
    )

// Default Content Info Text
val Typography.contentInfo: TextStyle
    /**
     * The smallest scaled style, with a 12sp base: at fontScale 0.8f it drops to 9.6sp.
     */
    @Composable get() = TextStyle(
        fontSize = 12.sp * fontScale,
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily
    )

// Default Tablet Vertical Card Text
val Typography.tabletVerticalCard3: TextStyle
    /**
     * Fixed at 24sp and not linked to fontScale.
     */
    @Composable get() = TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = fontFamily
    )

// Default Related Main Title Text
val Typography.relatedMainTitle: TextStyle
    /**
     * Fixed at 26sp, the second largest size after heroTitle.
     */
    @Composable get() = TextStyle(
        fontSize = 26.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = fontFamily
    )

// Default Category Section Title Text
val Typography.categorySectionTitle: TextStyle
    @Composable get() = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = fontFamily
    )

// Default Font Size Selector Text
val Typography.fontSizeSelector: TextStyle
    /**
     * Stays at 12sp Normal whatever fontScaleState holds, so this style never changes size with
     * the scale.
     */
    @Composable get() = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily
    )

// Default Sponsor Title Text
val Typography.sponsorTitle: TextStyle
    @Composable get() = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = fontFamily
    )

// Default Sponsor Name Text
val Typography.sponsorName: TextStyle
    @Composable get() = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = fontFamily
    )

// Default Team Name Text
val Typography.teamName: TextStyle
    /**
     * Same values as sponsorName and favoriteFollowText (12sp SemiBold); each is defined on its
     * own, so a change here affects only teamName.
     */
    @Composable get() = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = fontFamily
    )
