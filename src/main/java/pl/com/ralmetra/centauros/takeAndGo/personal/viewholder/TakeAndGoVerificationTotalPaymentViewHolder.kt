/*
 * Shows the final amount to pay. The amount comes from CurrencyUtils.getPrice applied to
 * priceToPay and is written into totalPayment.
 */
package pl.com.ralmetra.centauros.takeAndGo.personal.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.utils.CurrencyUtils
import pl.com.ralmetra.centauros.databinding.ItemVerificationAgeTotalPaymentBinding
import pl.com.ralmetra.centauros.takeAndGo.personal.model.VerificationAgeItem

class TakeAndGoVerificationTotalPaymentViewHolder(val binding:ItemVerificationAgeTotalPaymentBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(verificationTotalPayment: VerificationAgeItem.VerificationTotalPayment) {
        // Every dot in the formatted string becomes a comma, so a result such as 12.50 is shown as
        // 12,50. All other characters are left unchanged.
        binding.totalPayment.text = CurrencyUtils.getPrice(verificationTotalPayment.priceToPay).replace(".",",")
    }


    companion object {
        /**
         * This follows the same create pattern as the other holders: it inflates the layout into
         * parent, binds it and wraps the binding.
         */
        fun create(parent: ViewGroup): TakeAndGoVerificationTotalPaymentViewHolder {
            return ItemVerificationAgeTotalPaymentBinding.bind(parent.inflateLayout(R.layout.item_verification_age_total_payment)).run {
                TakeAndGoVerificationTotalPaymentViewHolder(this)
            }
        }
    }
}
