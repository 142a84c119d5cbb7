package io.github.ixmerex.datastore.encrypted

import com.google.crypto.tink.Aead
import java.io.ByteArrayInputStream
import java.io.InputStream

/**
 * Reads the rest of [cipherTextSource] as one ciphertext of this [Aead] (the older whole-file
 * format, written with empty associated data) and returns the plain bytes as a stream.
 */
fun Aead.newDecryptedStream(cipherTextSource: InputStream): InputStream =
    ByteArrayInputStream(decrypt(cipherTextSource.readBytes(), ByteArray(0)))
