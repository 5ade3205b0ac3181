/*
 * Runs one select operation as a lock-free state machine on the volatile state field, changed only
 * by compare-and-set through stateUpdater. trySelectInternal moves state from registering to a
 * list of idempotents that must re-register, or to the chosen Clause. cancel moves any
 * non-completed state to cancelled and disposes the stored clauses. The result field holds the
 * selected clause's internal result.
 */
package select

import fd.h_2
import fd.j_2
import fd.n2_2
import fd.x0_2
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kd.i0_2
import oc.g

internal open class SelectBuilderImpl<R>(
        override val context: g?
) : h_2(), SelectInstance<R>, n2_2 {
    private var clauses: MutableList<Clause>? = ArrayList()
    private var registeredHandle: Any? = null
    private var registeredIndex: Int = -1

    @Volatile
    private var state: Any? = STATE_REGISTERING

    private var result: Any? = NO_RESULT

    override fun b(segment: i0_2<*>, index: Int) {
        registeredHandle = segment
        registeredIndex = index
    }

    override fun setResult(value: Any?) {
        result = value
    }

    override fun trySelect(idempotent: Any?, result: Any?): Boolean =
        trySelectInternal(idempotent, result) == 0

    override fun invoke(cause: Throwable?) {
        cancel(cause)
    }

    /**
     * Cancelling twice is harmless: the second call sets cancelled again, then returns early
     * because clauses is already null.
     */
    fun cancel(cause: Throwable?) {
        // atomically transition to the cancelled state, but do nothing if already completed
        while (true) {
            val state = this.state
            when {
                state === STATE_COMPLETED -> return
                else -> if (stateUpdater.compareAndSet(this, state, STATE_CANCELLED)) break
            }
        }
        val clauses = this.clauses ?: return
        clauses.forEach { it.dispose() }
        result = NO_RESULT
        this.clauses = null // don't leak any lambdas
    }

    /**
     * Returns null only after cancel has cleared clauses; while the list is live, an object that
     * no clause matches by identity raises IllegalStateException.
     */
    fun findClause(clauseOrObject: Any?): Clause? {
        val clauses = this.clauses ?: return null
        return clauses.find { it.clauseObject === clauseOrObject }
                ?: throw IllegalStateException("Clause with object $clauseOrObject is not found")
    }

    fun trySelectDetailed(idempotent: Any?, result: Any?): TrySelectDetailedResult =
        toTrySelectDetailedResult(trySelectInternal(idempotent, result))

    // 0: selected, 1: re-register, 2: cancelled, 3: already selected
    private fun trySelectInternal(idempotent: Any?, result: Any?): Int {
        while (true) { // lock-free loop on state
            val state = this.state
            when {
                state is j_2<*> -> {
                    val clause = findClause(idempotent) ?: continue // retry if cannot find clause
                    // Built before the swap and passed the clause's own result field, not the
                    // outer result; once the swap succeeds, state is the Clause itself, so later
                    // calls return 3.
                    val onCancellation = clause.createOnCancellation(this, result)
                    if (stateUpdater.compareAndSet(this, state, clause)) {
                        this.result = result
                        return if (getOnCancellationConstructor(state, onCancellation))
                            0
                        else {
                            this.result = null // in case of failure -- cleanup result
                            2
                        }
                    }
                }
                state == STATE_COMPLETED || state is SelectBuilderImpl<*>.Clause -> return 3
                state == STATE_CANCELLED -> return 2
                state == STATE_REGISTERING -> {
                    if (stateUpdater.compareAndSet(this, state, listOf(idempotent))) return 1
                }
                state is kotlin.collections.List<*> -> {
                    val update = state + idempotent
                    if (stateUpdater.compareAndSet(
                                    this,
                                    state,
                                    update
                            )
                    ) return 1
                }
                else -> error("Unexpected state: $state")
            }
        }
    }

    /**
     * dispose calls o with index, null and context when disposableHandle is an i0_2, calls dispose
     * when it is an x0_2, and does nothing for any other value, null included.
     */
    inner class Clause {
        var clauseObject: Any? = null
        var result: Any? = null
        var onCancellationHandler: ((SelectInstance<*>, Any?, Any?) -> (Throwable?) -> Unit)? = null
        var disposableHandle: Any? = null
        var index = 0

        fun createOnCancellation(
                select: SelectInstance<*>,
                internalResult: Any?
        ): ((Throwable?) -> Unit)? =
            onCancellationHandler?.invoke(select, result, internalResult)

        fun dispose() {
            val handle = disposableHandle
            if (handle is i0_2<*>) {
                handle.o(index, null, context)
            } else {
                (handle as? x0_2)?.dispose()
            }
        }
    }

    companion object {
        /**
         * All state transitions go through this updater's compareAndSet, so concurrent trySelect
         * and cancel calls cannot overwrite each other's update.
         */
        private val stateUpdater = AtomicReferenceFieldUpdater.newUpdater(
                SelectBuilderImpl::class.java,
                Any::class.java,
                "state"
        )
    }
}
