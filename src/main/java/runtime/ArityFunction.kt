package runtime

// A function that reports how many parameters it takes
interface ArityFunction<out R> : Function<R> {
    fun getArity(): Int
}
