package ranges

/**
 * Converts this [Int] value to a [Int] range from this value to the specified [to] value with the step -1.
 */
public inline infix fun Int.downTo(to: Int): IntProgression {
    return IntProgression.fromClosedRange(this, to, -1)
}

/**
 * Returns a range from this value up to but not including [to].
 */
public infix fun Int.until(to: Int): ranges.IntRange2 {
    // Guards to - 1 from overflowing: nothing lies below Int.MIN_VALUE, so the range is empty.
    if (to <= Int.MIN_VALUE) return IntRange2.EMPTY
    // For example, 2 until 5 gives 2..4.
    return IntRange2(this, to - 1)
}


/**
 * Ensures that this value lies between [minimumValue] and [maximumValue].
 *
 * @return this value if it lies between them, or [minimumValue] if this value is less than it,
 * or [maximumValue] if this value is greater than it.
 */
public fun Int.coerceIn(minimumValue: Int, maximumValue: Int): Int {
    // Inverted bounds throw instead of picking one bound. Equal bounds always return that bound,
    // e.g. 7.coerceIn(3, 3) is 3.
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}

public inline fun maxOf(a: Int, b: Int): Int {
    return if (a >= b) a else b
}

public inline fun maxOf(a: Long, b: Long): Long {
    return if (a >= b) a else b
}

public inline fun minOf(a: Int, b: Int): Int {
    return if (a <= b) a else b
}

public inline fun minOf(a: Long, b: Long): Long {
    return if (a <= b) a else b
}
