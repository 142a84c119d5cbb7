/*
 * Holds one voucher's data as a serializable value; nested enums map raw string ids to states and
 * types, falling back to None when nothing matches.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model

import java.io.Serializable
import java.util.Date

import pl.com.ralmetra.centauros.coupon.model.CouponDetails

data class VoucherDetails(
    val couponId: Int,
    val voucherDate: Date,
    val voucherId: String,
    val voucherStartDateTime: Date,
    val voucherState: VoucherState,
    val voucherType: String,
    val availablePool: Int,
    val coupon: CouponDetails?,
    var notificationRegistered: Boolean,
    val logoUrl: String?,
    val blankCouponUrl: String?,
    var agreementUrl: String?,
    val festival: Boolean
) : Serializable {
    enum class VoucherState(val id: String) {
        None("None"),
        ActiveToOpen("ActiveToOpen"),
        Opened("Opened"),
        NotReadyToOpen("NotReadyToOpen"),
        OutOfStock("OutOfStock");

        companion object {
            /**
             * Exact, case-sensitive match on id; any unknown string, such as "Closed", yields None
             * instead of throwing.
             */
            fun getById(id: String) = VoucherState.values().find { it.id == id } ?: None
        }
    }

    enum class VoucherType(val id: String) {
        None("None"),
        /**
         * Enum names and ids differ here: DISABLE matches "Disabled", so lookups need the id
         * string.
         */
        DISABLE("Disabled"),
        VOUCHER("CommonVoucher"),
        COUPON("CommonCoupon");

        companion object {
            /**
             * Takes null, which matches no id and so gives None.
             */
            fun getById(id: String?) = values().find { it.id == id } ?: None
        }
    }
}
