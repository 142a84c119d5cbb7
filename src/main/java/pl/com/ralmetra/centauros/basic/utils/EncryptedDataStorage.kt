/*
 * Backs androidx Preference screens with an injected SharedPreferences, so preference widgets read
 * and write through it instead of their default store. Each put opens an editor, writes one key
 * and saves it with apply(). Each get reads directly and falls back to the caller's default. Every
 * call logs its key through Timber; getters also log the default they were given.
 */
package pl.com.ralmetra.centauros.basic.utils

import android.content.SharedPreferences
import androidx.preference.PreferenceDataStore
import javax.inject.Inject
import timber.log.Timber

/**
 * Whether stored data is encrypted depends only on which SharedPreferences is injected, because
 * this class adds no encryption of its own.
 */
class EncryptedDataStorage @Inject constructor(
    val sharedPreferences: SharedPreferences
) : PreferenceDataStore() {

    override fun putString(key: String?, value: String?) {
        Timber.i("EncryptedDataStorage putString key $key")
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // following get sees the new value.
        sharedPreferences.edit().putString(key, value).apply()
    }

    override fun putStringSet(key: String?, values: MutableSet<String>?) {
        Timber.i("EncryptedDataStorage putStringSet key $key")
        sharedPreferences.edit().putStringSet(key, values).apply()
    }

    override fun putInt(key: String?, value: Int) {
        Timber.i("EncryptedDataStorage putInt key $key")
        sharedPreferences.edit().putInt(key, value).apply()
    }

    override fun putLong(key: String?, value: Long) {
        Timber.i("EncryptedDataStorage putLong key $key")
        sharedPreferences.edit().putLong(key, value).apply()
    }

    override fun putFloat(key: String?, value: Float) {
        Timber.i("EncryptedDataStorage putFloat key $key")
        sharedPreferences.edit().putFloat(key, value).apply()
    }

    override fun putBoolean(key: String?, value: Boolean) {
        Timber.i("EncryptedDataStorage putBoolean key $key")
        sharedPreferences.edit().putBoolean(key, value).apply()
    }

    override fun getString(key: String?, defValue: String?): String? {
        Timber.i("EncryptedDataStorage getString key $key defValue $defValue")
        return sharedPreferences.getString(key, defValue)
    }

    override fun getStringSet(key: String?, defValues: MutableSet<String>?): MutableSet<String>? {
        Timber.i("EncryptedDataStorage getStringSet key $key defValues $defValues")
        // Unlike the other getters, a null result (key missing and defValues null) becomes a new
        // empty mutable set, so callers never get null here.
        return sharedPreferences.getStringSet(key, defValues) ?: mutableSetOf()
    }

    override fun getInt(key: String?, defValue: Int): Int {
        Timber.i("EncryptedDataStorage getInt key $key defValue $defValue")
        return sharedPreferences.getInt(key, defValue)
    }

    override fun getLong(key: String?, defValue: Long): Long {
        Timber.i("EncryptedDataStorage getLong key $key defValue $defValue")
        return sharedPreferences.getLong(key, defValue)
    }

    override fun getFloat(key: String?, defValue: Float): Float {
        Timber.i("EncryptedDataStorage getFloat key $key defValue $defValue")
        return sharedPreferences.getFloat(key, defValue)
    }

    override fun getBoolean(key: String?, defValue: Boolean): Boolean {
        Timber.i("EncryptedDataStorage getBoolean key $key defValue $defValue")
        return sharedPreferences.getBoolean(key, defValue)
    }
}
