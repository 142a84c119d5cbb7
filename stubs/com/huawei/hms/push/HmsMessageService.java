// Plain stand-in for Huawei Push Kit's message service (see ../api/HuaweiApiAvailability.java): a bound-less
// service whose callbacks the app overrides; with no HMS on this host nothing calls them.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onNewToken(String token) {
    }

    public void onTokenError(Exception error) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }
}
