/*
 * Reads the current date from a fresh default-zone Calendar on every call.
 */
package r8

import java.util.Calendar

/**
 * Today's day of the month and month number (1 to 12) as text, for the analytics date dimensions.
 */
object DateParts {
    @JvmStatic
    fun day(): String = Calendar.getInstance().get(Calendar.DAY_OF_MONTH).toString()

    @JvmStatic
    fun month(): String = (Calendar.getInstance().get(Calendar.MONTH) + 1).toString()
}
