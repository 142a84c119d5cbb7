package de.syritia.blaetterkatalog.android.codebase.app.util

import android.content.Context
import java.io.File
import java.security.KeyStore
import java.util.Arrays
import java.util.concurrent.TimeUnit
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.Protocol
import timber.log.Timber

object OkHttpUtil {

    /**
     * Clients are cached per non-empty identifier for the life of the process.
     */
    val identifierToClientMap = mutableMapOf<String, OkHttpClient>()

    val DEFAULT_READ_TIMEOUT_MILLIS = 20 * 1000 // 20s
    val DEFAULT_WRITE_TIMEOUT_MILLIS = 20 * 1000 // 20s
    val DEFAULT_CONNECT_TIMEOUT_MILLIS = 4 * 1000 // 4s
    val DEFAULT_CACHE_NAME = "bkxc-cache"

    /**
     * Will create and return an OkHttp client singleton of type "clientIdentifier" which can be used afterwards
     * to invoke any other HTTP function.
     *
     * It has the following features:
     *  1. HTTP 1.1: no 2.0 is allowed
     */
    @JvmOverloads
    fun CLIENT(clientIdentifier: String?,
               readTimeout: Long = DEFAULT_READ_TIMEOUT_MILLIS.toLong(),
               writeTimeout: Long = DEFAULT_WRITE_TIMEOUT_MILLIS.toLong(),
               connectionTimeout: Long = DEFAULT_CONNECT_TIMEOUT_MILLIS.toLong()): OkHttpClient {
        // A null or empty identifier is never cached, so each such call builds a new client.
        val ident = clientIdentifier ?: ""

        // forcefully create Trust-Manager
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustManagerFactory.init(null as KeyStore?)
        val trustManagers = trustManagerFactory.trustManagers

        // The platform must report exactly one X509TrustManager, otherwise this throws. The check
        // runs on every call, even when a cached client is returned.
        if (trustManagers.size != 1 || trustManagers[0] !is X509TrustManager) {
            throw IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers))
        } else {
            val trustManager = trustManagers[0] as X509TrustManager

            // A cached client is returned as it is. Timeouts passed on later calls with the same
            // identifier are ignored.
            return identifierToClientMap[ident] ?: run {
                val okBuilder = OkHttpClient.Builder()
                        .protocols(listOf(Protocol.HTTP_1_1))
                        .sslSocketFactory(TLSSocketFactory(arrayOf<TrustManager>(trustManager)), trustManager)
                        .connectTimeout(connectionTimeout, TimeUnit.MILLISECONDS)
                        .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                        .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)

                okBuilder.build()
                        .also {
                            if (ident.isNotEmpty()) {
                                identifierToClientMap[ident] = it
                            }
                        }
            }
        }

    }


    /**
     * Will create and return an OkHttp client singleton of type "clientIdentifier" which can be used afterwards
     * to invoke any other HTTP function.
     *
     * It has the following features:
     *  1. HTTP 1.1: no 2.0 is allowed
     */
    @JvmOverloads
    fun CLIENT_NO_CACHE(clientIdentifier: String?,
                        readTimeout: Long = DEFAULT_READ_TIMEOUT_MILLIS.toLong(),
                        writeTimeout: Long = DEFAULT_WRITE_TIMEOUT_MILLIS.toLong(),
                        connectionTimeout: Long = DEFAULT_CONNECT_TIMEOUT_MILLIS.toLong()): OkHttpClient {

        // newBuilder derives a separate client that shares the cached client's connection pool.
        // Setting the cache to null here leaves the cached client unchanged.
        return CLIENT(clientIdentifier, readTimeout, writeTimeout, connectionTimeout).newBuilder()
                .cache(null)
                .build()
    }

    /**
     * Will create and return an OkHttp client singleton of type "clientIdentifier" which can be used afterwards
     * to invoke any other HTTP function.
     *
     * It has the following features:
     * 1. Cache: Cache on disk
     * 2. HTTP 1.1: no 2.0 is allowed
     */
    @JvmOverloads
    fun CLIENT_WITH_CACHE(clientIdentifier: String?,
                          context: Context?,
                          cacheIdent: String? = DEFAULT_CACHE_NAME,
                          readTimeout: Long = DEFAULT_READ_TIMEOUT_MILLIS.toLong(),
                          writeTimeout: Long = DEFAULT_WRITE_TIMEOUT_MILLIS.toLong(),
                          connectionTimeout: Long = DEFAULT_CONNECT_TIMEOUT_MILLIS.toLong()): OkHttpClient {
        // An explicit null cacheIdent or a null context gives a client without a disk cache.
        val cache: Cache? = createCache(context, cacheIdent)

        // A new client with its own Cache instance is built on every call. The shared client in
        // identifierToClientMap is never modified.
        val okBuilder = CLIENT(clientIdentifier, readTimeout, writeTimeout, connectionTimeout).newBuilder()

        cache?.let { okBuilder.cache(it) }

        return okBuilder.build()

    }


    private fun createCache(context: Context?, cacheIdent: String?): Cache? {
        return if (context != null && cacheIdent != null) {
            createCacheDir(context, cacheIdent)?.let { Cache(it, CacheUtil.calculateDiskCacheSize(it)) }
        } else {
            null
        }
    }

    private fun createCacheDir(context: Context, cacheIdent: String): File? {
        try {
            // Each cacheIdent gets its own directory under the app cache dir.
            val cacheDir = File(context.applicationContext.cacheDir, cacheIdent)

            if (!cacheDir.exists()) {
                if (!cacheDir.mkdirs()) {
                    throw Exception("Could not create cache-directory: '${cacheDir.absolutePath}'.")
                }
            }

            return cacheDir
        } catch (e: Exception) {
            // Any failure is only logged. The caller then builds a client without a disk cache.
            Timber.w(e, "Unable to create cache dir.")

            return null
        }
    }

}
