package de.syritia.blaetterkatalog.xcore.binding;

import timber.log.Timber;

/**
 * Static logging calls that send each message to both Timber and android.util.Log under the given
 * tag. implement logs verbose to Timber but info to logcat, and gl uses Timber's untagged verbose
 * with the logcat tag "gl".
 */
public class Log {

    /**
     * Empty body, so debug messages reach no output, though callers still build the message
     * strings.
     */
    public static void debug(final String tag, final String message) {
    }
    
    public static void implement(final String tag, final String message) {
        Timber.tag(tag).v(message);
        android.util.Log.i(tag, message);
    }
    
    public static void error(final String tag, final String message) {
        Timber.tag(tag).e(message);
        android.util.Log.e(tag, message);
    }

    public static void warn(final String tag, final String message) {
        Timber.tag(tag).w(message);
        android.util.Log.w(tag, message);
    }

    public static void info(final String tag, final String message) {
        Timber.tag(tag).i(message);
        android.util.Log.i(tag, message);
    }

    public static void gl(String message) {
        Timber.v(message);
        android.util.Log.i("gl", message);
    }

}
