/*
 * Backs AbstractRandom with the calling thread's ThreadLocalRandom, fetched anew on each access.
 */
package random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import util.random.AbstractRandom

internal class ThreadLocalRandomSource : AbstractRandom() {
    override val random: Random
            get() = ThreadLocalRandom.current()
}
