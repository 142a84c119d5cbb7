/*
 * Wraps android.util.Log behind a constant switch. With showLog false, every method skips the
 * platform call and returns 0, so callers can log freely and produce no output.
 */
package pl.com.ralmetra.centauros.basic.utils;

public class Log {
    /**
     * This constant is checked by each method. Setting it true makes every call forward to
     * android.util.Log and return that call's result.
     */
    private final static boolean showLog = false;

    public static int v(String tag, String msg) {
        if ( showLog ) {
            return android.util.Log.v(tag, msg);
        } else return 0;
    }

    public static int d(String tag, String msg) {
        if ( showLog ) {
            return android.util.Log.d(tag, msg);
        } else return 0;
    }

    public static int i(String tag, String msg) {
        if ( showLog ) {
            return android.util.Log.i(tag, msg);
        } else return 0;
    }

    public static int w(String tag, String msg) {
        if ( showLog ) {
            return android.util.Log.w(tag, msg);
        } else return 0;
    }

    public static int e(String tag, String msg) {
        if ( showLog ) {
            return android.util.Log.e(tag, msg);
        } else return 0;
    }

    public static int wtf(String tag, String msg) {
        if ( showLog ) {
            return android.util.Log.wtf(tag, msg);
        } else return 0;
    }
}
