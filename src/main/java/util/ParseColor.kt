/*
 * Turns a colour string into a Compose Color via Android's parser; either exception the parser
 * throws yields default instead.
 */
package util

import androidx.compose.ui.graphics.Color

// A "#RRGGBB" or "#AARRGGBB" colour from the server, or the default when it is no colour
fun parseColorOrDefault(default: Color, hex: String): Color = try {
    Color(android.graphics.Color.parseColor(hex))
} catch (e: IllegalArgumentException) {
    default
} catch (e: IndexOutOfBoundsException) {
    default
}
