/*
 * Maps old setting keys and values to their current names and forms.
 */
package de.syritia.blaetterkatalog.android.codebase.app.migration;

public interface SettingsMigrator {

    String migrateSettingsKey(String oldSettingsKey);

    String migrateSettingsValueForKey(String oldSettingsValue, String settingsKey);

}
