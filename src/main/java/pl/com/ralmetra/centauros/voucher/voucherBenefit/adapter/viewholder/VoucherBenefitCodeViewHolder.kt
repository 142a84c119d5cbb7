package pl.com.ralmetra.centauros.voucher.voucherBenefit.adapter.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.databinding.ViewholderVoucherBenefitCodeBinding
import pl.com.ralmetra.centauros.voucher.voucherBenefit.adapter.holder.VoucherBenefitCodeHolder

class VoucherBenefitCodeViewHolder(
    val binding: ViewholderVoucherBenefitCodeBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        holder: VoucherBenefitCodeHolder
    ) {
        // schema is shown as the short description and code as the code string.
        binding.root.setView(
            shortDescription = holder.schema,
            codeString = holder.code
        )
    }

    companion object {

        /**
         * Inflates the code layout and binds it. The layout's root must be the view that provides
         * setView(shortDescription, codeString).
         */
        fun create(parent: ViewGroup): VoucherBenefitCodeViewHolder = VoucherBenefitCodeViewHolder(
            ViewholderVoucherBenefitCodeBinding.bind(
                parent.inflateLayout(R.layout.viewholder_voucher_benefit_code)
            )
        )
    }
}
