/*
 * Random2 backed by a java.util.Random, where nextBits keeps the top bitCount bits of one nextInt.
 */
package util.random

import java.util.Random

abstract class AbstractRandom : Random2() {

    abstract val random: Random

    override fun nextBits(bitCount: Int): Int =
            takeUpperBits(random.nextInt(), bitCount)

    override fun nextInt2(): Int = random.nextInt()
}
