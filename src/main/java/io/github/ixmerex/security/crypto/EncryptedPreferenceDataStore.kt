package io.github.ixmerex.security.crypto

import androidx.datastore.core.DataStore
import androidx.datastore.core.okio.OkioSerializer
import androidx.datastore.core.okio.OkioStorage
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesSerializer
import androidx.security.crypto.EncryptedFile
import com.google.crypto.tink.StreamingAead
import java.io.ByteArrayOutputStream
import java.io.File
import okio.Buffer
import okio.BufferedSink
import okio.BufferedSource
import okio.FileSystem
import okio.Path.Companion.toOkioPath

/**
 * A preferences DataStore whose file is the one of the [EncryptedFile] that [produceFile] gives,
 * encrypted with that file's streaming AEAD and its file name as associated data, as
 * [EncryptedFile.openFileOutput] writes it. DataStore still writes through a scratch file and a
 * rename, which [EncryptedFile] alone does not allow.
 */
fun PreferenceDataStoreFactory.createEncrypted(produceFile: () -> EncryptedFile): DataStore<Preferences> {
    val encryptedFile by lazy(produceFile)
    val file by lazy { encryptedFile.field<File>("mFile") }
    val serializer = object : OkioSerializer<Preferences> {
        private val aead get() = encryptedFile.field<StreamingAead>("mStreamingAead")
        private val associatedData get() = file.name.toByteArray(Charsets.UTF_8)

        override val defaultValue: Preferences get() = PreferencesSerializer.defaultValue

        override suspend fun readFrom(source: BufferedSource): Preferences {
            val plain = aead.newDecryptingStream(source.inputStream(), associatedData).use { it.readBytes() }
            return PreferencesSerializer.readFrom(Buffer().write(plain))
        }

        override suspend fun writeTo(t: Preferences, sink: BufferedSink) {
            val plain = Buffer().also { PreferencesSerializer.writeTo(t, it) }.readByteArray()
            val cipher = ByteArrayOutputStream()
            aead.newEncryptingStream(cipher, associatedData).use { it.write(plain) }
            sink.write(cipher.toByteArray())
        }
    }
    return create(OkioStorage(FileSystem.SYSTEM, serializer) { file.absoluteFile.toOkioPath() })
}

/** EncryptedFile keeps its file and streaming AEAD in package-private fields. */
@Suppress("UNCHECKED_CAST")
private fun <T> EncryptedFile.field(name: String): T =
    EncryptedFile::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this) as T
