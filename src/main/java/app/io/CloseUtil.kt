/*
 * Closes a resource without letting a close failure hide an earlier exception.
 */
package app.io

import java.io.Closeable
import java.io.IOException

object CloseUtil {
    @JvmStatic
    @Throws(IOException::class)
    fun close(closeable: Closeable?, e: Throwable?) {
        val closeable2 = closeable ?: return
        if (e == null) {
            closeable2.close()
            return
        }
        try {
            closeable2.close()
        } catch (closeException: Throwable) {
            e.addSuppressed(closeException)
        }
    }
}
