/*
 * Binds one checkout row showing a discount's name and its value as a negative zł amount; create
 * inflates the row layout and wraps its binding in a new holder.
 */
package pl.com.ralmetra.centauros.basket.viewHolders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.text.DecimalFormat
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basket.model.Discount
import pl.com.ralmetra.centauros.databinding.HolderCheckoutPromotionRalmetraGoBinding

class PromotionRalmetraGoViewHolder(val binding: HolderCheckoutPromotionRalmetraGoBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(promotion: Discount?) {
        promotion?.let {
            binding.promotionName.text = it.name
            // getPrice adds the minus sign, and the replace turns a dot separator into a comma, so
            // 3.5 shows as "-3,50 zł" even where the default locale uses a dot.
            binding.promotionPrice.text = getPrice(promotion.value).replace(".",",")
        }
    }

    fun getPrice(price:Double): String {
        val df = DecimalFormat("#0.00")
        return String.format("-%s zł", df.format(price))
    }
    companion object{
        fun create(parent: ViewGroup): PromotionRalmetraGoViewHolder {
            val inflate = parent.inflateLayout(R.layout.holder_checkout_promotion_ralmetra_go)
            val binding = HolderCheckoutPromotionRalmetraGoBinding.bind(inflate)
            return PromotionRalmetraGoViewHolder(binding)
        }
    }
}
