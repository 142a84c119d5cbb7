/*
 * Wraps the BenefitContent shown as the list header and tags it with the HEADER view type.
 */
package pl.com.ralmetra.centauros.voucher.voucherBenefit.adapter.holder

import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder
import pl.com.ralmetra.centauros.voucher.voucherBenefit.model.BenefitContent
import pl.com.ralmetra.centauros.voucher.voucherBenefit.model.VoucherBenefitViewType

class VoucherBenefitHeaderHolder(
    val benefitContent: BenefitContent
) : BaseHolder {

    override val viewType: Int = VoucherBenefitViewType.HEADER.viewType

    /**
     * Relies on BenefitContent equality, so the header is rebound only when that comparison finds
     * a difference.
     */
    override fun areContentsSame(newItem: Any): Boolean =
        benefitContent == (newItem as VoucherBenefitHeaderHolder).benefitContent
}
