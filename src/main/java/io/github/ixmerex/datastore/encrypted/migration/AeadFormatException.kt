package io.github.ixmerex.datastore.encrypted.migration

import java.io.IOException

/**
 * True when a streaming decryption failed because no key of its keyset matches the stream's
 * header, which is what data written by the older whole-file [com.google.crypto.tink.Aead] gives.
 */
fun IOException.isProbablyEncryptedWithAeadException(): Boolean =
    message == "No matching key found for the ciphertext in the stream."
