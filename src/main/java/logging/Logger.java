/*
 * Static helpers pass each message to android.util.Log at the named level. The long names (debug,
 * info, warn, error, log) forward to the one-letter ones. A private constructor and one shared
 * instance let instance-style callers reach the same statics.
 */
package logging;

import android.util.Log;

/** The app's log (also reached as k6.Logger), written to android.util.Log under the caller's tag. */
public final class Logger {
    private static final Logger INSTANCE = new Logger();

    private Logger() {
    }

    /** Callers that reach the log through an instance (getInstance().e). */
    public static Logger getInstance() {
        return INSTANCE;
    }

    /**
     * String.valueOf logs a null msg as the text "null".
     */
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void verbose(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        i(tag, msg);
    }

    /**
     * log writes at info level, not debug.
     */
    public static void log(String tag, String msg) {
        i(tag, msg);
    }

    public static void log(String tag, String msg, Throwable t) {
        Log.i(tag, String.valueOf(msg), t);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, String.valueOf(msg), t);
    }

    public static void error(String tag, String msg) {
        e(tag, msg);
    }
}
