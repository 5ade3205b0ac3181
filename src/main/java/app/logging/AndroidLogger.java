/*
 * Implements Logger by passing each call unchanged to the android.util.Log method of the same
 * priority and returning Log's int result, so the tag and message rules of Log apply here as well.
 */
package app.logging;

import android.util.Log;

public final class AndroidLogger implements Logger {
    @Override
    public int warn(String tag, String message) {
        return Log.w(tag, message);
    }

    @Override
    public int error(String tag, String message) {
        return Log.e(tag, message);
    }

    @Override
    public int debug(String tag, String message) {
        return Log.d(tag, message);
    }

    @Override
    public int info(String tag, String message) {
        return Log.i(tag, message);
    }

    @Override
    public int warnThrowable(String tag, Throwable throwable) {
        // Uses Log's tag-and-throwable overload, so the entry carries no message text and only the
        // throwable's stack trace.
        return Log.w(tag, throwable);
    }

    @Override
    public int verbose(String tag, String message) {
        return Log.v(tag, message);
    }

    @Override
    public int warnWithThrowable(String tag, String message, Throwable throwable) {
        return Log.w(tag, message, throwable);
    }

    @Override
    public int errorWithThrowable(String tag, String message, Throwable throwable) {
        return Log.e(tag, message, throwable);
    }
}
