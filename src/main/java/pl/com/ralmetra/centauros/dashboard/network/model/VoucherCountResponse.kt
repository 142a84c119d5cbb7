/*
 * Carries a voucher's availablePool count alongside its integer couponId and string voucherId.
 */
package pl.com.ralmetra.centauros.dashboard.network.model

data class VoucherCountResponse(
    val availablePool: Int,
    val couponId: Int,
    val voucherId: String,
)
