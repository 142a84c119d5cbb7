/*
 * Reads the stored pickup order token through CacheUtils and clears the token and the order date
 * together.
 */
package pl.com.ralmetra.centauros.basic.helpers

import pl.com.ralmetra.centauros.basic.utils.CacheUtils

class OrderHelper(private val cacheUtils: CacheUtils) {
    /**
     * Falls back to DEFAULT_TOKEN when nothing is stored; the cast assumes the stored value is a
     * String.
     */
    val orderToken: String
        get() = cacheUtils.getFromPreferences(String::class.java, ORDER_TOKEN, DEFAULT_TOKEN) as String

    fun clearOrder() {
        cacheUtils.clearObject(ORDER_TOKEN)
        cacheUtils.clearObject(ORDER_DATE)
    }

    companion object {
        const val ORDER_TOKEN = "PICKUP_TOKEN"
        const val DEFAULT_TOKEN = "00000000-0000-0000-0000-000000000000"
        const val ORDER_DATE = "ORDER_DATE"
    }
}
