/*
 * Draws one payment in one of two layouts chosen per bind: a summary line with name and value, or
 * a list line with name and a success or failure icon. Both containers are hidden first and only
 * the chosen one is shown, so a recycled holder never keeps the other layout visible.
 */
package pl.com.ralmetra.centauros.orderHistory.details.viewHolders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.utils.CurrencyUtils
import pl.com.ralmetra.centauros.databinding.ViewholderOrderHistoryPaymentBinding
import pl.com.ralmetra.centauros.orderHistory.details.model.Payment
import pl.com.ralmetra.centauros.paymentManager.models.PaymentType

class PaymentViewHolder(val binding: ViewholderOrderHistoryPaymentBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: Payment, forSummary: Boolean) {
        binding.apply {
            containerForSummary.hide()
            containerList.hide()

            if (forSummary) {
                containerForSummary.show()
                paymentName.text = getNamePayment(item)
                // The second argument is true only for a positive value: 25.0 passes true, while
                // 0.0 or -5.0 passes false.
                paymentValue.text = CurrencyUtils.getDiscountPrice(item.value, item.value > 0.0)

            } else {
                containerList.show()
                title.text = getNamePayment(item)
                val iconId = if (item.isSuccessPayment) R.drawable.circle_green_check
                else R.drawable.circle_red_check
                iconStatus.setImageResource(iconId)
            }
        }
    }

    /**
     * Appends the card mask after a space only for gift-card payments whose mask is neither null
     * nor empty; for example name "Card" and mask "X1" give "Card X1". Any other payment, or a
     * gift card without a mask, shows its name alone.
     */
    private fun getNamePayment(item: Payment) =
        if (item.paymentTypeId == PaymentType.GIFT_CARD.id && !item.paymentCardMask.isNullOrEmpty())
            item.name + " " + item.paymentCardMask else item.name

    companion object {
        fun create(parent: ViewGroup): PaymentViewHolder {
            val view = parent.inflateLayout(R.layout.viewholder_order_history_payment)
            val binding = ViewholderOrderHistoryPaymentBinding.bind(view)

            return PaymentViewHolder(binding)
        }
    }
}
