/*
 * Registers the device's Firebase token with a push server and removes it again, using AppSettings
 * for configuration and as the store for state. registerToken, active only when "gcm.enabled" is
 * "true", fetches the token from a FirebaseInstanceId, saves it as "fcm.token" and passes it to
 * registerWithPushManager on a new thread. That method sends a GET request when notifications are
 * permitted; otherwise it unregisters a recorded registration or, if allowed, shows a dialog
 * leading to the app's system settings. The "gcm_settings_identifier" setting records whether a
 * registration counts as active. registerWithPushManager blocks on HTTP, so it belongs off the
 * main thread.
 */
package de.syritia.blaetterkatalog.android.codebase.app.firebase;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.TrafficStats;
import android.net.Uri;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import de.syritia.blaetterkatalog.android.codebase.app.localization.model.Localizer;
import de.syritia.blaetterkatalog.android.codebase.app.settings.AppSettings;
import de.syritia.blaetterkatalog.android.codebase.app.util.Strings;

import java.io.IOException;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import timber.log.Timber;

public class FirebaseHandler {

    /**
     * Supplies the package name sent as appId, the notification system service, and the context
     * for the permission check and the named FirebaseApp.
     */
    private Context context;
    /**
     * Holds the server URLs and Firebase project values, and stores the token and the registration
     * flag shared by all methods.
     */
    private AppSettings appSettings;
    /**
     * Used only for the texts of the notification settings dialog.
     */
    private Localizer localizer;

    public FirebaseHandler (Context context, AppSettings appSettings, Localizer localizer){
        this.context = context;
        this.appSettings = appSettings;
        this.localizer = localizer;
    }

    /**
     * Handles the first call to the FirebaseInstanceId and registration / unregistration afterwards dep. on Settings option
     * @param showPopup       Whether it is acceptable that the user is asked if he wishes to allow Push notifications
     * @param currentActivity Reference to the currentActivity to show the popup in
     */
    public void registerToken (final boolean showPopup, final Activity currentActivity) {
        // Runs only when "gcm.enabled" is exactly "true"; otherwise
        // nothing happens.
        if(this.appSettings.getSetting("gcm.enabled", "false").equals("true")) {
            // A failed task or a null result is ignored, so no token is stored and no registration
            // is attempted on that call.
            getFirebaseInstanceId().getInstanceId()
                    .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                        @Override
                        public void onComplete (@androidx.annotation.NonNull Task<InstanceIdResult> task) {
                            if (task.isSuccessful()) {
                                InstanceIdResult instanceIdResult = task.getResult();
                                if (instanceIdResult != null) {
                                    final String regToken = instanceIdResult.getToken();
                                    // Stored and committed before the server call, so
                                    // unregisterWithPushManager can find the token later even if
                                    // registration fails.
                                    FirebaseHandler.this.appSettings.putString("fcm.token", regToken, AppSettings.PersistenceMode.SHARED_PREFS);
                                    FirebaseHandler.this.appSettings.commitSettings();
                                    // registerWithPushManager performs blocking HTTP, so it runs
                                    // on its own thread rather than in this completion callback.
                                    Thread thread = new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            registerWithPushManager(regToken, showPopup, currentActivity);
                                        }
                                    });
                                    thread.start();
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Unregisters the registration token from the push manager. This happens in a separate thread, so it
     * won't slow down the calling thread.
     */
    public void unregisterWithPushManager()
    {
        // The lookup and the request run on the new thread, so this returns at once and the caller
        // learns nothing of the outcome.
        Thread thread = new Thread(new Runnable()
        {
            @Override
            public void run ()
            {
                final String registrationToken;

                // Without AppSettings the token counts as empty, which takes the warning branch
                // below.
                if (FirebaseHandler.this.appSettings != null)
                {
                    registrationToken = FirebaseHandler.this.appSettings.getSetting("fcm.token", "");
                }
                else
                {
                    registrationToken = "";
                }


                if (!registrationToken.isEmpty())
                {
                    OkHttpClient client = new OkHttpClient();
                    try
                    {
                        // The URL comes from the application settings with a fixed default; appId
                        // is the package name and fcmRegistrationToken the stored token, both
                        // added as query parameters.
                        final Uri uri = Uri
                            .parse(FirebaseHandler.this.appSettings.getApplicationSetting(
                                    "gcm.server.unregister.url",
                                    "https://push.pages.example/android_unregister"
                            ))
                            .buildUpon()
                            .appendQueryParameter("appId", FirebaseHandler.this.context.getPackageName())
                            .appendQueryParameter("fcmRegistrationToken", registrationToken)
                            .build();

                        Timber.i("FCM is unregistering token: %s", uri.toString());

                        Request request = new Request.Builder().url(uri.toString()).build();

                        // Send the Request.
                        client.newCall(request).execute().close();
                        // Reached for any HTTP status, since execute throws IOException only on
                        // transport failure; on IOException the flag keeps its previous value.
                        FirebaseHandler.this.appSettings.putString("gcm_settings_identifier", "false", AppSettings.PersistenceMode.SHARED_PREFS);
                    }
                    catch (IOException e)
                    {
                        Timber.e(e, "failed to unregister with push manager");
                    }
                }
                else
                {
                    Timber.w(
                        "Can't unregister gcm-token with shelfmanager. No token found in settings.");
                }
            }
        });

        thread.start();
    }


    /**
     * Runs synchronously on the caller's thread. If notifications are allowed it registers; else
     * if a registration is recorded it unregisters; else, only when popup is true and
     * currentActivity is not null, it shows the settings dialog. With notifications off, no
     * recorded registration and popup false, nothing happens.
     */
    public void registerWithPushManager (final String registrationToken, boolean popup, final Activity currentActivity)
    {
        if (areNotificationsEnabled())
        {
            OkHttpClient client = new OkHttpClient();
            try
            {
                // Always sends appId, fcmRegistrationToken and lang, the last being the lowercased
                // "bkdisplaylanguage" setting or an empty string when that setting is absent.
                final Uri.Builder builder = Uri
                        .parse(this.appSettings.getApplicationSetting(
                                "gcm.server.register.url",
                                "https://push.pages.example/android_register"
                        ))
                        .buildUpon();

                builder.appendQueryParameter("appId", this.context.getPackageName())
                        .appendQueryParameter("fcmRegistrationToken", registrationToken)
                        .appendQueryParameter("lang", this.appSettings.getSetting("bkdisplaylanguage", "").toLowerCase());

                // shelf and groupId are optional: with current_shelf_param "abc" and an empty
                // group setting the query gains shelf=abc but no groupId parameter.
                if(! this.appSettings.getSetting("current_shelf_param","").isEmpty())
                    builder.appendQueryParameter ("shelf", this.appSettings.getSetting("current_shelf_param", ""));

                if(! this.appSettings.getSetting("current_groupid_param","").isEmpty())
                    builder.appendQueryParameter ("groupId", this.appSettings.getSetting("current_groupid_param", ""));

                final Uri uri = builder.build();

                Timber.i("FCM is registering token: %s", uri.toString());

                Request request = new Request.Builder().url(uri.toString()).build();

                // Tag the traffic of this thread for the traffic stats
                TrafficStats.setThreadStatsTag(1);

                // Send the Request.
                client.newCall(request).execute().close();


                // Marks the registration active once the request returned without IOException; a
                // later call with notifications disabled then takes the unregister branch.
                this.appSettings.putString("gcm_settings_identifier", "true", AppSettings.PersistenceMode.SHARED_PREFS);
            }
            catch (IOException e)
            {
                Timber.e(e, "failed to register with push manager");
            }
        }
        else if(this.appSettings.getSetting ("gcm_settings_identifier", "false").equals("true")){
            // Notifications were turned off after a registration, so the token is removed from the
            // server; this starts another thread and returns immediately.
            this.unregisterWithPushManager();
        }
        else if(popup && currentActivity != null)
            openDialog (currentActivity);
    }

    /**
     * Builds and shows the dialog through runOnUiThread because registerWithPushManager, when
     * started by registerToken, calls it from a background thread.
     */
    public void openDialog (final Activity activity)
    {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The flag is set before the user answers, so a later registerWithPushManager call
                // with notifications still off unregisters instead of asking again.
                FirebaseHandler.this.appSettings.putString("gcm_settings_identifier", "true", AppSettings.PersistenceMode.SHARED_PREFS);
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                alertDialogBuilder.setTitle(FirebaseHandler.this.localizer.getTranslator().translate("settings_gcm_dialog_title"))
                        .setMessage(FirebaseHandler.this.localizer.getTranslator().translate("settings_gcm_dialog_message"))
                        .setPositiveButton(FirebaseHandler.this.localizer.getTranslator().translate("settings_gcm_dialog_show_permissions"), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Opens this app's details screen in the system settings via a
                                // package URI, where notifications can be enabled; the outcome is
                                // not tracked here.
                                Intent dialogIntent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                dialogIntent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                                activity.startActivity(dialogIntent);
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton(FirebaseHandler.this.localizer.getTranslator().translate("settings_gcm_dialog_cancel"), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

                AlertDialog alert = alertDialogBuilder.create();
                alert.show();
            }
        });
    }

    /**
     * Creates a new instance in the context of another project
     */
    private FirebaseInstanceId getFirebaseInstanceId ()
    {
        // The four project values come from the application settings and default to empty strings.
        String projectId = this.appSettings.getApplicationSetting("gcm.firebase.project_id", "");
        String applicationId = this.appSettings.getApplicationSetting("gcm.firebase.application_id", "");
        String apiKey = this.appSettings.getApplicationSetting("gcm.firebase.api_key", "");
        String gcmSenderId = this.appSettings.getApplicationSetting("gcm.firebase.gcm_sender_id", "");

        // A separate FirebaseApp is used only when every value is non-empty; a single missing one
        // falls back to the default app's instance.
        if (Strings.notNullOrEmpty(projectId) &&
                Strings.notNullOrEmpty(applicationId) &&
                Strings.notNullOrEmpty(apiKey) &&
                Strings.notNullOrEmpty(gcmSenderId))
        {
            FirebaseOptions options = new FirebaseOptions.Builder()
                    .setProjectId(projectId)
                    .setApplicationId(applicationId)
                    .setApiKey(apiKey)
                    .setGcmSenderId(gcmSenderId)
                    .build();

            FirebaseApp instance;

            // initializeApp fails for a name that already exists, so an existing "fcm_push" is
            // fetched and it is only created when it does not exist yet.
            try {
                instance = FirebaseApp.getInstance("fcm_push");
            } catch (IllegalStateException e) {
                // Options take effect only when the app is created; once "fcm_push" exists, later
                // changes to these settings are not applied to it in this process.
                instance = FirebaseApp.initializeApp(context, options, "fcm_push");
            }
            return FirebaseInstanceId.getInstance(instance);
        }
        else
        {
            return FirebaseInstanceId.getInstance();
        }
    }

    /**
     * Decides whether registering is worthwhile. On API 33 and above only the POST_NOTIFICATIONS
     * permission counts; below that, notifications must be enabled for the app and no channel may
     * be blocked.
     */
    public boolean areNotificationsEnabled() {
        // As of Android 13 (API level 33) the POST_NOTIFICATIONS permission required to send notifications
        boolean enabled = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            enabled = ContextCompat.checkSelfPermission(
                    this.context, Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED;
        } else {
            NotificationManager notificationManager = (NotificationManager)
                    this.context.getSystemService(Context.NOTIFICATION_SERVICE);

            if(! notificationManager.areNotificationsEnabled()) {
                enabled = false;
            } else {
                List<NotificationChannel> channels = notificationManager.getNotificationChannels();

                // One channel at IMPORTANCE_NONE is enough: with three channels and one of them
                // blocked the result is false, while an empty channel list keeps true.
                for(NotificationChannel channel: channels) {
                    if (channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                        enabled = false;
                        break;
                    }
                }
            }
        }
        return enabled;
    }
}
