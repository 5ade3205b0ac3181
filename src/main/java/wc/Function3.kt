/*
 * Extends Function<R> with one invoke taking P1, P2 and P3 in order.
 */
package wc

interface Function3<P1, P2, P3, R> : Function<R> {
    /**
     * Three-argument function type, callable with call syntax through operator invoke.
     */
    operator fun invoke(p1: P1, p2: P2, p3: P3): R
}
