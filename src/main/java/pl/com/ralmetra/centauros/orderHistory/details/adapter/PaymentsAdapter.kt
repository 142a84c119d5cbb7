/*
 * Lists the Payment entries of an order with one row layout, binding each row together with the
 * forSummary flag. Rows are diffed by equality.
 */
package pl.com.ralmetra.centauros.orderHistory.details.adapter

import androidx.recyclerview.widget.DiffUtil
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.orderHistory.details.model.Payment
import pl.com.ralmetra.centauros.orderHistory.details.viewHolders.PaymentViewHolder

/**
 * The flag is fixed when the adapter is built and is the same for every row, with a default of
 * false.
 */
class PaymentsAdapter(val forSummary: Boolean = false) :
    ListAdapter<Payment, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PaymentViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is PaymentViewHolder)
            holder.bind(item, forSummary)
    }

    /**
     * The constant 0 is safe because onCreateViewHolder ignores viewType and always builds a
     * PaymentViewHolder.
     */
    override fun getItemViewType(position: Int): Int = 0
}

/**
 * Rows count as the same only when equal, so a changed row is redrawn.
 */
private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Payment>() {
    // Since identity is full equality, an edited payment is redrawn as a removal plus an
    // insertion.
    override fun areItemsTheSame(oldItem: Payment, newItem: Payment): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: Payment, newItem: Payment): Boolean = oldItem == newItem
}
