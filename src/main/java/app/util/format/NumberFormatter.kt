/*
 * Formats and parses comma-decimal price strings, converts dp to pixels and gives null-safe
 * emptiness checks. NumberFormatter repeats these as object members. formatPrice sets the pattern
 * and separators on the shared FormatConstants.DECIMAL_FORMAT_TR on every call, so that shared
 * formatter keeps the last settings.
 */
package app.util.format

import android.content.res.Resources

fun formatPrice(
    price: String?,
    decimalSymbol: Char = ',',
    groupingSymbol: Char = '.'
): String {
    // The pattern and symbols are set again on every call, before formatting, so separators passed
    // by one caller apply to that call.
    FormatConstants.DECIMAL_FORMAT_TR.applyPattern("###,##0.00")
    FormatConstants.symbols().decimalSeparator = decimalSymbol
    FormatConstants.symbols().groupingSeparator = groupingSymbol
    FormatConstants.DECIMAL_FORMAT_TR.decimalFormatSymbols = FormatConstants.symbols()
    // A comma becomes a dot before parsing, so "1234,5" gives 1234.5; null gives 0.0, and a
    // non-numeric string throws.
    val amount = price?.replace(",", ".")?.toDouble() ?: 0.0
    return if (amount > 1) FormatConstants.DECIMAL_FORMAT_TR.format(price?.replace(",", ".")?.toDouble() ?: 0.0) else {
        // For amounts of 1 or less, the dot becomes a comma and trailing zeros are cut: "0.50"
        // gives "0,5", "1.00" gives "1" and "0" gives "0", while a null price gives "0.0".
        price?.replace(".", ",")?.trimEnd('0')
            ?.let {
                if (it.lastOrNull() == ',') it.dropLast(1) else it.ifEmpty { "0" }
            }
            ?: "0.0"
    }
}

fun String.parseAmount() =
    if (this.isNotEmpty()) this.replace(",", ".").toDouble() else 0.0

/**
 * The result is truncated, so 10.dp at a density of 2.625 gives 26; it uses the system display
 * metrics, not those of a context.
 */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * A null string counts as empty.
 */
fun String?.isNotEmpty(): Boolean {
    if (this != null) {
        if (this.length > 0) {
            return true
        }
    }
    return false
}

/**
 * A null collection counts as empty.
 */
fun Collection<Any>?.isNotEmpty(): Boolean {
    if (this != null) {
        if (!this.isEmpty()) {
            return true
        }
    }
    return false
}

fun Int.isZero(): Boolean = this == 0

/**
 * The helpers above, for the callers that reach them as NumberFormatter members.
 */
object NumberFormatter {
    fun isNotEmpty(text: String?): Boolean = text.isNotEmpty()

    fun isCollectionNotEmpty(items: Collection<Any>?): Boolean = items.isNotEmpty()

    /**
     * Inside this object, the plain name would resolve to this member and call itself, so the full
     * package name is needed; only the default separators are used.
     */
    fun formatPrice(price: String?): String = app.util.format.formatPrice(price)

    fun dpToPx(value: Int): Int = value.dp
}
