/*
 * Shows one promotion's name and its value as an amount ending in "zł". A null promotion leaves
 * both views untouched, so a recycled holder keeps its earlier text.
 */
package pl.com.ralmetra.centauros.checkoutV6.viewHolders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.text.DecimalFormat
import pl.com.ralmetra.centauros.basket.model.Discount
import pl.com.ralmetra.centauros.databinding.HolderSummaryCheckoutPromotionBinding

class SummaryPromotionViewHolder(val view: View): RecyclerView.ViewHolder(view) {
    val binding by lazy { HolderSummaryCheckoutPromotionBinding.bind(itemView) }

    fun bind(promotion: Discount?){
        promotion?.let {
            binding.promotionName.text = promotion.name
            binding.promotionPrice.text = getPrice(promotion.value)
        }
    }

    fun getPrice(price: Double): String {
        // Uses the same pattern as the price row, so 12 becomes "12.00 zł".
        val formatter = DecimalFormat("#0.00")
        return String.format("%s zł", formatter.format(price))
    }
}
