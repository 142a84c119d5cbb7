/*
 * Describes a calendar of vouchers, each with two dates, state and type strings, a festival flag
 * and a three-string layout.
 */
package pl.com.ralmetra.centauros.dashboard.network.model

import java.util.Date

data class VoucherResponse(
    val calendar: List<Voucher>,
) {
    /**
     * couponId and voucherId have the same types as in VoucherCountResponse.
     */
    data class Voucher(
        val couponId: Int,
        val voucherDate: Date,
        val voucherId: String,
        val voucherStartDateTime: Date,
        val voucherState: String,
        val voucherType: String,
        val layout: Layout,
        val isFestival: Boolean,
    ) {
        data class Layout(
            val regulation: String,
            val logo: String,
            val coupon: String,
        )
    }
}
