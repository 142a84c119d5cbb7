/*
 * Reads and writes string settings in one named, app-private SharedPreferences file. The
 * constructor resolves the application context and loads the preferences. Every read goes through
 * hasKey. Every write goes through a single editor that fetchEditor creates on first use and keeps
 * for all later writes. putValue and removeValue apply their change at once through commit, so
 * callers need no separate commit after them.
 */
package de.syritia.blaetterkatalog.android.codebase.app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import timber.log.Timber;

/**
 * SharedPreferences-Implementation of settings mechanism
 *
 */
class SharedPreferenceSettings implements SettingsReader, SettingsWriter {

    private final Context appContext;
    private final String sharedPreferencesName;

    /**
     * Stays null when load() had no application context; every method then falls back to the
     * default value, to false, or to a logged no-op.
     */
    private SharedPreferences  mMutablePreferences;
    /**
     * Created lazily by fetchEditor and reused for every later write; it is never reset to null.
     */
    private Editor             mCurrentEditor;

    public SharedPreferenceSettings(final Context appContext, final String prefsName) {
        // The application context is kept instead of the passed one, so this object does not hold
        // on to an activity or other short-lived context.
        this.appContext = appContext.getApplicationContext();
        this.sharedPreferencesName = prefsName;
        load();
    }

    @Override
    public void load() {
        if (appContext != null) {
            this.mMutablePreferences = this.appContext.
                    getSharedPreferences(this.sharedPreferencesName, Context.MODE_PRIVATE);
        } else {
            Timber.e("Unable to load mutable preferences: 'App-Context can't be retrieved!'.");
        }
    }

    @Override
    public void putValue(final String key, final String value) {
        if (mMutablePreferences != null) {
            Editor lEditor = this.fetchEditor();
            if (lEditor != null) {
                lEditor.putString(key, value);
                this.commit();
            } else {
                Timber.e("Can't persist: '%s'. Editor can't be retrieved.", key);
            }
        } else {
            Timber.e("Can't persist: '%s'. Preference instance is null.", key);
        }
    }

    @Override
    public void removeValue(final String key) {
        if (mMutablePreferences != null) {
            Editor lEditor = this.fetchEditor();
            if (lEditor != null) {
                lEditor.remove(key);
                this.commit();
            } else {
                Timber.e("Can't remove: '%s'. Editor can't be retrieved.", key);
            }
        } else {
            Timber.e("Can't remove: '%s'. SharedPreference-Instance is null.", key);
        }
    }

    @Override
    public boolean hasKey(final String key) {
        return mMutablePreferences != null && this.mMutablePreferences.contains(key);
    }

    @Override
    public String getValue(final String key) {
        return this.getValue(key, null);
    }

    @Override
    public String getValue(String key, String pDefaultValue) {
        String lResult = pDefaultValue;
        // A missing key returns the default without reading the preferences. getString throws
        // ClassCastException if the key holds a value that is not a string.
        if (this.hasKey(key)) {
            lResult = this.mMutablePreferences.getString(key, pDefaultValue);
        }
        return lResult;
    }

    @Override
    public void commit() {
        Editor lEditor = this.fetchEditor();
        if (lEditor != null) {
            // apply() updates the in-memory preferences at once and writes them to disk in the
            // background, without reporting any failure.
            lEditor.apply();
        } else {
            Timber.e("Can't execute commit on Preferences: Editor can't be retrieved.");
        }
    }

    private Editor fetchEditor() {
        Editor lResult = null;
        if (this.mMutablePreferences != null) {
            if (this.mCurrentEditor == null) {
                this.mCurrentEditor = this.mMutablePreferences.edit();
            }
            lResult = this.mCurrentEditor;
        }
        return lResult;
    }
}
