/*
 * Maps numeric type ids to coupon types.
 */
package pl.com.ralmetra.centauros.coupon.model

enum class CouponType(val typeId: Int) {
    REGULAR(0),
    VOUCHER(5);

    companion object {
        /**
         * Returns null for any id other than 0 or 5.
         */
        fun getTypeById(id: Int): CouponType? {
            return values().firstOrNull { id == it.typeId }
        }
    }
}
