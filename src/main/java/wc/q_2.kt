package wc

interface q_2<P1, P2, P3, R> : Function<R> {
    /**
     * Three-argument function type; called through d, not through operator invoke syntax.
     */
    fun d(p1: P1, p2: P2, p3: P3): R
}
