package ranges

/**
 * A range of values.
 * Range is a closed interval that defines the set of values from start value to end value in a natural order of the type [T].
 */
public interface ClosedRange<T: Comparable<T>> {
    /**
     * The minimum value in the range
     */
    public val start: T

    /**
     * The maximum value in the range
     */
    public val endInclusive: T
}

/**
 * Checks if the range contains the specified [value].
 *
 * This method allows to use the `value in range` syntax.
 */
public operator fun <T: Comparable<T>> ClosedRange<T>.contains(value: T): Boolean = value >= start && value <= endInclusive

/**
 * Checks if the range is empty.
 */
public val <T: Comparable<T>> ClosedRange<T>.isEmpty: Boolean get() = start.compareTo(endInclusive) > 0
