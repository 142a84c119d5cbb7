/*
 * Binds one promotion row of the verification list: the promotion's name, and its value formatted
 * as a price by CurrencyUtils.getPrice. create reuses the checkout promotion layout and wraps its
 * binding.
 */
package pl.com.ralmetra.centauros.takeAndGo.personal.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.utils.CurrencyUtils
import pl.com.ralmetra.centauros.databinding.HolderCheckoutPromotionBinding
import pl.com.ralmetra.centauros.takeAndGo.personal.model.VerificationAgeItem

class TakeAndGoVerificationDiscountsViewHolder(val binding: HolderCheckoutPromotionBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(verificationDiscounts: VerificationAgeItem.VerificationDiscounts) {

        // When discounts is null, run is skipped and neither text is written. The row then keeps
        // whatever the layout or an earlier bind left in it.
        verificationDiscounts.discounts?.run {
            binding.promotionName.text = name
            binding.promotionPrice.text = CurrencyUtils.getPrice(value)
        }

    }

    companion object {
        fun create(parent: ViewGroup): TakeAndGoVerificationDiscountsViewHolder {
            return HolderCheckoutPromotionBinding.bind(parent.inflateLayout(R.layout.holder_checkout_promotion)).run {
                TakeAndGoVerificationDiscountsViewHolder(this)
            }
        }
    }
}
