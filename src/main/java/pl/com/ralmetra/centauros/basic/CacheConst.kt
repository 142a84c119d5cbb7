/*
 * Cache key names and the lifetime of cached CRM products.
 */
package pl.com.ralmetra.centauros.basic

object CacheConst {
    const val NEED_CRM_PRODUCTS = "needCrmProducts"
    const val NEED_CHECK_OFFERS_NUMBER = "needCheckOffersNumber"
    const val CMP_PRODUCT = "cmpProduct"

    /**
     * 60*60*1_000 = 3,600,000, which is one hour if read as milliseconds.
     */
    const val CRM_PRODUCT_DURATION= (60*60*1_000).toLong()
}
