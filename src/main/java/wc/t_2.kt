package wc

/**
 * Six-parameter function type marker that declares no call method itself.
 */
interface t_2<P1, P2, P3, P4, P5, P6, R> : Function<R>
