/*
 * Binds one checkout row with a discount's name and its value as a plain zł amount; create
 * inflates the row layout and wraps its binding in a new holder.
 */
package pl.com.ralmetra.centauros.basket.viewHolders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.text.DecimalFormat
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basket.model.Discount
import pl.com.ralmetra.centauros.databinding.HolderCheckoutPromotionBinding

class PromotionViewHolder(val binding: HolderCheckoutPromotionBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * With a null promotion neither view is written, so the row keeps whatever text an earlier
     * bind set.
     */
    fun bind(promotion: Discount?) {
        promotion?.let {
            binding.promotionName.text = it.name
            binding.promotionPrice.text = getPrice(it.value)
        }
    }

    /**
     * Unlike the Ralmetra Go holder, there is no minus sign and no comma replacement, so the
     * separator follows the default locale.
     */
    fun getPrice(price: Double): String {
        // The pattern forces two decimals and at least one integer digit, so 0.5 becomes "0.50 zł"
        // in a locale that uses a dot.
        val df = DecimalFormat("#0.00")
        return String.format("%s zł", df.format(price))
    }

    companion object{
        fun create(parent: ViewGroup): PromotionViewHolder {
            val inflate = parent.inflateLayout(R.layout.holder_checkout_promotion)
            val binding = HolderCheckoutPromotionBinding.bind(inflate)
            return PromotionViewHolder(binding)
        }
    }
}
