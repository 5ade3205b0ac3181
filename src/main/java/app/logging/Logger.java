/*
 * Declares tagged logging at verbose, debug, info, warn and error levels, plus warn and error
 * variants carrying a Throwable; each returns an int.
 */
package app.logging;

public interface Logger {
    int warn(String tag, String message);

    int error(String tag, String message);

    int debug(String tag, String message);

    int info(String tag, String message);

    /**
     * Takes only a throwable and no message.
     */
    int warnThrowable(String tag, Throwable throwable);

    int verbose(String tag, String message);

    int warnWithThrowable(String tag, String message, Throwable throwable);

    int errorWithThrowable(String tag, String message, Throwable throwable);
}
