/*
 * Walks from first toward last by step and yields last exactly once, which requires last to lie a
 * whole number of steps from first.
 */
package ranges

import java.util.NoSuchElementException

internal class IntProgressionIterator(first: Int, last: Int, val step: Int) : IntIterator() {
    private val finalElement: Int = last
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    private var next: Int = if (hasNext) first else finalElement
    override fun hasNext(): Boolean = hasNext

    override fun nextInt(): Int {
        val value = next
        // For first 1, last 7, step 3 this returns 1, then 4, then 7, which clears hasNext; an
        // empty progression starts parked on finalElement, so its first call throws.
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        }
        else {
            next += step
        }
        return value
    }
}
