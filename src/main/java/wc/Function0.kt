/*
 * Extends Function<R> with one invoke that takes no arguments.
 */
package wc

interface Function0<R> : Function<R> {
    /**
     * Function type with no parameters, callable with call syntax returning R.
     */
    operator fun invoke(): R
}
