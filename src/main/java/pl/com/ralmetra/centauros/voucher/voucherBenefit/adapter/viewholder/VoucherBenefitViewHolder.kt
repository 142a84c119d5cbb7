/*
 * Binds one voucher benefit card, plus an optional click handler that receives the benefit wrapped
 * in CarouselData. bind serves full-width rows such as those in VoucherBenefitAdapter.
 * bindShorterVersion first narrows the card to a share of the screen width with side margins, then
 * calls bind.
 */
package pl.com.ralmetra.centauros.voucher.voucherBenefit.adapter.viewholder

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.databinding.ViewholderVoucherBenefitBinding
import pl.com.ralmetra.centauros.voucher.voucherBenefit.adapter.holder.VoucherBenefitHolder
import pl.com.ralmetra.centauros.voucher.voucherBenefit.model.CarouselData

class VoucherBenefitViewHolder(
    val binding: ViewholderVoucherBenefitBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        holder: VoucherBenefitHolder,
        onClick: ((CarouselData) -> Unit)? = null
    ) = with(binding) {
        root.setView(benefitContent = holder.voucherBenefit.content)
        // When onClick is null, as VoucherBenefitAdapter binds it, the listener is still set but
        // does nothing.
        root.setOnClickListener { onClick?.invoke(CarouselData(voucherBenefit = holder.voucherBenefit)) }
    }

    fun bindShorterVersion(
        holder: VoucherBenefitHolder,
        horizontalMargin: Int = 0,
        onClick: ((CarouselData) -> Unit)? = null
    ) = binding.root.run {
        // The width is 80% of the screen in pixels, truncated by toInt. For example, 1080 px gives
        // 864.0 and a width of 864.
        val usedWidth = context.resources.displayMetrics.widthPixels * 0.8
        layoutParams = FrameLayout.LayoutParams(this.layoutParams).apply {
            width = usedWidth.toInt()
            marginStart = horizontalMargin
            marginEnd = horizontalMargin
        }
        bind(
            holder = holder,
            onClick = onClick
        )
    }

    companion object {

        fun create(parent: ViewGroup): VoucherBenefitViewHolder = VoucherBenefitViewHolder(
            ViewholderVoucherBenefitBinding.bind(
                parent.inflateLayout(R.layout.viewholder_voucher_benefit)
            )
        )
    }
}
