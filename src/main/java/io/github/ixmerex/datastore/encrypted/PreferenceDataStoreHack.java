/*
 * Gives this package the library's Preferences serializer and a way to wrap a raw Preferences
 * DataStore in a PreferenceDataStore, through static members of a class that cannot be
 * instantiated.
 */
package io.github.ixmerex.datastore.encrypted;

import androidx.datastore.core.DataStore;
import androidx.datastore.core.okio.OkioSerializer;
import androidx.datastore.preferences.core.PreferenceDataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesSerializer;

class PreferenceDataStoreHack {

    /**
     * Static and not final, so code in this package can swap it; it starts as the library
     * singleton.
     */
    static OkioSerializer<Preferences> serializer = PreferencesSerializer.INSTANCE;

    private PreferenceDataStoreHack() {
    }

    /**
     * Each call builds a new PreferenceDataStore around the given store.
     */
    static DataStore<Preferences> wrap(DataStore<Preferences> preferencesStore) {
        //noinspection RestrictedApi, deprecation
        return new PreferenceDataStore(preferencesStore);
    }
}
