package de.syritia.blaetterkatalog.android.codebase.app.migration;

import de.syritia.blaetterkatalog.android.codebase.app.util.HxCompatCryption;

import java.io.UnsupportedEncodingException;

import timber.log.Timber;

/**
 * Renames known legacy keys to current names; unknown keys pass through unchanged.
 */
public class SettingsMigratorImpl implements SettingsMigrator {

    private final HxCompatCryption hxCompatCryption = new HxCompatCryption();

    @Override
    public String migrateSettingsKey(String oldSettingsKey) {
        // Current names match too, so "loginUser" becomes "loginUsername" and "loginUsername"
        // stays as it is.
        if (isKeyUsername(oldSettingsKey)) {
            oldSettingsKey = "loginUsername";
        } else if (isKeyPassword(oldSettingsKey)) {
            oldSettingsKey = "loginPassword";
        } else if (isKeyUdid(oldSettingsKey)) {
            oldSettingsKey = "bkudid";
        } else if (isKeySelectedTargetgroup(oldSettingsKey)) {
            oldSettingsKey = "bktargetgroup";
        } else if (isKeySelectedCatalogLanguage(oldSettingsKey)) {
            oldSettingsKey = "bkcataloglanguage";
        }
        return oldSettingsKey;
    }

    @Override
    public String migrateSettingsValueForKey(String oldSettingsValue, String migratedKey) {
        String migratedSettingsValue = oldSettingsValue;
        // Only password values are changed; every other value is returned as is.
        if (isKeyPassword(migratedKey))
            try {
                // The stored text is decrypted from its UTF-8 bytes, and the result is read back
                // as UTF-8.
                migratedSettingsValue = new String(hxCompatCryption.decrypt(oldSettingsValue.getBytes("UTF-8")), "UTF-8");
            } catch (UnsupportedEncodingException trowable) {
                // Only UnsupportedEncodingException is caught here; any exception from decrypt
                // reaches the caller.
                Timber.e("Can't fetch '%s'-Bytes from Encrypted Bytes.", "UTF-8");
                migratedSettingsValue = null; // keine Klartext-Passwörter speichern für's Login via Hawk, falls die Entschlüsselung nicht sichergestellt werden kann!
            }
        return migratedSettingsValue;
    }

    /**
     * Checks if the passed settings-key is the username-key.
     *
     * @return boolean value, denotes if the passed key is the username-key
     */
    private boolean isKeyUsername(String settingsKey) {
        return settingsKey.equals("loginUsername") || settingsKey.equals("loginName") || settingsKey.equals("loginUser");
    }

    /**
     * Checks if the passed settings-key is the password-key.
     *
     * @return boolean value, denotes if the passed key is the password-key
     */
    private boolean isKeyPassword(String settingsKey) {
        return settingsKey.equals("loginPassword") || settingsKey.equals("loginPw");
    }

    /**
     * Checks if the passed settings-key is the UDID-key.
     *
     * @return boolean value, denotes if the passed key is the UDID-key
     */
    private boolean isKeyUdid(String settingsKey) {
        return settingsKey.equals("uuid") || settingsKey.equals("bkudid") || settingsKey.equals("bkudid");
    }

    /**
     * Checks if the passed settings-key is the Targetgroup-key.
     *
     * @return boolean value, denotes if the passed key is the Targetgroup-key
     */
    private boolean isKeySelectedTargetgroup(String settingsKey) {
        return settingsKey.equals("targetgroup_selected") || settingsKey.equals("bktargetgroup");
    }

    /**
     * Checks if the passed settings-key is the Catalog-Language-key.
     *
     * @return boolean value, denotes if the passed key is the Catalog-Language-key
     */
    private boolean isKeySelectedCatalogLanguage(String settingsKey) {
        return settingsKey.equals("cataloglanguage_selected") || settingsKey.equals("country_selected") || settingsKey.equals("bkcataloglanguage");
    }

}
