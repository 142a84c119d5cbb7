/*
 * Lists payment methods with a single row layout: every position gets a PaymentViewHolder bound to
 * its TakeAndGoPaymentItem, and the listener passes through to each holder.
 */
package pl.com.ralmetra.centauros.orderHistory.payment.rgo.adapter

import androidx.recyclerview.widget.DiffUtil
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.orderHistory.payment.rgo.interfaces.HistoryPaymentListener
import pl.com.ralmetra.centauros.orderHistory.payment.rgo.viewHolders.PaymentViewHolder
import pl.com.ralmetra.centauros.takeAndGo.payment.model.TakeAndGoPaymentItem

class PaymentsAdapter(val listener: HistoryPaymentListener) :
    ListAdapter<TakeAndGoPaymentItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // getItemViewType is not overridden, so viewType is always the default and one holder kind
        // serves all rows.
        return PaymentViewHolder.create(parent, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as PaymentViewHolder).bind(item)
    }
}

/**
 * Rows count as the same only when equal, so a changed row is redrawn.
 */
private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<TakeAndGoPaymentItem>() {
    // Because identity is full equality, a row whose content changes is reported as removed and
    // re-inserted rather than changed in place, and areContentsTheSame runs only on equal items,
    // so it always returns true.
    override fun areItemsTheSame(oldItem: TakeAndGoPaymentItem, newItem: TakeAndGoPaymentItem): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: TakeAndGoPaymentItem, newItem: TakeAndGoPaymentItem): Boolean = oldItem == newItem
}
