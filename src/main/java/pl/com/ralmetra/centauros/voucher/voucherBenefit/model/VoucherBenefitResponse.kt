/*
 * Wraps the list of voucher benefits; the list itself is non-null by type.
 */
package pl.com.ralmetra.centauros.voucher.voucherBenefit.model

data class VoucherBenefitResponse(
    val benefits: List<VoucherBenefit>
)
