/*
 * Adds to i0_2 an array of atomically updated slots sized by e_2.f(), the same value n() returns;
 * o overwrites the given slot with e_2.c(), then calls p().
 */
package semaphore

import java.util.concurrent.atomic.AtomicReferenceArray

import kd.i0_2

import oc.g

import semaphore.e_2

class SemaphoreSegment(id: Long, prev: SemaphoreSegment?, pointers: Int) : i0_2<SemaphoreSegment>(id, prev, pointers) {
    val segments = AtomicReferenceArray<Any?>(e_2.f())

    override fun n(): Int = e_2.f()

    override fun o(index: Int, cause: Throwable?, context: g) {
        // Clean the slot
        segments[index] = e_2.c()
        p()
    }

    override fun toString(): String = "SemaphoreSegment[id=$c, hashCode=${hashCode()}]"
}
