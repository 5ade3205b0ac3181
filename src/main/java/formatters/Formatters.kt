package formatters

// A missing number reads as 0
fun Double?.orEmpty(): Double = this ?: 0.0
