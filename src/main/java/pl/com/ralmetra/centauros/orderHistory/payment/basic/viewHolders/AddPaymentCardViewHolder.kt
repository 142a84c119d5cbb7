/*
 * Shows the "add payment card" row and sends a tap on its add button to
 * HistoryPaymentListener.onClickAddPaymentCard. Build instances with create, which inflates the
 * layout inside the parent, then call bind to wire the click.
 */
package pl.com.ralmetra.centauros.orderHistory.payment.basic.viewHolders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.databinding.ViewholderAddPaymentCardBinding
import pl.com.ralmetra.centauros.orderHistory.payment.basic.interfaces.HistoryPaymentListener

class AddPaymentCardViewHolder(
    val binding: ViewholderAddPaymentCardBinding,
    val listener: HistoryPaymentListener
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Each bind replaces any earlier click listener, so a recycled holder never stacks handlers.
     */
    fun bind() {
        binding.add.setOnClickListener {
            listener.onClickAddPaymentCard()
        }
    }

    companion object {
        fun create(parent: ViewGroup, listener: HistoryPaymentListener): AddPaymentCardViewHolder {
            return AddPaymentCardViewHolder(
                ViewholderAddPaymentCardBinding.bind(
                    parent.inflateLayout(
                        R.layout.viewholder_add_payment_card
                    )
                ), listener
            )
        }
    }
}
