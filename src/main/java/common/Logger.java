/*
 * Sends every message to android.util.Log under one fixed tag. Each alias delegates to one of the
 * six methods that call Log directly, so changing the tag or a level in those few reaches every
 * alias.
 */
package common;

import android.util.Log;

/**
 * The app's log, over android.util.Log under one tag. The short names (d, e, w), the plain ones
 * (debug, error) and the log-prefixed ones (logDebug, logError) write at the same levels.
 */
public class Logger {
    /**
     * Public, so logcat output can be filtered by this one tag.
     */
    public static final String TAG = "OpenLauncher";

    /**
     * Only static methods are used, so no instance is ever made.
     */
    private Logger() {
    }

    public static void verbose(String message) {
        Log.v(TAG, message);
    }

    public static void logVerbose(String message) {
        verbose(message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void d(String message) {
        debug(message);
    }

    /**
     * log and logMessage write at debug level, not info.
     */
    public static void log(String message) {
        debug(message);
    }

    public static void logDebug(String message) {
        debug(message);
    }

    public static void logMessage(String message) {
        debug(message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void logInfo(String message) {
        info(message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void w(String message) {
        warn(message);
    }

    public static void logWarning(String message) {
        warn(message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void e(String message) {
        error(message);
    }

    public static void logError(String message) {
        error(message);
    }

    /**
     * Writes the message with the throwable's stack trace.
     */
    public static void error(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    /**
     * The two-argument aliases keep the stack trace by passing the throwable on to error(message,
     * throwable).
     */
    public static void e(String message, Throwable throwable) {
        error(message, throwable);
    }

    public static void exception(String message, Throwable throwable) {
        error(message, throwable);
    }

    public static void logError(String message, Throwable throwable) {
        error(message, throwable);
    }

    public static void logException(String message, Throwable throwable) {
        error(message, throwable);
    }

    public static void logThrowable(String message, Throwable throwable) {
        error(message, throwable);
    }
}
