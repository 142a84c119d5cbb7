/*
 * Shows a single promotion line with a name and a currency-formatted value. It accepts either a
 * DiscountPromotion or a Promotion from the basket model. The two bind overloads differ only in
 * text size. The Promotion variant sets both texts to 12, while the DiscountPromotion variant
 * never touches sizes, so a reused holder keeps whatever size was set last.
 */
package pl.com.ralmetra.centauros.basket.viewHolders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.utils.CurrencyUtils
import pl.com.ralmetra.centauros.basket.model.DiscountPromotion
import pl.com.ralmetra.centauros.basket.model.Promotion
import pl.com.ralmetra.centauros.databinding.ViewholderBasketPromotionBinding

class BasketPromotionViewHolder(val binding: ViewholderBasketPromotionBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(discount: DiscountPromotion) {
        binding.apply {
            name.text = discount.name
            price.text = CurrencyUtils.getPrice(discount.value)
        }
    }

    fun bind(discount: Promotion) {
        binding.apply {
            // TextView.setTextSize(float) takes scaled pixels (sp).
            name.textSize = 12f
            price.textSize = 12f
            name.text = discount.name
            price.text = CurrencyUtils.getPrice(discount.value)
        }
    }

    companion object {
        /**
         * Inflates viewholder_basket_promotion under the parent and binds it.
         */
        fun create(parent: ViewGroup): BasketPromotionViewHolder {
            return BasketPromotionViewHolder(
                ViewholderBasketPromotionBinding.bind(
                    parent.inflateLayout(
                        R.layout.viewholder_basket_promotion
                    )
                )
            )
        }
    }
}
