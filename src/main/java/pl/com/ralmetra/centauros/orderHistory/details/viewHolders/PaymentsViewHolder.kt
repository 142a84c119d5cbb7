/*
 * Shows an order's payments as a nested list under a section title that only RALMETRA_GO orders
 * overwrite. One PaymentsAdapter built with its default arguments belongs to each holder; every
 * bind attaches it to the RecyclerView again and hands it the model's payments.
 */
package pl.com.ralmetra.centauros.orderHistory.details.viewHolders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.databinding.ViewholderOrderHistoryPaymentsBinding
import pl.com.ralmetra.centauros.orderHistory.details.adapter.PaymentsAdapter
import pl.com.ralmetra.centauros.orderHistory.details.model.OrderHistoryModels
import pl.com.ralmetra.centauros.orderHistory.details.model.OrderHistoryType

class PaymentsViewHolder(val binding: ViewholderOrderHistoryPaymentsBinding) :
    RecyclerView.ViewHolder(binding.root) {

    val adapter = PaymentsAdapter()

    fun bind(item: OrderHistoryModels.PaymentsModel) {
        binding.apply {
            // Only RALMETRA_GO replaces the section title. Other types get no setText here, so the
            // title keeps whatever text the view already holds.
            if (item.type == OrderHistoryType.RALMETRA_GO) {
                titleSection.setText(R.string.order_details_history_payment)
            }
            rvOrderHistoryPayments.adapter = adapter
            // The whole list is replaced on every bind and then a full refresh is requested, so
            // rows from an earlier bind do not linger.
            adapter.submitList(item.payments)
            adapter.notifyDataSetChanged()
        }
    }

    companion object {
        /**
         * Inflates the payments layout into parent and wraps it in its generated binding before
         * the holder is built.
         */
        fun create(parent: ViewGroup): PaymentsViewHolder {
            val view = parent.inflateLayout(R.layout.viewholder_order_history_payments)
            val binding = ViewholderOrderHistoryPaymentsBinding.bind(view)

            return PaymentsViewHolder(binding)
        }
    }
}
