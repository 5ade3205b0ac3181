/*
 * Creates a not-yet-started continuation for a suspend receiver lambda. A compiled lambda builds
 * its own state machine through create, and any other function object is wrapped by hand.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.probeCoroutineCreated

public fun <R, T> (suspend R.() -> T).createCoroutineUnintercepted(
    receiver: R,
    completion: Continuation<T>
): Continuation<Unit> {
    val probeCompletion = probeCoroutineCreated(completion)
    return if (this is BaseContinuationImpl)
        create(receiver, probeCompletion)
    else {
        val context = probeCompletion.context
        // The wrapper with no context is used only when the completion's context is empty, and
        // ContextCoroutine is used otherwise.
        if (context === EmptyCoroutineContext)
            UnconfinedCoroutine(probeCompletion, this, receiver)
        else
            ContextCoroutine(probeCompletion, context, this, receiver)
    }
}

/**
 * Any continuation that is not a ContinuationImpl is returned unchanged.
 */
public fun <T> Continuation<T>.intercepted(): Continuation<T> =
	((this as? ContinuationImpl)?.intercepted() ?: this) as Continuation<T>
