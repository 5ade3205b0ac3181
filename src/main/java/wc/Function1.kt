/*
 * Extends Function<R> with one invoke taking a single P1.
 */
package wc

interface Function1<P1, R> : Function<R> {
    /**
     * Single-argument function type; operator invoke lets instances be called like functions.
     */
    operator fun invoke(p1: P1): R
}
