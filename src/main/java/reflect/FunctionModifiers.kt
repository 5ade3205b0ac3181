/*
 * Read-only modifier flags for a callable; isSuspend is redeclared from a supertype.
 */
package reflect

import lc.b_2

interface FunctionModifiers<out R : Any?> : Callable<R>, b_2<R> {

    val isInfix: Boolean

    val isInline: Boolean

    val isOperator: Boolean

    override val isSuspend: Boolean

    val isExternal: Boolean
}
