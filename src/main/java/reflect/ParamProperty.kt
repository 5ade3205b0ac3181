/*
 * Property read by passing a receiver of type T, with a getter whose receiver and value types
 * match.
 */
package reflect

import functions.l

interface ParamProperty<T : Any, out V : Any?> : Accessible<V>, l<T, V> {

    override val getter: Getter<T, V>

    operator fun get(receiver: T): V

    interface Getter<T : Any, out V : Any?> : FunctionModifiers<V>, l<T, V>
}
