/*
 * Immutable holder for one benefit's display fields; only content may be null.
 */
package pl.com.ralmetra.centauros.voucher.voucherBenefit.model

data class BenefitContent(
    val code: String,
    val color: String,
    val content: String?,
    val expires: String,
    val header: String,
    val imageUrl: String,
    val subtitle: String
)
