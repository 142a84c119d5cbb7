/*
 * Keeps the splash-screen flag in memory and mirrors it to SharedPreferences. The constructor
 * reads the stored value once, and each change made through the setter is written straight back by
 * save(), so callers never call save() themselves.
 */
package pl.com.ralmetra.centauros.basic.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.intefaces.Helper;

public class SettingsHelper implements Helper {

    public static final String SPLASH_ACTIVITY_ENABLED = "SPLASH_ACTIVITY_ENABLED";

    private final SharedPreferences preferences;
    private final Context context;

    private boolean splashActivityEnabled;

    public SettingsHelper(SharedPreferences preferences, Context context) {
        this.preferences = preferences;
        this.context = context;

        context.getResources().getStringArray(R.array.developerOptions);
        context.getResources().getStringArray(R.array.developerOptionsV5);

        // Falls back to true when the key has never been written, so the flag starts enabled on a
        // first run.
        splashActivityEnabled = preferences.getBoolean(SPLASH_ACTIVITY_ENABLED, true);
    }

    @Override
    public void save() {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the caller is not blocked.
        preferences.edit()
                .putBoolean(SPLASH_ACTIVITY_ENABLED, splashActivityEnabled)
                .apply();
    }

    public boolean isSplashActivityEnabled() {
        return splashActivityEnabled;
    }

    public void setSplashActivityEnabled(boolean splashActivityEnabled) {
        this.splashActivityEnabled = splashActivityEnabled;
        // Saving on every set keeps the stored value in step with the field without a separate
        // save call.
        save();
    }

}
