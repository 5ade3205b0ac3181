/*
 * One symbol set and one pattern built on it, shared by every caller. The pattern groups thousands
 * and always shows two decimals, so 1234.5 becomes 1.234,50 with Turkish separators.
 */
package app.util.format

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * The Turkish locale and the one shared number format that the formatters use; formatPrice sets
 * its separators on every call.
 */
object FormatConstants {
    private val LOCALE_TR = Locale("tr", "TR")
    private val SYMBOLS = DecimalFormatSymbols(LOCALE_TR)
    val DECIMAL_FORMAT_TR = DecimalFormat("###,##0.00", SYMBOLS)

    fun symbols(): DecimalFormatSymbols = SYMBOLS

    fun locale(): Locale = LOCALE_TR
}
