/*
 * Fills one checkout row that can show a discount total, a delivery cost and a price, each only
 * when its value is given. bind first calls hide() on all five views and then shows only the parts
 * whose values pass their checks, so a recycled holder does not keep a section from an earlier
 * bind. getPrice turns each amount into text, and create inflates the row layout and wraps its
 * binding.
 */
package pl.com.ralmetra.centauros.basket.viewHolders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.text.DecimalFormat
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.databinding.HolderCheckoutPriceDeliveryDiscountBinding

class PriceDeliveryDiscountViewHolder(val binding: HolderCheckoutPriceDeliveryDiscountBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        discount: Double?,
        price: Double?,
        showPriceWithoutDiscount: Boolean = true,
        discountLabel: String = "Suma rabatów",
        deliveryCost: Double? = null
    ) {
        hide()
        // A null, zero or negative discount leaves the discount and its label hidden; a positive
        // one gets a leading minus through getPrice.
        discount?.let {
            if (it > 0) {
                binding.discount.text = getPrice(it, true)
                binding.discount.show()
                binding.discountLabel.show()
                binding.discountLabel.text = discountLabel
            }
        }
        // Any non-null delivery cost, zero included, is shown with the text "od" before the
        // amount.
        deliveryCost?.let {
            val price =getPrice(it)
            binding.basketDeliveryCost.text = "od $price"
            binding.deliveryCostsLayout.show()
        }
        // The price appears only when this flag is true and price is non-null.
        if (showPriceWithoutDiscount) {
            price?.let {
                binding.price.text = getPrice(it)
                binding.priceLabel.show()
                binding.price.show()
            }
        }
    }

    /**
     * The pattern keeps at least one integer digit and exactly two decimals, using the default
     * locale's separator: in a locale with a dot, 7.5 gives "7.50 zł", or "-7.50 zł" when
     * isDiscount is true.
     */
    fun getPrice(price: Double, isDiscount:Boolean = false): String {
        val df = DecimalFormat("#0.00")
        return if(!isDiscount){
            String.format("%s zł", df.format(price))
        }else{
            String.format("-%s zł", df.format(price))
        }
    }

    fun hide() {
        binding.discount.hide()
        binding.discountLabel.hide()
        binding.priceLabel.hide()
        binding.price.hide()
        binding.deliveryCostsLayout.hide()
    }


    companion object {
        fun create(parent: ViewGroup): PriceDeliveryDiscountViewHolder {
            val inflate = parent.inflateLayout(R.layout.holder_checkout_price_delivery_discount)
            val binding = HolderCheckoutPriceDeliveryDiscountBinding.bind(inflate)
            return PriceDeliveryDiscountViewHolder(binding)
        }
    }
}
