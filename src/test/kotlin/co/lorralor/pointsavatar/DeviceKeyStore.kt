/*
 * Registers a JCA provider named AndroidKeyStore with a KeyStore and an AES KeyGenerator. Both use
 * one alias-to-key map held by this object, so a key the generator makes can be read through the
 * store under its alias straight away. install must run before code asks for the AndroidKeyStore.
 * The map lasts as long as the JVM and is shared by every test in it.
 */
package co.lorralor.pointsavatar

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * The phone's "AndroidKeyStore" (a device part the JVM lacks) for the module's encrypted data store: AES keys made
 * under an alias and kept in memory, so androidx.security's master key and Tink can use them as on a phone.
 */
object DeviceKeyStore : Provider("AndroidKeyStore", 1.0, "in-memory AndroidKeyStore") {
    /**
     * Keyed by alias; a later key under the same alias replaces the earlier one.
     */
    private val aliasKeys = HashMap<String, Key>()

    /**
     * JCA finds services by these names and builds the named classes by reflection, so both stay
     * nested, not inner, classes with no-argument constructors.
     */
    init {
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyGenerator.AES", AesGenerator::class.java.name)
    }

    fun install() {
        // The name check means repeated calls add the provider only once; addProvider puts it last
        // in the preference order.
        if (Security.getProvider(name) == null) Security.addProvider(this)
    }

    class AesGenerator : KeyGeneratorSpi() {
        private lateinit var spec: KeyGenParameterSpec
        override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException("needs a KeyGenParameterSpec")
        /**
         * The alias and key size come only from this spec; any other spec fails the cast, and
         * generating a key before this init fails on the unset spec.
         */
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) { spec = params as KeyGenParameterSpec }
        override fun engineInit(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException("needs a KeyGenParameterSpec")
        override fun engineGenerateKey(): SecretKey =
            KeyGenerator.getInstance("AES").apply { init(spec.keySize) }.generateKey().also { aliasKeys[spec.keystoreAlias] = it }
    }

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = aliasKeys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = null
        /**
         * The password and chain are ignored; only the key is kept.
         */
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<Certificate>?) { aliasKeys[alias] = key }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { aliasKeys.remove(alias) }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(aliasKeys.keys.toList())
        override fun engineContainsAlias(alias: String) = alias in aliasKeys
        override fun engineSize() = aliasKeys.size
        override fun engineIsKeyEntry(alias: String) = alias in aliasKeys
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        /**
         * Loading and storing do nothing, so keys never reach a stream and exist only in the map.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    }
}
