/*
 * On API levels 26–27 only, forwards uncaught coroutine exceptions to the handler returned by
 * Thread's static getUncaughtExceptionPreHandler. findPreHandler looks that method up by
 * reflection once and caches the result in _preHandler, including null, so later calls skip
 * reflection.
 */
package app.util.concurrent

import android.annotation.SuppressLint
import android.os.Build
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Passes uncaught coroutine exceptions to the uncaught exception
 * pre-handler of [Thread], which is looked up by reflection.
 */
@SuppressLint("PrivateApi")
class PreHandlerExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    // `this` marks that the method has not been looked up yet
    @Volatile
    private var _preHandler: Any? = this

    fun findPreHandler(): Method? {
        val obj = _preHandler
        // Any value other than the sentinel, including a cached null, is returned without another
        // lookup.
        if (obj !== this) {
            return obj as Method?
        }
        return try {
            val method = Thread::class.java
                .getDeclaredMethod("getUncaughtExceptionPreHandler")
            // Only a public static method is kept, because invoke(null) below calls it without a
            // receiver.
            val valid = Modifier.isPublic(method.modifiers) &&
                    Modifier.isStatic(method.modifiers)
            if (valid) method else null
        } catch (e: Throwable) {
            null
        }.also { _preHandler = it }
    }

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (Build.VERSION.SDK_INT in Build.VERSION_CODES.O until Build.VERSION_CODES.P) {
            // If the result is null or not an UncaughtExceptionHandler, the exception is not
            // forwarded anywhere.
            findPreHandler()?.invoke(null)?.let {
                if (it is Thread.UncaughtExceptionHandler) {
                    it.uncaughtException(Thread.currentThread(), exception)
                } else null
            }
        }
    }
}
