/*
 * Holds one listing item's texts, images, badges, layers and related content, and turns its
 * per-device title position and alignment strings into Compose layout values. Each layout getter
 * picks the tablet or mobile string by isTablet, then matches the exact strings "Top", "Center",
 * "Bottom" or "Left", "Center", "Right". Null or any other string falls to a default. The four
 * title fields are var, so a later getter call sees any reassigned value.
 */
package com.solrinix.ntv.data.local.model

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextAlign
import com.solrinix.ntv.data.remote.apimodel.home.ApiBadgeItem
import com.solrinix.ntv.data.remote.apimodel.home.ApiHome
import com.solrinix.ntv.data.remote.apimodel.home.ApiLayerItem

data class ListingContent(
    val id: String?,
    val title: String?,
    val shortTitle: String?,
    val caption: String?,
    val mobileImage: String?,
    val tabletImage: String?,
    val type: ViewType? = null,
    val tabletType: ViewType? = null,
    val url: String? = null,
    val badges: List<ApiBadgeItem>? = emptyList(),
    val mobileLayers: List<ApiLayerItem>? = emptyList(),
    val tabletLayers: List<ApiLayerItem>? = emptyList(),
    var tabletTitlePosition: String?,
    var mobileTitlePosition: String?,
    var tabletTitleAlignment: String?,
    var mobileTitleAlignment: String?,
    val related: List<ApiHome.ApiHomeContent>? = emptyList(),
    val category: ApiHome.Category? = null
) {
    // Falls back to the other device's image when this one is missing
    val imageUrl: String?
        get() = mobileImage?.plus("?width=960&format=webp") ?: tabletImage

    /**
     * Same width and format query as imageUrl, with tablet and mobile swapped. For example,
     * tabletImage "a.jpg" gives "a.jpg?width=960&format=webp", while a null tabletImage returns
     * the raw mobileImage without the query.
     */
    val tabletImageUrl: String?
        get() = tabletImage?.plus("?width=960&format=webp") ?: mobileImage

    /**
     * A null or unknown position gives Bottom, the same as "Bottom".
     */
    fun getVerticalArrangement(isTablet: Boolean): Arrangement.Vertical {
        val position = if (isTablet) tabletTitlePosition else mobileTitlePosition
        return when (position) {
            "Top" -> Arrangement.Top
            "Center" -> Arrangement.Center
            "Bottom" -> Arrangement.Bottom
            else -> Arrangement.Bottom
        }
    }

    /**
     * "Left" and "Right" map to Start and End, so they follow the layout direction. A null or
     * unknown alignment gives Center.
     */
    fun getTextAlignment(isTablet: Boolean): TextAlign {
        return when (if (isTablet) tabletTitleAlignment else mobileTitleAlignment) {
            "Left" -> TextAlign.Start
            "Right" -> TextAlign.End
            "Center" -> TextAlign.Center
            else -> TextAlign.Center
        }
    }

    /**
     * Unlike the other getters, this returns null for a null or unrecognised alignment, so callers
     * must choose their own default.
     */
    fun getHorizontalAlignment(isTablet: Boolean): Alignment.Horizontal? {
        val alignment = if (isTablet) tabletTitleAlignment else mobileTitleAlignment
        return when (alignment) {
            "Left" -> Alignment.Start
            "Right" -> Alignment.End
            "Center" -> Alignment.CenterHorizontally
            else -> null
        }
    }

    /**
     * A null or unknown position gives Bottom.
     */
    fun getVerticalAlignment(isTablet: Boolean): Alignment.Vertical {
        val position = if (isTablet) tabletTitlePosition else mobileTitlePosition
        return when (position) {
            "Top" -> Alignment.Top
            "Bottom" -> Alignment.Bottom
            "Center" -> Alignment.CenterVertically
            else -> Alignment.Bottom
        }
    }

    /**
     * Combines both strings into one two-dimensional alignment. For example, "Top" with a null
     * alignment gives TopCenter, and an unknown position gives BottomCenter whatever the alignment
     * is.
     */
    fun getAlignment(isTablet: Boolean): Alignment {
        val pos = if (isTablet) tabletTitlePosition else mobileTitlePosition
        val align = if (isTablet) tabletTitleAlignment else mobileTitleAlignment

        return when (pos) {
            "Top" -> when (align) {
                "Left" -> Alignment.TopStart
                "Center" -> Alignment.TopCenter
                "Right" -> Alignment.TopEnd
                else -> Alignment.TopCenter
            }

            "Center" -> when (align) {
                "Left" -> Alignment.CenterStart
                "Center" -> Alignment.Center
                "Right" -> Alignment.CenterEnd
                else -> Alignment.Center
            }

            "Bottom" -> when (align) {
                "Left" -> Alignment.BottomStart
                "Center" -> Alignment.BottomCenter
                "Right" -> Alignment.BottomEnd
                else -> Alignment.BottomCenter
            }

            else -> Alignment.BottomCenter
        }
    }
}
