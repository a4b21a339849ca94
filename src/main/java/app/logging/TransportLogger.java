/*
 * Logging helpers that put "TransportRuntime." in front of each tag and pass the result to
 * android.util.Log. Where arguments are given, the message is built with String.format.
 */
package app.logging;

import android.util.Log;

public final class TransportLogger {
    /**
     * Example: tag "Upload", format "sent %d" and the argument 3 log "sent 3" under the tag
     * "TransportRuntime.Upload".
     */
    public static void debug(String string, String string2, Object object) {
        Log.d(TransportLogger.prefixTag(string), String.format(string2, object));
    }

    public static void debug(String string, String string2, Object ... arrobject) {
        Log.d(TransportLogger.prefixTag(string), String.format(string2, arrobject));
    }

    /**
     * The message is not formatted. The throwable goes to Log.e so its stack trace is written with
     * the message.
     */
    public static void error(String string, String string2, Throwable throwable) {
        Log.e(TransportLogger.prefixTag(string), string2, throwable);
    }

    public static void info(String string, String string2) {
        Log.i(TransportLogger.prefixTag(string), string2);
    }

    public static String prefixTag(String string) {
        return "TransportRuntime." + string;
    }

    public static void warning(String string, String string2, Object object) {
        Log.w(TransportLogger.prefixTag(string), String.format(string2, object));
    }
}
