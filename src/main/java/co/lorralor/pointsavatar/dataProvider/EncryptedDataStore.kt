@file:JvmName("BaseAuthenticationAndTokenDataProviderKt")

package co.lorralor.pointsavatar.dataProvider

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

import co.lorralor.pointsavatar.common.storage.PreferenceEncryptedDataStoreSingletonDelegate

// At the top level of your kotlin file:
val Context.encryptedDataStore: DataStore<Preferences> by PreferenceEncryptedDataStoreSingletonDelegate(
    "avatar_module_keystore_v1-1.preferences_pb"
)
