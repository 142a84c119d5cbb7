// Plain stand-in for Huawei Push Kit's HmsMessaging (see ../api/HuaweiApiAvailability.java): the push client's
// auto-init switch, kept per process; no push service is reached.
package com.huawei.hms.push;

import android.content.Context;

public final class HmsMessaging {
    private static HmsMessaging instance;

    private boolean autoInitEnabled;

    private HmsMessaging() {
    }

    public static synchronized HmsMessaging getInstance(final Context context) {
        if (instance == null) {
            instance = new HmsMessaging();
        }
        return instance;
    }

    public boolean isAutoInitEnabled() {
        return autoInitEnabled;
    }

    public void setAutoInitEnabled(final boolean enabled) {
        autoInitEnabled = enabled;
    }
}
