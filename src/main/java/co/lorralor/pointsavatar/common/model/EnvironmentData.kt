/*
 * Holds app-wide environment and theme state in a companion object, so every caller shares one
 * value. syncFromPreferences reads a JSON string from DataStore preferences under the given key
 * and parses it with the Moshi adapter. It replaces environmentChosenInApp only when the key
 * exists and parsing returns non-null. Until then, the PROD default remains.
 */
package co.lorralor.pointsavatar.common.model

import androidx.datastore.preferences.core.Preferences
import co.lorralor.pointsavatar.ui.theme.PassedColorScheme
import com.squareup.moshi.JsonAdapter
import timber.log.Timber

abstract class EnvironmentData {
    companion object {
        const val TERMS_AND_CONDITIONS_LINK =
            "https://www.shop.example/helpcenter/files/regulamin-gra-1401828371402366976.pdf"

        var environmentChosenInApp = DynamicEnvironmentTypeModel(
            environmentTypeModel = EnvironmentType.PROD,
            mainClientsUrlPart = "https://www.shop.example/"
        )
            /**
             * The setter is private, so outside code changes the environment only through
             * syncFromPreferences.
             */
            private set

        var themeData: PassedColorScheme = PassedColorScheme.SYSTEM

        fun syncFromPreferences(
            preferences: Preferences,
            preferencesKey: Preferences.Key<String>,
            adapter: JsonAdapter<DynamicEnvironmentTypeModel>
        ) {
            Timber.d("AuthenticationAndTokenDataProviderImpl envKeyData context.encryptedDataStore.data.map")
            // A missing key or a null parse result leaves the current environment unchanged.
            preferences[preferencesKey]?.let { jsonData ->
                Timber.d("syncFromPreferences jsonData != null")
                adapter.fromJson(jsonData)?.let { storedAuthData ->
                    Timber.d("syncFromPreferences storedAuthData != null")
                    environmentChosenInApp = storedAuthData
                }
            }
        }
    }
}
