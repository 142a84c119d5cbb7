/*
 * Holds a consent id and optional regulation text for a voucher.
 */
package pl.com.ralmetra.centauros.coupon.voucher.model

data class VoucherRegulationResponse(var consentId: Int = 0, var description: String? = null)
