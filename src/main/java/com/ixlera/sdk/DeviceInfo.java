/*
 * Static helpers that read device, app and notification facts through the SDK's stored application
 * context. DeviceProperties holds values captured once, when the interface is first initialised,
 * so language, messaging service and notification status reflect that moment rather than later
 * changes. The version getters turn any lookup failure into null. The screen-size helper returns a
 * zero point when no display is available.
 */
package com.ixlera.sdk;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Point;
import android.os.Build;
import android.provider.Settings;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.types.enums.MessagingServiceType;

import java.util.List;
import java.util.Locale;

public class DeviceInfo {
    /**
     * Interface fields are implicitly static final, so each value is computed a single time on
     * first access to the interface.
     */
    public interface DeviceProperties {

        String model = Build.MODEL;
        String manufacturer = Build.MANUFACTURER;
        String deviceType = getDeviceType();
        String messagingService = getMessagingServiceName();
        String osVersion = Build.VERSION.RELEASE;
        String language = Locale.getDefault().getLanguage();
        String notificationsStatus = getNotificationsStatus();
    }

    public static String getAppName(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        int stringId = applicationInfo.labelRes;
        // A labelRes of 0 means the label was given as plain text rather than as a string
        // resource, so the non-localized label is used instead.
        return stringId == 0 ? applicationInfo.nonLocalizedLabel.toString() : context.getString(stringId);
    }

    public static String getVersionName() {
        try {
            // Any exception, including a package-not-found error, yields null instead of
            // propagating to the caller.
            return Ixlera.getApplicationContext().getPackageManager().getPackageInfo(Ixlera.getApplicationContext().getPackageName(), 0).versionName;
        } catch (Exception e) {
            return null;
        }
    }

    public static String getVersionCode() {
        try {
            // versionCode is an int; concatenating it with an empty string turns it into text, so
            // 42 becomes "42".
            return "" + Ixlera.getApplicationContext().getPackageManager().getPackageInfo(Ixlera.getApplicationContext().getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return null;
        }
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId() {
        return Settings.Secure.getString(Ixlera.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    private static @NonNull String getMessagingServiceName() {
        MessagingServiceType messagingServiceType = Ixlera.getMessagingService();
        // GMS maps to "android" and HMS to "harmony_os". A null or any other type falls back to
        // "android", which keeps the result non-null.
        if (messagingServiceType != null) {
            if (messagingServiceType == MessagingServiceType.GMS) {
                return "android";
            } else if (messagingServiceType == MessagingServiceType.HMS) {
                return "harmony_os";
            }
        }

        return "android";
    }

    private static String getDeviceType() {
        // Reads the boolean resource isTablet, whose value resource qualifiers can vary by screen
        // size.
        return Ixlera.getApplicationContext().getResources().getBoolean(R.bool.isTablet) ? "TABLET" : "SMARTPHONE";
    }

    public static Point getScreenSize() {
        // Starts at (0, 0) and stays there when the window manager or display is unavailable.
        Point size = new Point();
        WindowManager windowManager = (WindowManager) Ixlera.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            final Display display = windowManager.getDefaultDisplay();
            if (display != null) {
                display.getSize(size);
            }
        }
        return size;
    }

    private static String getNotificationsStatus() {
        return areNotificationsEnabled() ? "enabled" : "disabled";
    }

    public static boolean isBackgroundRestricted2() {
        // isBackgroundRestricted exists only from Android P (API 28), so older releases always
        // report not restricted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ActivityManager activityManager = (ActivityManager) Ixlera.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
            return activityManager.isBackgroundRestricted();
        }
        return false;
    }

    @NonNull
    public static String getPackageName2(@NonNull Context context) {
        return context.getPackageName();
    }

    private static boolean areNotificationsEnabled() {
        NotificationManager manager = (NotificationManager) Ixlera.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return false;
        }
        // When notifications are switched off for the whole app, the method returns before any
        // channel is inspected.
        if (!manager.areNotificationsEnabled()) {
            return false;
        }

        // a channel with importance none counts as disabled
        List<NotificationChannel> channels = manager.getNotificationChannels();
        // A single channel set to importance none is enough to report disabled, even if other
        // channels are active.
        for (NotificationChannel channel:
             channels) {
            if (channel.getImportance() == NotificationManager.IMPORTANCE_NONE){
                return false;
            }
        }

        return true;
    }
}
