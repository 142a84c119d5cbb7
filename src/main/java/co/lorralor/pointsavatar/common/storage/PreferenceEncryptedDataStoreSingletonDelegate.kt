/*
 * Provides a Context property delegate that lazily builds one encrypted Preferences DataStore per
 * delegate instance, stored in the file given by name. The first read builds the store under a
 * lock, using the application context, an EncryptedFile over that DataStore file and a default
 * MasterKey. Later reads return the cached instance.
 */
package co.lorralor.pointsavatar.common.storage

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.dataStoreFile
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.security.crypto.EncryptedFile
import androidx.security.crypto.MasterKey

import io.github.ixmerex.security.crypto.createEncrypted

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class PreferenceEncryptedDataStoreSingletonDelegate(private val name: String) : ReadOnlyProperty<Context, DataStore<Preferences>> {

    /**
     * The field is volatile so that other threads read a fully built store without locking.
     * Together with the second null check inside synchronized, this keeps two racing first reads
     * from creating two stores over the same file.
     */
    @Volatile
    private var datastoreInstance: DataStore<Preferences>? = null

    private val lock = Any()

    override fun getValue(thisRef: Context, property: KProperty<*>): DataStore<Preferences> {
        return datastoreInstance ?: synchronized(lock) {
            datastoreInstance ?: run {
                val applicationContext = thisRef.applicationContext
                PreferenceDataStoreFactory.createEncrypted(
                    produceFile = {
                        EncryptedFile(
                            applicationContext,
                            applicationContext.dataStoreFile(name),
                            MasterKey(applicationContext)
                        )
                    }
                ).also {
                    this.datastoreInstance = it
                }
            }
        }
    }
}
