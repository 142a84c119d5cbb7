/*
 * Reads settings from one named, app-private SharedPreferences file and offers no write. The
 * constructor loads the file through the application context. Both getValue forms check hasKey
 * first, so an absent key gives null or the supplied default.
 */
package de.syritia.blaetterkatalog.android.codebase.app.settings;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Read-Only implementation of reader setting
 *
 */
class SharedPreferencesSettingsReader implements SettingsReader {

    private final Context appContext;
    private final String sharedPreferencesName;
    private SharedPreferences sharedPreferences;

    public SharedPreferencesSettingsReader(final Context context, final String prefsName) {
        this.appContext = context.getApplicationContext();
        this.sharedPreferencesName = prefsName;
        load();
    }

    @Override
    public void load() {
        this.sharedPreferences = this.appContext.
                getSharedPreferences(this.sharedPreferencesName, Context.MODE_PRIVATE);
    }

    @Override
    public boolean hasKey(final String key) {
        return this.sharedPreferences != null && this.sharedPreferences.contains(key);
    }

    @Override
    public String getValue(final String key) {
        // Unlike the two-argument form, this one has no boolean fallback: a value that is not a
        // string makes getString throw ClassCastException.
        return hasKey(key) ? this.sharedPreferences.getString(key, null) : null;
    }

    /**
     * Falls back to reading a boolean when getString throws ClassCastException. For example, a
     * stored true yields the string "true".
     */
    @Override
    public String getValue(final String key, final String pDefaultValue) {
        String lValue;
        if (hasKey(key))  {
            lValue = pDefaultValue;
            try {
                lValue = this.sharedPreferences.getString(key, null);

            } catch (ClassCastException pException) {
                try {
                    boolean lBooleanValue = this.sharedPreferences.getBoolean(key, false);
                    lValue = "" + lBooleanValue;

                } catch (ClassCastException pExceptionBool) {
                    // neither a string nor a boolean: lValue keeps pDefaultValue
                }
            }
        } else {
            lValue = pDefaultValue;
        }
        return lValue;
    }
}
