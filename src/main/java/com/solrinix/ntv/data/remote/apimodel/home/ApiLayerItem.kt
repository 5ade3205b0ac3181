/*
 * Holds one layer's content and styling as nullable, mutable properties, and turns its string
 * alignment and font-weight values into Compose types for rendering.
 */
package com.solrinix.ntv.data.remote.apimodel.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight

data class ApiLayerItem(
    var backgroundColor: String?,
    var color: String?,
    var fontFamily: String?,
    var fontSize: Int?,
    var fontWeight: String?,
    var fullWidth: Boolean?,
    var guid: String?,
    var horizontalAlignment: String?,
    var lineHeight: Double?,
    var name: String?,
    var paddingBottom: Int?,
    var paddingLeft: Int?,
    var paddingRight: Int?,
    var paddingTop: Int?,
    var marginBottom: Int?,
    var marginLeft: Int?,
    var marginRight: Int?,
    var marginTop: Int?,
    var text: String?,
    var type: String?,
    var verticalAlignment: String?,
    var borderRadius: Int?,
    var borderWidth: Int?,
    var borderColor: String?,
    var borderStyle: String?
) {
    /**
     * The vertical value picks the row and the horizontal value picks the column, which is centred
     * unless it is exactly "right" or "left". Any other or null vertical value gives BottomCenter
     * whatever the horizontal value is. For example, "top" with a null horizontal value gives
     * TopCenter.
     */
    fun getAlignment(): Alignment = when (verticalAlignment) {
        "center" -> when (horizontalAlignment) {
            "right" -> Alignment.CenterEnd
            "left" -> Alignment.CenterStart
            else -> Alignment.Center
        }
        "bottom" -> when (horizontalAlignment) {
            "right" -> Alignment.BottomEnd
            "left" -> Alignment.BottomStart
            else -> Alignment.BottomCenter
        }
        "top" -> when (horizontalAlignment) {
            "right" -> Alignment.TopEnd
            "left" -> Alignment.TopStart
            else -> Alignment.TopCenter
        }
        else -> Alignment.BottomCenter
    }

    @Composable
    fun getFontWeight(): FontWeight {
        // Only the exact strings "300" to "900" match. Anything else, such as "100", "bold" or
        // null, falls back to Normal.
        return when (fontWeight) {
            "300" -> FontWeight.Light
            "400" -> FontWeight.Normal
            "500" -> FontWeight.Medium
            "600" -> FontWeight.SemiBold
            "700" -> FontWeight.Bold
            "800" -> FontWeight.ExtraBold
            "900" -> FontWeight.Black
            else -> FontWeight.Normal
        }
    }
}
