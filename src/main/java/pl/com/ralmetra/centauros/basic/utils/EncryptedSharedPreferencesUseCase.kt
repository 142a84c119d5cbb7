/*
 * Supplies the app's SharedPreferences. Invoking it creates or opens an encrypted store keyed by
 * an Android Keystore AES-GCM master key, moves the default plain preferences into it, and returns
 * it. Every invocation repeats key setup, store creation and the copy-and-clear step.
 */
package pl.com.ralmetra.centauros.basic.utils

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import javax.inject.Inject
import pl.com.ralmetra.centauros.basic.extensions.clear
import pl.com.ralmetra.centauros.basic.extensions.copyTo

class EncryptedSharedPreferencesUseCase @Inject constructor(
    val context: Context
) {

    /**
     * Callers cannot tell which store they received: any failure silently yields the plain
     * preferences.
     */
    operator fun invoke(): SharedPreferences = migratePreferences()

    // Moves plain preferences into the encrypted store; falls back to plain ones on failure
    private fun migratePreferences(): SharedPreferences {
        val normalSharedPreferences = getNormalSharedPreferences()
        return try {
            val encryptedSharedPreferences = getEncryptedSharedPreferences()
            // Copying comes before clearing, so if copyTo throws, clear() is never reached and the
            // plain data is still returned by the catch branch.
            normalSharedPreferences.copyTo(encryptedSharedPreferences)
            normalSharedPreferences.clear()
            encryptedSharedPreferences
        } catch (e: Exception) {
            normalSharedPreferences
        }
    }

    fun getNormalSharedPreferences(): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)!!

    /**
     * The file name must stay stable, or values already moved into the encrypted file will no
     * longer be found.
     */
    fun getEncryptedSharedPreferences(): SharedPreferences = EncryptedSharedPreferences.create(
        context,
        "encrypted_preferences",
        getMasterKey(),
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )

    /**
     * GCM block mode with no padding, at the default alias and default key size, builds the key
     * used to wrap the store's own keys.
     */
    fun getMasterKey(): MasterKey = MasterKey.Builder(context)
        .setKeyGenParameterSpec(
            KeyGenParameterSpec.Builder(
                MasterKey.DEFAULT_MASTER_KEY_ALIAS,
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            )
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setKeySize(MasterKey.DEFAULT_AES_GCM_MASTER_KEY_SIZE)
                .build()
        )
        .build()
}
