/*
 * Holds a badge parsed by Gson from the annotated field names, and derives its display label and
 * Compose placement from the type and anchor strings.
 */
package com.solrinix.ntv.data.remote.apimodel.home

import androidx.compose.ui.Alignment
import com.google.gson.annotations.SerializedName

data class ApiBadgeItem(
    @field:SerializedName("anchor") var anchor: String?,
    @field:SerializedName("color") var color: String?,
    @field:SerializedName("customText") var customText: String?,
    @field:SerializedName("type") var type: String?,
) {
    /**
     * Recomputed on each read; a null or unknown type gives an empty label, as does Custom with a
     * null customText.
     */
    val text: String
        get() = when (type) {
            "LiveStream" -> "Canlı Yayın"
            "BreakingNews" -> "Son Dakika"
            "NewEvent" -> "Yeni Gelişme"
            "LiveTalk" -> "Canlı Anlatım"
            "ExclusiveNews" -> "Özel Haber"
            "Custom" -> customText ?: ""
            "FromScene" -> "Olay Yerinden"
            else -> ""
        }

    /**
     * A null or unmatched anchor, such as "Center", falls back to bottom center.
     */
    val alignment: Alignment
        get() = when (anchor) {
            "LeftTop" -> Alignment.TopStart
            "RightTop" -> Alignment.TopEnd
            "LeftBottom" -> Alignment.BottomStart
            "RightBottom" -> Alignment.BottomEnd
            else -> Alignment.BottomCenter
        }
}
