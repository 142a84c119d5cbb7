/*
 * Hosts a nested list of payments inside one row of the outer list, plus an error label driven by
 * item.showError. The inner PaymentsAdapter shares the outer HistoryPaymentListener, so taps on
 * inner rows reach the same callbacks.
 */
package pl.com.ralmetra.centauros.orderHistory.payment.ekp.viewHolders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.databinding.ViewholderPaymentsHistoryBinding
import pl.com.ralmetra.centauros.orderHistory.payment.ekp.adapter.PaymentsAdapter
import pl.com.ralmetra.centauros.orderHistory.payment.ekp.interfaces.HistoryPaymentListener
import pl.com.ralmetra.centauros.orderHistory.payment.ekp.model.PaymentHistoryItems

class PaymentsViewHolder(val binding: ViewholderPaymentsHistoryBinding, val listener: HistoryPaymentListener) : RecyclerView.ViewHolder(binding.root) {

    /**
     * One inner adapter per holder, created once and reused across binds. The holder feeds it each
     * new payments list instead of building a new adapter.
     */
    private val adapter = PaymentsAdapter(listener)

    companion object {
        fun create(parent: ViewGroup, listener: HistoryPaymentListener) = PaymentsViewHolder(ViewholderPaymentsHistoryBinding.bind(parent.inflateLayout(R.layout.viewholder_payments_history)), listener)
    }

    fun bind(item: PaymentHistoryItems.Payments) {

        // The label is both shown and hidden explicitly so that a recycled row does not keep an
        // earlier error state.
        if (item.showError) {
            binding.error.show()
        } else {
            binding.error.hide()
        }

        binding.recyclerView.adapter = adapter
        // Passes the item's payments to the inner adapter. notifyDataSetChanged then asks it to
        // redraw every inner row.
        adapter.submitList(item.payments)
        adapter.notifyDataSetChanged()
    }

}
