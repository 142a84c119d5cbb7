/*
 * Ties one benefit's content to its schema string, slug and uuid.
 */
package pl.com.ralmetra.centauros.voucher.voucherBenefit.model

data class VoucherBenefit(
    val content: BenefitContent,
    val schema: String,
    val slug: String,
    val uuid: String
)
