package select

import kotlin.coroutines.CoroutineContext

/**
 * Lets a clause source claim a pending select and pass its result.
 */
interface SelectInstance<in R : Any?> {
    val context: CoroutineContext?

    /**
     * Stores the internal result of the selected clause.
     */

    fun setResult(`value`: Any?)

    /**
     * Tries to select the clause registered with [idempotent], passing it [internalResult].
     * Returns `true` if the clause was selected.
     */
    fun trySelect(idempotent: Any?, `internalResult`: Any?): Boolean
}
