package ranges

class IntRange2
/**
 * The minimum value for the progression.
 */(start: Int,
    /**
     * The inclusive end for the progression.
     */
    last: Int) : IntProgression(start, last, 1), ClosedRange<Int> {
    override val endInclusive: Int get() = last
    override fun isEmpty(): Boolean = first > last
    override fun equals(other: Any?): Boolean {
        // All empty ranges are equal whatever their bounds, which matches hashCode returning -1
        // for every empty range.
        return other is IntRange2 && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)
    }

    override fun hashCode(): Int =
            if (isEmpty())
                -1
            else
                31 * first + last

    override fun toString(): String = "$first..$last"
    override val start: Int
        get() = first

    // EMPTY is 1..0, which is empty because first exceeds last.
    companion object {
        /**
         * An empty range of values of type Int.
         */
        val EMPTY: IntRange2 = IntRange2(1, 0)
    }

    operator fun contains(value: Int):Boolean{
        return start<=value&&value<=endInclusive
    }

}
