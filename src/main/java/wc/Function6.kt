/*
 * Six-argument function type returning R, with no invoke declared here.
 */
package wc

interface Function6<P1, P2, P3, P4, P5, P6, R> : Function<R>
