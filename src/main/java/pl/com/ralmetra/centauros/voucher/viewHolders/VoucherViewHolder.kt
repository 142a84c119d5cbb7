/*
 * Renders one voucher row: it builds a coupon view into a frame, paints the card with a two-colour
 * gradient and fills the header image. bind reads everything from a VoucherHolder, and create
 * inflates the row layout so an adapter can build holders without touching bindings. The header
 * image comes from the holder's logo URL via Glide when one is present, otherwise from a bundled
 * logo drawable chosen by the night-mode setting.
 */
package pl.com.ralmetra.centauros.voucher.viewHolders

import android.content.res.Configuration
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.views.coupons.InitCouponView
import pl.com.ralmetra.centauros.dashboard.domain.mapper.GradientMapper
import pl.com.ralmetra.centauros.databinding.ViewHolderFestivalCouponBinding
import pl.com.ralmetra.centauros.voucher.adapter.VoucherDetailsAdapter.VoucherHolder

class VoucherViewHolder(
    val binding: ViewHolderFestivalCouponBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        voucherHolder: VoucherHolder
    ) {
        voucherHolder.couponDetails?.let {
            // The row's voucher slot is a plain frame: a coupon view is built into it on each bind.
            binding.voucher.removeAllViews()
            binding.voucher.addView(InitCouponView(binding.voucher.context).apply {
                initView(
                    couponDetails = it,
                    isMoreDetailsVisible = false
                )
            })
        }
        // Missing gradient colours fall back to fixed values, so a holder with only one colour
        // still gets a two-colour gradient.
        binding.cardViewBackground.background = GradientMapper().map(
            voucherHolder.gradientFirstColor ?: "#FFDB7D",
            voucherHolder.gradientSecondColor ?: "#FF6338"
        )
        // A null or empty logoUrl skips Glide and uses a bundled logo instead.
        if (voucherHolder.logoUrl.isNullOrEmpty().not()) {
            Glide.with(binding.root.context)
                .load(voucherHolder.logoUrl)
                .into(binding.headerImage)
        } else
            when (binding.root.context?.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)) {
                // Night mode picks the white logo; day mode, or a context, resources or
                // configuration that is null, gets the black one.
                Configuration.UI_MODE_NIGHT_YES -> binding.headerImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.voucher_logo_white
                    )
                )

                else -> binding.headerImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.voucher_logo_black
                    )
                )
            }
    }

    companion object {
        fun create(parent: ViewGroup): VoucherViewHolder {
            return VoucherViewHolder(
                ViewHolderFestivalCouponBinding.bind(
                    parent.inflateLayout(
                        R.layout.view_holder_festival_coupon
                    )
                )
            )
        }
    }
}
