package de.syritia.blaetterkatalog.android.codebase.app.settings;

/**
 * Settings handler to access Android Settings from global settings files and user preferences efficiently.
 */

public interface AppSettings {

    /**
     * Persistence mode to choose a writable source.
     */
    enum PersistenceMode {
        /**
         * This is the only mode. BkAppSettings maps it to the mutable shared-preference store, and
         * putString or removeString with a mode that has no writer does nothing.
         */
        SHARED_PREFS // Persistence modes: Android shared preferences
    }

    /**
     * Key for the device id. getUdId reads it through the normal lookup, so a value in
     * application.properties or in the localization file wins over the id stored in shared
     * preferences.
     */
    String SETTINGS_KEY_UDID = "bkudid";
    /**
     * getEid never writes this key. Until a value is stored with putString, getEid returns null.
     * Once it has read a non-null value, it keeps returning that cached value even if the key is
     * later changed.
     */
    String SETTINGS_KEY_EID = "bkeid";

    /**
     * To persist a setting, you need do define the key and value, your needed persistence mode and eventually a commit.
     *
     * @param key             the identifier for your setting
     * @param value           the value you want to set
     * @param persistenceMode the choice of source
     */
    public void putString(String key, String value, PersistenceMode persistenceMode);

    /**
     * To remove a persisted setting, you need to define the key and persistence mode and eventually a commit.
     *
     * @param key             the identifier to be removed
     * @param persistenceMode the choice of source
     */
    void removeString(String key, PersistenceMode persistenceMode);

    /**
     * To persist all settings which haven't been committed automatically.
     */
    void commitSettings();

    /**
     * To get back the value of a key defined source wordwide, no matter how and where it was written.
     * Note: If your key isn't found, null will be returned.
     *
     * @param key the identifier to be received
     * @return the cached value for given key
     */
    String getSetting(String key);

    /**
     * To get back the value of a key defined source wordwide, no matter how and where it was written.
     * This method adds an extra default String, which will be returned if the key wasn't found.
     *
     * @param key          the identifier to be received
     * @param defaultValue the default value to be provided if no value has been found
     * @return the cached value, or the default one
     */
    String getSetting(String key, String defaultValue);

    /**
     * To get back the value of a key defined source wordwide, no matter how and where it was written.
     * This method adds an extra default String, which will be returned if the key wasn't found.
     * This method is adressing application.properties directly.
     *
     * @param key          the identifier to be received
     * @param defaultValue the default value to be provided if no value has been found
     * @return the cached value, or the default one
     */
    String getApplicationSetting(String key, String defaultValue);

    /**
     * Only for internal use of the localization list to update the readers and writers.
     */
    void updateLocalizationSettings();

    /**
     * Returns true on only when key was found an has the value "true" (case insensitive).
     *
     * @param key the identifier to be received
     * @return value
     */
    public boolean keyExistsAndTrue(String key);

    /**
     * Returns true when the key was found and its value is not empty.
     *
     * @param key the identifier to be received
     * @return value
     */
    public boolean keyExistsAndNotEmpty(String key);

    /**
     * Needs a default return value, for case of no value was found. Returns true when the value
     * was "true".
     *
     * @param key          the identifier to be received
     * @param defaultValue default value to be returned
     * @return the return value
     */
    public boolean appKeyExistsAndTrue(String key, String defaultValue);

    /**
     * Returns true when the key was found in the application settings and its value is not empty.
     *
     * @param key the identifier to be received
     * @return the return value
     */
    public boolean appKeyExistsAndNotEmpty(String key);

    /**
     * This method returns whether key doesn't exists, or the value was "false".
     *
     * @param key the identifier to be received
     * @return the return value
     */
    public boolean notKeyExistsOrFalse(String key);

    /**
     * This method returns whether key doesn't exists, or the value was "false".
     * Reads out the application settings directly via getApplicationSetting().
     *
     * @param key the identifier to be received
     * @return the return value
     */
    public boolean notAppKeyExistsOrFalse(String key);

    /**
     * Initialize and potentially provide the UDID of the current session/configuration.
     *
     * @return the generated UDID
     */
    public String getUdId();

    /**
     * Does not initialize the EID value. Needs to be set at any time once using putString
     * with SETTINGS_KEY_EID.
     *
     * @return the stored EID or it's default
     */
    public String getEid();

    /**
     * Setter for in-memory settings, which live only as long as this settings instance.
     */
    void putRuntimeSetting(String key, Object value);

    /**
     * Same as putRuntimeSetting, it's just the getter of it.
     */
    Object getRuntimeSetting(String key, Object defaultValue);
}
