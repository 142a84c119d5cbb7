/*
 * Bundles voucher details, the voucher's regulation and newsletter acceptance into one use case
 * result; every field may be null.
 */
package pl.com.ralmetra.centauros.voucher.model

import pl.com.ralmetra.centauros.dashboard.domain.model.VoucherDetails

data class VoucherUseCaseData(
    val voucherDetails: VoucherDetails?,
    val voucherRegulation: VoucherRegulationResponse?,
    val isNewsletterAccepted: Boolean?,
) {
    companion object {
        /**
         * Returns an instance with all three fields set to null.
         */
        fun empty(): VoucherUseCaseData = VoucherUseCaseData(
            voucherDetails = null,
            voucherRegulation = null,
            isNewsletterAccepted = null
        )
    }
}
