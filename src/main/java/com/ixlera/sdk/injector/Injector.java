/*
 * init stores whether campaigns show automatically, the location listener and two channel ids, and
 * on Android 8 and later creates a default channel and a high-importance channel.
 * handlePushPayload then claims payloads whose issuer is Ixlera. When automatic, it posts them as
 * notifications on one of those channels, and it asks the listener for a location when the payload
 * says so. init must run before any payload is handled, since the channel ids are null until then.
 */
package com.ixlera.sdk.injector;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.app.PendingIntent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.listeners.OnLocationUpdateListener;

import java.util.Map;

/**
 * Shows the push messages that Ixlera campaigns send, on the SDK's notification channels.
 */
public class Injector {

    private static boolean automatic;
    private static OnLocationUpdateListener locationUpdateListener = OnLocationUpdateListener.NULL;
    private static String defaultChannelId;
    private static String highPriorityChannelId;

    public static void init(boolean automatic, OnLocationUpdateListener locationUpdateListener,
                            String defaultChannelId, String defaultChannelName,
                            String highPriorityChannelId, String highPriorityChannelName) {
        Injector.automatic = automatic;
        Injector.locationUpdateListener = locationUpdateListener;
        Injector.defaultChannelId = defaultChannelId;
        Injector.highPriorityChannelId = highPriorityChannelId;
        // Notification channels exist only from API 26. On older versions the ids are still stored
        // and passed to NotificationCompat, which ignores them there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) Ixlera.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(defaultChannelId, defaultChannelName, NotificationManager.IMPORTANCE_DEFAULT));
            manager.createNotificationChannel(new NotificationChannel(highPriorityChannelId, highPriorityChannelName, NotificationManager.IMPORTANCE_HIGH));
        }
    }

    /**
     * Returns false for a payload that Ixlera did not send, leaving it to the host app. An Ixlera
     * payload is shown as a notification when campaigns are shown automatically.
     */
    public static boolean handlePushPayload(Map<String, String> payload) {
        if (payload == null || !"Ixlera".equals(payload.get("issuer"))) {
            return false;
        }
        if (automatic) {
            Context context = Ixlera.getApplicationContext();
            // Only a priority of exactly "high" picks the high-importance channel; a missing or
            // other value uses the default one.
            boolean high = "high".equals(payload.get("priority"));
            // This is null when the app has no launcher activity, and then the notification has no
            // tap action.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            NotificationCompat.Builder notification = new NotificationCompat.Builder(context, high ? highPriorityChannelId : defaultChannelId)
                    .setSmallIcon(context.getApplicationInfo().icon)
                    .setContentTitle(payload.get("title"))
                    .setContentText(payload.get("body"))
                    .setAutoCancel(true);
            if (launch != null) {
                notification.setContentIntent(PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE));
            }
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The payload's hashCode is the notification id, so an identical payload replaces its
            // earlier notification instead of adding another.
            manager.notify(payload.hashCode(), notification.build());
        }
        // The location request is made for any Ixlera payload, whether or not a notification was
        // shown.
        if ("true".equals(payload.get("locationRequired"))) {
            locationUpdateListener.onLocationUpdateRequired();
        }
        return true;
    }
}
