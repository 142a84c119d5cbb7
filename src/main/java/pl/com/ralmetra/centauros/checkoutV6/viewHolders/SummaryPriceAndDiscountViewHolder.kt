/*
 * Fills a checkout summary row with a price and, only when it is above zero, a discount shown with
 * a leading minus. bind hides the discount views first, then shows them again if needed.
 */
package pl.com.ralmetra.centauros.checkoutV6.viewHolders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.text.DecimalFormat
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.databinding.HolderSummaryCheckoutPriceAndDiscountBinding

class SummaryPriceAndDiscountViewHolder(val view: View): RecyclerView.ViewHolder(view) {

    val binding by lazy { HolderSummaryCheckoutPriceAndDiscountBinding.bind(itemView) }

    fun bind(discount: Double?, price: Double?){
        // Resetting visibility first stops a recycled holder from showing a discount left over
        // from an earlier bind. A null or zero discount leaves the views hidden.
        hide()
        discount?.takeIf { it > 0 }?.let {
            binding.discount.text = getPrice(it, true)
            binding.discount.show()
            binding.discountLabel.show()
        }
        price?.let {
            binding.lblPrice.text = getPrice(it, false)
        }
    }

    fun getPrice(price: Double, isDiscount: Boolean = false): String {
        // The "#0.00" pattern gives two decimals and at least one integer digit, so 5.5 becomes
        // "5.50 zł", or "-5.50 zł" as a discount.
        val formatter = DecimalFormat("#0.00")
        return if(!isDiscount)
            String.format("%s zł", formatter.format(price))
        else
            String.format("-%s zł", formatter.format(price))
    }

    fun hide(){
        binding.discount.hide()
        binding.discountLabel.hide()
    }
}
