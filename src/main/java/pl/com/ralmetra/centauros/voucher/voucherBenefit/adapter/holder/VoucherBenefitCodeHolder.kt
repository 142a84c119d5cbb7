/*
 * Describes a code row: a schema that picks how the code is displayed, plus the code itself.
 */
package pl.com.ralmetra.centauros.voucher.voucherBenefit.adapter.holder

import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder
import pl.com.ralmetra.centauros.voucher.voucherBenefit.model.VoucherBenefitViewType

class VoucherBenefitCodeHolder(val schema: String, val code: String) : BaseHolder {
    override val viewType: Int = VoucherBenefitViewType.CODE.viewType
    /**
     * The two are equal only when both schema and code match.
     */
    override fun areContentsSame(newItem: Any): Boolean =
        schema == (newItem as VoucherBenefitCodeHolder).schema &&
                newItem.code == code
}
