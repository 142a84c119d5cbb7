/*
 * Shows the basket price summary: total discount, price before discount, a starting delivery cost
 * and a collapsible list of single discounts. bind first hides the value rows through hide and
 * then shows only those whose values are present, so a recycled holder does not keep them from an
 * earlier item. Amounts come from getPrice with two decimals, a comma separator and a zł suffix.
 * The discount arrow toggles the discount list and swaps the arrow background.
 */
package pl.com.ralmetra.centauros.basket.viewHolders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.text.DecimalFormat
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basket.adapters.PromotionRalmetraGoAdapter
import pl.com.ralmetra.centauros.basket.model.Discount
import pl.com.ralmetra.centauros.databinding.HolderCheckoutPriceDeliveryDiscountRalmetraGoBinding

class PriceDeliveryDiscountRalmetraGoViewHolder(
    val binding: HolderCheckoutPriceDeliveryDiscountRalmetraGoBinding
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        discount: Double?,
        price: Double?,
        showPriceWithoutDiscount: Boolean=true,
        discountLabel: String = "Suma rabatów",
        deliveryCost: Double?=null,
        discounts: List<Discount>?=null
    ) {

        // A new adapter is set only when a list is given; with null, the earlier adapter stays
        // attached.
        discounts?.let {
            val adapter = PromotionRalmetraGoAdapter(it)
            binding.recyclerView.adapter = adapter
        }

        hide()
        // A null discount leaves the arrow as it was, zero or below hides it, and 12.5 shows
        // "-12,50 zł".
        discount?.let {
            if (it > 0) {
                binding.discount.text = getPrice(it, true).replace(".", ",")
                binding.discount.show()
                binding.discountLabel.show()
                binding.discountArrow.show()
                binding.discountLabel.text = discountLabel
            } else {
                binding.discountArrow.hide()
            }
        }
        deliveryCost?.let {
            // For 15.0 the label reads "od 15,00 zł".
            val basketDeliveryCoat=getPrice(it).replace(".", ",")
            binding.basketDeliveryCost.text =
                "od $basketDeliveryCoat"
            binding.deliveryCostsLayout.show()
        }

        if (showPriceWithoutDiscount) {
            price?.let {
                binding.price.text = getPrice(it).replace(".", ",")
                binding.priceLabel.show()
                binding.price.show()
            }
        }
        // The toggle state is read from the list's visibility rather than a stored flag, and bind
        // never resets that visibility.
        binding.discountArrow.setOnClickListener {
            if (binding.recyclerView.visibility == View.VISIBLE) {
                binding.discountArrow.setBackgroundResource(R.drawable.arrow_down_to_pay)
                binding.recyclerView.hide()
            } else {
                binding.discountArrow.setBackgroundResource(R.drawable.arrow_up_to_pay)
                binding.recyclerView.show()
            }
        }
    }

    /**
     * The pattern "#0.00" keeps at least one integer digit and exactly two decimals, so 3.456
     * gives "3.46" under a dot locale; the default locale decides the separator, and callers turn
     * any dot into a comma.
     */
    fun getPrice(price: Double, isDiscount: Boolean = false): String {

        val df = DecimalFormat("#0.00")
        return if (!isDiscount) {
            "${df.format(price)} zł"
        } else {
            "-${df.format(price)} zł"
        }
    }

    /**
     * The arrow and the discount list are not reset here, so their state carries over between
     * binds.
     */
    fun hide() {
        binding.apply {
            discount.hide()
            discountLabel.hide()
            priceLabel.hide()
            price.hide()
            deliveryCostsLayout.hide()
        }
    }

    companion object {
        fun create(parent: ViewGroup): PriceDeliveryDiscountRalmetraGoViewHolder {
            val binding =
                HolderCheckoutPriceDeliveryDiscountRalmetraGoBinding.bind(
                    parent.inflateLayout(R.layout.holder_checkout_price_delivery_discount_ralmetra_go)
                )
            return PriceDeliveryDiscountRalmetraGoViewHolder(binding)
        }
    }
}
