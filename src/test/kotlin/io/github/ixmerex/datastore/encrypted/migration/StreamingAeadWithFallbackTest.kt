/*
 * Checks that StreamingAeadWithFallback decrypts data sealed with a whole-file Aead and also
 * round-trips its own streaming format. Both primitives come from freshly generated Tink keysets.
 */
package io.github.ixmerex.datastore.encrypted.migration

import com.google.crypto.tink.Aead
import com.google.crypto.tink.KeyTemplates
import com.google.crypto.tink.KeysetHandle
import com.google.crypto.tink.StreamingAead
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.streamingaead.StreamingAeadConfig
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Test

class StreamingAeadWithFallbackTest {

    @Test
    fun readsOldWholeFileAeadDataAndTheStreamingFormat() {
        // Tink's configs must be registered before generateNew or getPrimitive can resolve these
        // key templates.
        AeadConfig.register()
        StreamingAeadConfig.register()
        val streaming = KeysetHandle.generateNew(KeyTemplates.get("AES128_GCM_HKDF_4KB"))
            .getPrimitive(StreamingAead::class.java)
        val aead = KeysetHandle.generateNew(KeyTemplates.get("AES128_GCM")).getPrimitive(Aead::class.java)
        // The wrapper writes with the streaming primitive and falls back to the Aead when reading
        // older data.
        val migrating = StreamingAeadWithFallback(streaming, aead)
        val associatedData = "prefs.preferences_pb".toByteArray()
        val plain = "avatar=42".toByteArray()

        // The old data is sealed with empty associated data, yet it is read with the file's name,
        // so the fallback read must succeed despite that difference.
        val old = aead.encrypt(plain, ByteArray(0))
        val fromOld = migrating.newDecryptingStream(ByteArrayInputStream(old), associatedData).readBytes()
        assertEquals("avatar=42", String(fromOld))

        val written = ByteArrayOutputStream()
        // use closes the encrypting stream; Tink writes the final segment only on close, and
        // without it the ciphertext could not be decrypted.
        migrating.newEncryptingStream(written, associatedData).use { it.write(plain) }
        val fromNew = migrating.newDecryptingStream(ByteArrayInputStream(written.toByteArray()), associatedData).readBytes()
        assertEquals("avatar=42", String(fromNew))
    }
}
