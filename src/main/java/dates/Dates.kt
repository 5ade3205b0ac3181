/*
 * Converts ISO date-time text into the app's day-first, 24-hour display form.
 */
package dates

import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * DateTimeFormatter is immutable, so this one instance serves every call.
 */
private val dateFormat = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm")

/**
 * An ISO date-time in the device's zone, "2024-05-01T10:15:00Z" giving "01.05.2024 13:15" in
 * Istanbul; one without an offset is taken as local. Null when the text is no such date.
 */
fun formatDate(date: String): String? = try {
    OffsetDateTime.parse(date).atZoneSameInstant(ZoneId.systemDefault()).format(dateFormat)
} catch (e: Exception) {
    // Reached when the text has no offset; it is formatted as written, with no zone shift.
    try {
        LocalDateTime.parse(date).format(dateFormat)
    } catch (e: Exception) {
        null
    }
}
