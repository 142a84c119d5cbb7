/*
 * Encrypts and decrypts strings with the Encryption library, building a cipher on each call from a
 * fixed key, a fixed salt and a 16-byte zero array. Decrypt returns null instead of throwing when
 * decryption fails.
 */
package pl.com.ralmetra.centauros.basic

import javax.inject.Inject
import se.simbio.encryption.Encryption

class EncryptDecryptUseCase @Inject constructor() {

    fun encrypt(data: String): String {
        val cipher = Encryption.getDefault("ENCRYPTION_KEY_PLACEHOLDER", "DEFAULT", ByteArray(16))
        return cipher.encrypt(data)
    }

    fun decrypt(data: String): String? {
        return try {
            val cipher = Encryption.getDefault("ENCRYPTION_KEY_PLACEHOLDER", "DEFAULT", ByteArray(16))
            cipher.decrypt(data)
        } catch (e: Exception) {
            null
        }
    }
}
