/*
 * Shows the payment-history list row that offers adding a card, and passes taps on its button to
 * the shared HistoryPaymentListener. create inflates the row layout and wraps it in a binding.
 * bind then attaches the click handler, so a holder that is never bound does not react to taps.
 */
package pl.com.ralmetra.centauros.orderHistory.payment.rgo.viewHolders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.databinding.ViewholderAddPaymentCardBinding
import pl.com.ralmetra.centauros.orderHistory.payment.rgo.interfaces.HistoryPaymentListener

class AddPaymentCardViewHolder(
    val binding: ViewholderAddPaymentCardBinding,
    val listener: HistoryPaymentListener
) : RecyclerView.ViewHolder(binding.root) {

    companion object {

        fun create(parent: ViewGroup, listener: HistoryPaymentListener): AddPaymentCardViewHolder {
            val view = parent.inflateLayout(R.layout.viewholder_add_payment_card)
            val binding = ViewholderAddPaymentCardBinding.bind(view)
            return AddPaymentCardViewHolder(binding, listener)
        }
    }

    fun bind() {
        // setOnClickListener replaces any earlier handler, so binding a recycled holder again does
        // not stack calls to onClickAddPaymentCard.
        binding.add.setOnClickListener { listener.onClickAddPaymentCard() }
    }
}
