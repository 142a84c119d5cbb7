/*
 * Copies settings from the old "nmeAppPrefs" SharedPreferences file into AppSettings, then empties
 * that file. A stored key is copied only if it is listed in the settings_keys_for_migration
 * resource array and AppSettings has no value for it yet. SettingsMigrator renames the key and
 * rewrites its value. Login username and password go into Hawk rather than AppSettings, and a
 * MIGRATED_CREDENTIALS flag is set instead. The constructor initialises Hawk so that run can write
 * to it.
 */
package de.syritia.blaetterkatalog.android.codebase.app.migration;

import android.content.Context;
import android.content.SharedPreferences;

import com.orhanobut.hawk.Hawk;

import de.syritia.blaetterkatalog.android.codebase.app.R;
import de.syritia.blaetterkatalog.android.codebase.app.settings.AppSettings;

import javax.inject.Inject;

public class HaXeSettingsMigrationTask implements MigrationTask {

    private final AppSettings settings;

    private final Context appContext;

    private final String[] keysToMigrate;

    private final SettingsMigrator settingsMigrator;

    @Inject
    public HaXeSettingsMigrationTask(AppSettings settings,
                                     Context appContext,
                                     SettingsMigrator settingsMigrator) {
        this.settings = settings;
        this.appContext = appContext;
        // The allowed keys are read once, when the task is built, and are later compared by exact,
        // case-sensitive equality.
        this.keysToMigrate = appContext.getResources().getStringArray(R.array.settings_keys_for_migration);
        this.settingsMigrator = settingsMigrator;
        // Hawk must be initialised before run calls Hawk.put, so this is done at construction.
        Hawk.init(appContext).build();
    }

    @Override
    public void run() {
        SharedPreferences oldSharedPrefs = appContext
                .getSharedPreferences("nmeAppPrefs", Context.MODE_PRIVATE);
        if (oldSharedPrefs != null) {
            // Walks every key stored in the old file, whatever the value type; the filter below
            // decides which keys are copied.
            for (String settingsKey : oldSharedPrefs.getAll().keySet()) {
                // Both checks use the old key name, not the migrated one: "loginPw" must itself be
                // in the list, and AppSettings is asked about "loginPw", not "loginPassword".
                if (settingValidForMigration(settingsKey)) {
                    String migratedKey = settingsMigrator.migrateSettingsKey(settingsKey);
                    // A key with no stored value gives "" here.
                    String settingsValue = oldSharedPrefs.getString(settingsKey, "");
                    // The value is rewritten according to the migrated key, so an old "loginPw" is
                    // handled as "loginPassword".
                    settingsValue = settingsMigrator.migrateSettingsValueForKey(settingsValue, migratedKey);
                    // Credentials never reach AppSettings; only the string "true" under
                    // MIGRATED_CREDENTIALS marks that they were moved to Hawk.
                    if (migratedKey.equals("loginUsername")) {
                        Hawk.put("loginUsername", settingsValue);
                        settings.putString("MIGRATED_CREDENTIALS", "true", AppSettings.PersistenceMode.SHARED_PREFS);
                    } else
                        if (migratedKey.equals("loginPassword")) {
                            Hawk.put("loginPassword", settingsValue);
                            settings.putString("MIGRATED_CREDENTIALS", "true", AppSettings.PersistenceMode.SHARED_PREFS);
                        } else {
                            settings.putString(migratedKey, settingsValue, AppSettings.PersistenceMode.SHARED_PREFS);
                        }
                }
            }
            // The new settings are committed before the old file is cleared, so the copied values
            // are saved first.
            settings.commitSettings();
            SharedPreferences.Editor editor = getPreferenceEditor(oldSharedPrefs);
            // Clears every key, including those that were skipped, so a later run finds nothing
            // left to migrate.
            clearAllPreferences(editor);
        }
    }

    private boolean settingValidForMigration(String settingsKey) {
        return settingNotExists(settingsKey) && settingInMigrationList(settingsKey);
    }

    /**
     * True only when settings is non-null and returns no value yet for this key.
     */
    private boolean settingNotExists(String settingsKey) {
        // A null settings object counts as "exists", which blocks migration of every key.
        return settings != null && settings.getSetting(settingsKey) == null;
    }

    /**
     * Linear scan of the resource array; a null array or a key that is not listed gives false.
     */
    private boolean settingInMigrationList(String settingsKey) {
        if (keysToMigrate != null) {
            for (String keyToMigrate : keysToMigrate) {
                if (keyToMigrate.equals(settingsKey)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns null for null preferences, which makes clearAllPreferences do nothing.
     */
    private SharedPreferences.Editor getPreferenceEditor(SharedPreferences sharedPreference) {
        SharedPreferences.Editor prefEditor = null;
        if (sharedPreference != null) {
            prefEditor = sharedPreference.edit();
        }
        return prefEditor;
    }

    private void clearAllPreferences(SharedPreferences.Editor prefEditor) {
        if (prefEditor != null) {
            prefEditor.clear();
            // commit writes to disk synchronously.
            prefEditor.commit();
        }
    }

}
