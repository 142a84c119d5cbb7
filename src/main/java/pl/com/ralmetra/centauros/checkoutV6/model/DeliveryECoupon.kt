/*
 * Serializable record of one e-coupon: its number, whether it was used, the promotion ids as a
 * list, and those ids again as one string.
 */
package pl.com.ralmetra.centauros.checkoutV6.model

import java.io.Serializable

data class DeliveryECoupon(var SegmentId: Int = 0,
                           var isUsed: Boolean = false,
                           var number: String? = null,
                           var promotionsIds: MutableList<String>? = null,
                           var promotionsIdsAll: String? = null) : Serializable
