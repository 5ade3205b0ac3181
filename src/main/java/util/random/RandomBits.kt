package util.random

// Returns the upper bitCount bits of value, or 0 when bitCount is 0.
fun takeUpperBits(value: Int, bitCount: Int): Int =
        (0x100000000L.toInt() - bitCount shr 31) and (value ushr (32 - bitCount))
