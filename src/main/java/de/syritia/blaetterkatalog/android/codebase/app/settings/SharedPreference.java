/*
 * Holds the default SharedPreferences file name for the runtime settings reader.
 */
package de.syritia.blaetterkatalog.android.codebase.app.settings;

public interface SharedPreference {

    String SETTINGS_SHARED_PREFERENCES_FILE_NAME = "BkSharedPreferences";
}
