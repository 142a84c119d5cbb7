/*
 * Answers setting lookups by key from several sources that are each built lazily on first use. The
 * sources are application.properties in the assets, a localization properties file in the injected
 * storage directory, three SharedPreferences files, and default.properties in the assets. A read
 * checks application.properties first and then walks the reader list in a fixed priority,
 * stripping double quotes from whatever it finds. Writes go only to the mutable SharedPreferences
 * object, which is also one of the readers. UDID and EID values are cached in fields, and a
 * separate in-memory map holds runtime objects.
 */
package de.syritia.blaetterkatalog.android.codebase.app.settings;

import android.content.Context;

import de.syritia.blaetterkatalog.android.codebase.app.Named;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

/**
 * Standard implementation of {@link AppSettings}, that reads direct property files plus android preferences.
 */
@Singleton
public class BkAppSettings implements AppSettings {

    private static final String APPLICATION_PROPERTIES_FILENAME = "application.properties";

    private final Context appContext;
    private final File localizationStorageDir;

    /**
     * Built on the first read and rebuilt by updateLocalizationSettings; the order of this list is
     * the lookup priority.
     */
    private List<SettingsReader> settingsReaderList;
    /**
     * Only SHARED_PREFS is mapped, so putString or removeString with any other mode does nothing.
     */
    private Map<PersistenceMode, SettingsWriter> settingsWriterMap;

    private SharedPreferenceSettings standardPrefSettings;
    private SettingsReader appSettings;
    private SettingsReader localizationPropertiesReader;
    private SettingsReader defaultPropertiesReader;
    private SharedPreferencesSettingsReader runtimeSettingsPreferenceReader;
    private SharedPreferencesSettingsReader nmePreferenceReader;

    private String udid;
    private String eid;
    /**
     * Kept in memory only; nothing here reaches any SharedPreferences file.
     */
    private Map<String, Object> runtimeSettings = new HashMap<>();

    @Inject
    public BkAppSettings(final Context context,
                         @Named("localizationStoragePlace") File localizationStorageDir) {
        // The application context is stored, so this singleton holds no shorter-lived context such
        // as an activity.
        this.appContext = context.getApplicationContext();
        this.localizationStorageDir = localizationStorageDir;
    }

    @Override
    public void putString(String key, String value, PersistenceMode persistenceMode) {
        ensureWriterListIsInitialized();
        // A persistence mode without a writer is silently ignored.
        if (settingsWriterMap.get(persistenceMode) != null) {
            settingsWriterMap.get(persistenceMode).putValue(key, value);
        }
    }

    @Override
    public void removeString(String key, PersistenceMode persistenceMode) {
        ensureWriterListIsInitialized();
        if (settingsWriterMap.get(persistenceMode) != null) {
            settingsWriterMap.get(persistenceMode).removeValue(key);
        }
    }

    @Override
    public void commitSettings() {
        ensureWriterListIsInitialized();
        for (SettingsWriter writer : settingsWriterMap.values()) {
            writer.commit();
        }
    }

    @Override
    public String getSetting(String key) {
        return getSetting(key, null);
    }

    @Override
    public String getSetting(String key, String defaultValue) {
        // application.properties takes precedence over every other source: any non-null value
        // there is returned without consulting the reader list.
        String result = getApplicationSetting(key, null);
        if (result == null) {
            ensureReaderListIsInitialized();
            for (SettingsReader reader : settingsReaderList) {
                if (reader.hasKey(key)) {
                    // The first reader that holds the key decides, even if its value is empty.
                    // Example: a key present in both the localization file and the mutable prefs
                    // returns the localization value.
                    result = reader.getValue(key, defaultValue);
                    // strip quotation marks from the stored value
                    if (result != null) {
                        // Every double quote is removed, not just the surrounding ones, so a"b"c
                        // becomes abc.
                        result = result.replace("\"", "");
                    }
                    return result;
                }
            }
        } else {
            return result;
        }
        // no key has been found anywhere, we throw the default value back
        return defaultValue;
    }

    @Override
    public String getApplicationSetting(String key, String defaultValue) {
        // application.properties is loaded once on first use and never reloaded afterwards.
        if (appSettings == null) setupApplicationSettingsReader();
        // A missing key yields defaultValue, and that default is quote-stripped like any value
        // that was found.
        String result = appSettings.getValue(key, defaultValue);
        if (result != null) {
            result = result.replace("\"", "");
        }
        return result;
    }

    /**
     * Strict method to load the application.properties via asset.
     */
    private void setupApplicationSettingsReader() {
        // A missing or unreadable asset makes load fall back to an empty Properties, so lookups
        // return their defaults instead of failing.
        appSettings = new AssetPropertiesSettingsReader(appContext.getAssets(), APPLICATION_PROPERTIES_FILENAME);
        appSettings.load();
    }

    /**
     * to prevent null pointers on settingsReaderList
     */
    private void ensureReaderListIsInitialized() {
        if (settingsReaderList == null) {
            setupSettingsReaderList();
        }
    }

    /**
     * to prevent null-pointers on settingsWriterList
     */
    private void ensureWriterListIsInitialized() {
        if (settingsWriterMap == null) {
            setupSettingsWriterList();
        }
    }

    private void setupSettingsReaderList() {
        List<SettingsReader> newList = new ArrayList<>();
        settingsReaderList = newList;
        // cached readers, weighted from higher position to lower
        settingsReaderList.add(getLocalizationSettingsReader());
        // The mutable prefs object is cached, so this entry and the writer map refer to the same
        // instance.
        settingsReaderList.add(getStandardSharedPrefReaderWriter());
        settingsReaderList.add(getNmeSettingsReader());
        settingsReaderList.add(getRuntimeSettingsReader());
        settingsReaderList.add(getDefaultSettingsReader());
    }

    private void setupSettingsWriterList() {
        Map<PersistenceMode, SettingsWriter> newMap = new HashMap<>();
        this.settingsWriterMap = newMap;
        // This is the same cached instance the reader list uses, so putString writes into the very
        // object that reads consult.
        settingsWriterMap.put(PersistenceMode.SHARED_PREFS, getStandardSharedPrefReaderWriter());
    }

    private SharedPreferenceSettings getStandardSharedPrefReaderWriter() {
        if (standardPrefSettings == null) {
            // The preference file name itself comes from application.properties and defaults to
            // bkAppMutablePrefs.
            String preferenceFilename = getApplicationSetting("settings.provider.mutable.prefidentifier",
                    "bkAppMutablePrefs");
            standardPrefSettings = new SharedPreferenceSettings(appContext, preferenceFilename);
        }
        return standardPrefSettings;
    }

    private SettingsReader getDefaultSettingsReader() {
        if (defaultPropertiesReader == null) {
            defaultPropertiesReader = new AssetPropertiesSettingsReader(appContext.getAssets(),
                    "default.properties");
            // Loaded once; this reader sits last in the list as the fallback for keys that no
            // other source holds.
            defaultPropertiesReader.load();
        }
        return defaultPropertiesReader;
    }

    private SettingsReader getNmeSettingsReader() {
        if (nmePreferenceReader == null) {
            String preferenceFilename = getApplicationSetting("settings.provider.nme.prefidentifier",
                    "nmeAppPrefs");
            nmePreferenceReader = new SharedPreferencesSettingsReader(appContext, preferenceFilename);
        }
        return nmePreferenceReader;
    }

    private SettingsReader getRuntimeSettingsReader() {
        if (runtimeSettingsPreferenceReader == null) {
            String preferenceFilename = getApplicationSetting("settings.provider.runtime.prefidentifier",
                    SharedPreference.SETTINGS_SHARED_PREFERENCES_FILE_NAME);
            runtimeSettingsPreferenceReader = new SharedPreferencesSettingsReader(appContext, preferenceFilename);
        }
        return runtimeSettingsPreferenceReader;
    }

    private SettingsReader getLocalizationSettingsReader() {
        if (localizationPropertiesReader == null) {
            String localizationFilename = getApplicationSetting("localization.settingsprovider.filename",
                    "bk.properties");
            // Resolved against the injected storage directory; if the file does not exist, load
            // leaves this reader empty.
            File localizationSettingsFile = new File(localizationStorageDir, localizationFilename);
            localizationPropertiesReader = new PropertiesSettingsReader(localizationSettingsFile);
            localizationPropertiesReader.load();
        }
        return localizationPropertiesReader;
    }

    @Override
    public String getUdId() {
        // Resolution order: the cached field, then any settings source, and only when none of them
        // has a value, a new random UUID stored in the mutable prefs.
        if (udid == null) {
            udid = getSetting(SETTINGS_KEY_UDID);
            if (udid == null) {
                udid = UUID.randomUUID().toString();
                putString(SETTINGS_KEY_UDID, udid, PersistenceMode.SHARED_PREFS);
            }
            Timber.i("Generated UUID: '%s'.", udid);
        }
        return udid;
    }

    @Override
    public String getEid() {
        if (eid == null) {
            // A null result is not cached, so each call repeats the lookup until an EID has been
            // stored.
            eid = getSetting(SETTINGS_KEY_EID);
        }
        return eid;
    }

    @Override
    public void updateLocalizationSettings() {
        // this will simulate recreation of LocalizationSettings -> getLocalizationSettingsReader
        localizationPropertiesReader = null;
        // Rebuilding the whole list calls getLocalizationSettingsReader again, which now creates
        // and loads a fresh reader; the other readers are cached and reused.
        setupSettingsReaderList();
    }

    @Override
    public boolean keyExistsAndTrue(String key) {
        // Example: "TRUE" gives true, while a missing key or "yes" gives false.
        return (getSetting(key) != null) && "true".equalsIgnoreCase(getSetting(key));
    }

    @Override
    public boolean notKeyExistsOrFalse(String key) {
        // This is not the negation of keyExistsAndTrue: a value such as "yes" makes both of them
        // return false.
        return (getSetting(key) == null) || "false".equalsIgnoreCase(getSetting(key));
    }

    @Override
    public boolean appKeyExistsAndTrue(String key, String defaultValue) {
        // The default stands in for a missing key, so appKeyExistsAndTrue(k, "true") is true when
        // k is absent.
        return "true".equalsIgnoreCase(getApplicationSetting(key, defaultValue));
    }

    @Override
    public boolean notAppKeyExistsOrFalse(String key) {
        // The second lookup's default of "true" keeps a missing key from matching "false"; the
        // first check has already handled the missing case.
        return (getApplicationSetting(key, null) == null
                || "false".equalsIgnoreCase(getApplicationSetting(key, "true")));
    }

    @Override
    public boolean keyExistsAndNotEmpty(String key) {
        // A value made only of quote characters is empty after stripping and counts as empty here.
        return (getSetting(key) != null) && !getSetting(key).isEmpty();
    }

    @Override
    public boolean appKeyExistsAndNotEmpty(String key) {
        String value = getApplicationSetting(key, null);
        return value != null && !value.isEmpty();
    }

    @Override
    public Object getRuntimeSetting(String key, Object defaultValue) {
        // putRuntimeSetting never stores null, so a key that is present always maps to a non-null
        // object.
        if (runtimeSettings.containsKey(key)) {
            return runtimeSettings.get(key);
        } else {
            return defaultValue;
        }
    }

    @Override
    public void putRuntimeSetting(String key, Object value) {
        // Putting null removes the key rather than storing null, so getRuntimeSetting returns its
        // default for that key again.
        if (value == null && runtimeSettings.containsKey(key)) {
            runtimeSettings.remove(key);
        } else if (value != null) {
            runtimeSettings.put(key, value);
        }
    }
}
