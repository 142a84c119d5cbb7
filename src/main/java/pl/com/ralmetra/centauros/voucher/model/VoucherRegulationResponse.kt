/*
 * Holds a regulation consent id and its optional description text.
 */
package pl.com.ralmetra.centauros.voucher.model

data class VoucherRegulationResponse(
    var consentId: Int = 0,
    var description: String? = null
)
