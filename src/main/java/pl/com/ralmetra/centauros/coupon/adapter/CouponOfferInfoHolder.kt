/*
 * Row model for a text info row; two rows have the same content when their text strings are equal.
 */
package pl.com.ralmetra.centauros.coupon.adapter

import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder

class CouponOfferInfoHolder(val text: String): BaseHolder {
    override val viewType = CouponDetailsAdapterRedesign.ViewType.COUPON_OFFER_INFO.ordinal

    override fun areContentsSame(newItem: Any): Boolean {
        // newItem must be a CouponOfferInfoHolder, or the cast throws.
        return text == (newItem as CouponOfferInfoHolder).text
    }
}
