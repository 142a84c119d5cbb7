/*
 * A process-wide switch for the SDK's debug output under the Ixlera tag; it starts off until
 * setEnabled(true) is called.
 */
package com.ixlera.sdk;

import android.util.Log;

public class DebugMode {

    private static boolean enabled;

    public static void setEnabled(boolean enabled) {
        DebugMode.enabled = enabled;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Logs only while debug mode is on.
     */
    public static void log(String message) {
        if (enabled) {
            Log.d("Ixlera", message);
        }
    }
}
