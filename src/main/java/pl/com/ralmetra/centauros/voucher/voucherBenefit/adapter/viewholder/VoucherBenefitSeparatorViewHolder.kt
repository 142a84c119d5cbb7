/*
 * Inflates a separator row that has no data, so it offers only a create factory and no bind
 * method.
 */
package pl.com.ralmetra.centauros.voucher.voucherBenefit.adapter.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.databinding.ViewholderVoucherBenefitSeparatorBinding

class VoucherBenefitSeparatorViewHolder(
    val binding: ViewholderVoucherBenefitSeparatorBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {

        /**
         * VoucherBenefitAdapter calls this for SEPARATOR rows; it inflates the separator layout
         * into parent and wraps it in its view binding.
         */
        fun create(parent: ViewGroup): VoucherBenefitSeparatorViewHolder =
            VoucherBenefitSeparatorViewHolder(
                ViewholderVoucherBenefitSeparatorBinding.bind(
                    parent.inflateLayout(R.layout.viewholder_voucher_benefit_separator)
                )
            )
    }
}
