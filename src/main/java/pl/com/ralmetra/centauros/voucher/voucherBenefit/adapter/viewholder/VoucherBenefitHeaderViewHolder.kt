/*
 * Binds the list header: the title and description come from BenefitContent. The logo image is
 * loaded with Glide from the content's image URL after it passes through ImageUtils.fixUrl.
 */
package pl.com.ralmetra.centauros.voucher.voucherBenefit.adapter.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.databinding.ViewholderVoucherBenefitHeaderBinding
import pl.com.ralmetra.centauros.voucher.voucherBenefit.adapter.holder.VoucherBenefitHeaderHolder
import timber.log.Timber

class VoucherBenefitHeaderViewHolder(
    val binding: ViewholderVoucherBenefitHeaderBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(holder: VoucherBenefitHeaderHolder): Unit = with(binding) {
        title.text = holder.benefitContent.header
        description.text = holder.benefitContent.subtitle
        // The text is set first, so a failure here leaves the title and description in place. Only
        // exceptions thrown while the Glide request starts are caught, and those are only logged
        // as a warning.
        try {
            Glide.with(binding.root.context)
                .load(ImageUtils.fixUrl(holder.benefitContent.imageUrl))
                .into(logo)
        } catch (exception: Exception) {
            Timber.w("Error loading image: ${holder.benefitContent.imageUrl}")
        }
    }

    companion object {
        fun create(parent: ViewGroup): VoucherBenefitHeaderViewHolder =
            VoucherBenefitHeaderViewHolder(
                ViewholderVoucherBenefitHeaderBinding.bind(
                    parent.inflateLayout(R.layout.viewholder_voucher_benefit_header)
                )
            )
    }
}
