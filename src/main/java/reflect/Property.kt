/*
 * Property read without a receiver, with a getter that shares its value type V.
 */
package reflect

import functions.a_2

interface Property<out V : Any?> : Accessible<V>, a_2<V> {

    override val getter: Property.Getter<V>

    fun get(): V

    interface Getter<out V : Any?> : FunctionModifiers<V>, a_2<V>
}
