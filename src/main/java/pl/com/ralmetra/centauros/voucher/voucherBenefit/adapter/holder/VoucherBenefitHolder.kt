/*
 * Wraps one VoucherBenefit as a VOUCHER row of the benefit list.
 */
package pl.com.ralmetra.centauros.voucher.voucherBenefit.adapter.holder

import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder
import pl.com.ralmetra.centauros.voucher.voucherBenefit.model.VoucherBenefit
import pl.com.ralmetra.centauros.voucher.voucherBenefit.model.VoucherBenefitViewType

class VoucherBenefitHolder(
    val voucherBenefit: VoucherBenefit
) : BaseHolder {
    override val viewType: Int = VoucherBenefitViewType.VOUCHER.viewType

    /**
     * The row is rebound only when the wrapped VoucherBenefit values compare unequal.
     */
    override fun areContentsSame(newItem: Any): Boolean =
        voucherBenefit == (newItem as VoucherBenefitHolder).voucherBenefit
}
