package formatting

import java.util.Locale
import kotlin.math.roundToLong

// Two decimals with Turkish separators: 1234.5 gives "1.234,50"
fun Double.formatDecimal(): String = String.format(Locale("tr", "TR"), "%,.2f", this)

// Rounded to two decimals, so the sign shown matches the number shown
fun Double.roundDecimal(): Double = (this * 100).roundToLong() / 100.0
