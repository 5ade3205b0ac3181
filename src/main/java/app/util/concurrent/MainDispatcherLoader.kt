package app.util.concurrent

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting

/**
 * Holds the dispatcher for the main looper and creates handlers for it.
 */
object MainDispatcherLoader {
    @Volatile
    private var choreographer: Choreographer? = null

    // null when the dispatcher could not be created
    @JvmField
    val mainDispatcher: CoroutineExceptionHandlerBase? = runCatching {
        // Any failure while creating the handler leaves mainDispatcher null instead of failing
        // object initialization.
        HandlerContext(createHandler(Looper.getMainLooper(), true))
    }.getOrNull()

    @JvmStatic
    @VisibleForTesting
    fun createHandler(looper: Looper, async: Boolean): Handler {
        if (async && Build.VERSION.SDK_INT >= 16) {
            // async helper is available only starting from SDK 28
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Reflection errors here are not caught locally; for mainDispatcher they end in
                // runCatching and yield null.
                return Handler::class.java.getDeclaredMethod(
                    "createAsync",
                    Looper::class.java
                ).invoke(null, looper) as Handler
            }

            // try invoking the hidden constructor
            try {
                val constructor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
                // Only NoSuchMethodException is caught; other reflective errors propagate.
                return constructor.newInstance(looper, null, true)
            } catch (ignored: NoSuchMethodException) {
                // fallback to a normal handler
            }
        }
        // A plain handler is used when async is false, SDK is below 16, or the constructor is
        // absent.
        return Handler(looper)
    }
}
