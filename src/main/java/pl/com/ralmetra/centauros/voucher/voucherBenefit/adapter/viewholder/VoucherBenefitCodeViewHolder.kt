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
        // schema picks how the code is shown and code is the data shown.
        binding.root.setView(
            schema = holder.schema,
            data = holder.code
        )
    }

    companion object {

        /**
         * Inflates the code layout and binds it. The layout's root must be the view that provides
         * setView(schema, data).
         */
        fun create(parent: ViewGroup): VoucherBenefitCodeViewHolder = VoucherBenefitCodeViewHolder(
            ViewholderVoucherBenefitCodeBinding.bind(
                parent.inflateLayout(R.layout.viewholder_voucher_benefit_code)
            )
        )
    }
}
