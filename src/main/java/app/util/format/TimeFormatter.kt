/*
 * Converts a "yyyy-MM-dd'T'HH:mm:ss" string to "HH:mm" in FormatConstants.locale(), returning an
 * empty string for null or unparsable input.
 */
package app.util.format

import java.text.SimpleDateFormat

fun formatTime(time: String?): String {
    if (time == null) return ""
    val outputFormat = SimpleDateFormat("HH:mm", FormatConstants.locale())
    val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", FormatConstants.locale())
    var date = ""
    try {
        date = outputFormat.format(inputFormat.parse(time))
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return date
}
