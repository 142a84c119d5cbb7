/*
 * RecyclerView row holding one add-card button, which forwards each tap to the shared
 * HistoryPaymentListener; the row carries no item data.
 */
package pl.com.ralmetra.centauros.orderHistory.payment.ekp.viewHolders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.databinding.ViewholderAddPaymentCardBinding
import pl.com.ralmetra.centauros.orderHistory.payment.ekp.interfaces.HistoryPaymentListener

class AddPaymentCardViewHolder(val binding: ViewholderAddPaymentCardBinding, val listener: HistoryPaymentListener) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Inflates the row layout into the parent and wraps it. Call bind afterwards, because the
         * click handler is attached only there.
         */
        fun create(parent: ViewGroup, listener: HistoryPaymentListener) = AddPaymentCardViewHolder(ViewholderAddPaymentCardBinding.bind(parent.inflateLayout(R.layout.viewholder_add_payment_card)), listener)
    }

    fun bind() {
        binding.add.setOnClickListener { listener.onClickAddPaymentCard() }
    }

}
