/*
 * Shortens schedule timestamps to clock time for display.
 */
package util

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/**
 * A schedule time ("2024-05-06 21:30:00") as its hour and minute ("21:30"); a text in another form
 * is shown as it is.
 */
fun formatBroadcastTime(time: String): String = try {
    // The date and the seconds are dropped. Only a parse failure takes the fallback.
    LocalDateTime.parse(time, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")).format(DateTimeFormatter.ofPattern("HH:mm"))
} catch (_: DateTimeParseException) {
    time
}
