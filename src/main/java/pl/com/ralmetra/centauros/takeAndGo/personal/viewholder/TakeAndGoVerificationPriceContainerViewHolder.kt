/*
 * Shows the order summary block: the product count, the product price and, when one exists, the
 * discount total. bind reads all three from the same nullable summary chain and formats the
 * amounts with CurrencyUtils.getPrice.
 */
package pl.com.ralmetra.centauros.takeAndGo.personal.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.utils.CurrencyUtils
import pl.com.ralmetra.centauros.databinding.ItemVerificationAgePriceContainerBinding
import pl.com.ralmetra.centauros.takeAndGo.personal.model.VerificationAgeItem

class TakeAndGoVerificationPriceContainerViewHolder(val binding:ItemVerificationAgePriceContainerBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(verificationPriceContainer: VerificationAgeItem.VerificationPriceContainer?) {

        // A null anywhere in the chain yields a null string, which orEmpty turns into an empty
        // label.
        binding.productsCount.text = verificationPriceContainer?.takeAndGoOrderResponse?.summary?.productsCount?.toString().orEmpty()
        // When the summary or productsPrice is missing, getPrice receives null.
        binding.price.text = CurrencyUtils.getPrice(verificationPriceContainer?.takeAndGoOrderResponse?.summary?.productsPrice)

        // Only an exact 0.0 hides the discount pair. A null summary or a null value compares
        // unequal and takes the else branch, which passes null to getPrice. Both branches set
        // visibility explicitly, because a reused holder may still carry the other state.
        if(verificationPriceContainer?.takeAndGoOrderResponse?.summary?.discountsValue == 0.0){
            binding.discount.hide()
            binding.discountLabel.hide()
        }else{
            binding.discount.show()
            binding.discountLabel.show()
            binding.discount.text = CurrencyUtils.getPrice(verificationPriceContainer?.takeAndGoOrderResponse?.summary?.discountsValue)
        }

    }


    companion object {
        fun create(parent: ViewGroup): TakeAndGoVerificationPriceContainerViewHolder {
            return ItemVerificationAgePriceContainerBinding.bind(parent.inflateLayout(R.layout.item_verification_age_price_container)).run {
                TakeAndGoVerificationPriceContainerViewHolder(this)
            }
        }
    }
}
