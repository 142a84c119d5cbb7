/*
 * Shows one payments block of a history list: an error view toggled by the item's showError flag
 * and a nested RecyclerView filled with the item's payments. create() inflates the layout under
 * the parent and builds the holder, and bind() reuses the holder's one adapter for every item it
 * shows.
 */
package pl.com.ralmetra.centauros.orderHistory.payment.rgo.viewHolders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.databinding.ViewholderPaymentsHistoryBinding
import pl.com.ralmetra.centauros.orderHistory.payment.rgo.adapter.PaymentsAdapter
import pl.com.ralmetra.centauros.orderHistory.payment.rgo.interfaces.HistoryPaymentListener
import pl.com.ralmetra.centauros.orderHistory.payment.rgo.model.PaymentHistoryItems

class PaymentsViewHolder(
    val binding: ViewholderPaymentsHistoryBinding,
    val listener: HistoryPaymentListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Built once per holder with the same listener, so a recycled holder keeps this adapter and
     * only swaps the list it holds.
     */
    private val adapter = PaymentsAdapter(listener)

    fun bind(item: PaymentHistoryItems.Payments) {
        with(binding) {
            if (item.showError)
                error.show()
            else
                error.hide()

            with(recyclerView) {
                this.adapter = this@PaymentsViewHolder.adapter
            }

            // submitList hands over the new payments, and the full refresh right after it redraws
            // every row at once.
            adapter.submitList(item.payments)
            adapter.notifyDataSetChanged()
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            listener: HistoryPaymentListener
        ) = PaymentsViewHolder(
            ViewholderPaymentsHistoryBinding.bind(
                parent.inflateLayout(R.layout.viewholder_payments_history)
            ),
            listener
        )
    }

}
