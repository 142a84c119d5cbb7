/*
 * Marks a SEPARATOR row, which carries no data.
 */
package pl.com.ralmetra.centauros.voucher.voucherBenefit.adapter.holder

import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder
import pl.com.ralmetra.centauros.voucher.voucherBenefit.model.VoucherBenefitViewType

class VoucherBenefitSeparatorHolder : BaseHolder {
    override val viewType: Int = VoucherBenefitViewType.SEPARATOR.viewType
    /**
     * A separator has no data, so any two separators have the same contents and a diff never
     * reports a change between them.
     */
    override fun areContentsSame(newItem: Any): Boolean = true
}
