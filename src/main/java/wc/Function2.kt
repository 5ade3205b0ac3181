/*
 * Extends Function<R> with one invoke taking a P1 then a P2.
 */
package wc

interface Function2<P1, P2, R> : Function<R> {
    /**
     * Two-argument function type, callable with call syntax through operator invoke.
     */
    operator fun invoke(p1: P1, p2: P2): R
}
