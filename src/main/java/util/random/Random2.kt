/*
 * Base random source in which subclasses supply nextBits and nextInt2 defaults to nextBits(32).
 * The serializable companion object lets Random2 itself serve as a ready default source.
 */
package util.random

import java.io.Serializable
import platform.PlatformSupport

abstract class Random2 {

  abstract fun nextBits(bitCount: Int): Int

  open fun nextInt2(): Int = nextBits(32)

  // Delegates to the platform's default random instance.
  companion object SerializableRandom : Random2(), Serializable {

    private val defaultRandom: Random2 = PlatformSupport.instance.defaultRandom()

    override fun nextBits(bitCount: Int) = defaultRandom.nextBits(bitCount)

    override fun nextInt2() = defaultRandom.nextInt2()
  }
}
