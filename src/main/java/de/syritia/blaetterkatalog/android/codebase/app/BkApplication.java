/*
 * Records the activity currently in the foreground: it registers itself for lifecycle callbacks in
 * onCreate and acts only on resume and pause.
 */
package de.syritia.blaetterkatalog.android.codebase.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Application base of an app built on the catalogue: it knows the activity in the foreground.
 */
public class BkApplication extends Application implements Application.ActivityLifecycleCallbacks {

    public static boolean IS_DEBUG = false;

    @Nullable
    private Activity currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        // Registering here, at application start, lets the callbacks see every activity that
        // resumes afterwards.
        registerActivityLifecycleCallbacks(this);
    }

    @Nullable
    public Activity getCurrentActivity() {
        // Null while no activity is resumed.
        return currentActivity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Clearing only for the recorded activity keeps a pause of another activity from erasing
        // the one that resumed.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
