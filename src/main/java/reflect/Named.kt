/*
 * Contract for an annotated, declared element that reports its name as a String.
 */
package reflect

interface Named<out T : Any> : Annotated, Declared {

    abstract fun getName(): String
}
