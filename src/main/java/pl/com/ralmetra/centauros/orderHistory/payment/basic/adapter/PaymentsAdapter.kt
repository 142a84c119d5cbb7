/*
 * Lists PaymentTile items in a RecyclerView with a single holder kind, PaymentViewHolder, and
 * creates each one with the shared listener. getItemViewType is not overridden, so every row has
 * the default type and onCreateViewHolder ignores viewType.
 */
package pl.com.ralmetra.centauros.orderHistory.payment.basic.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.orderHistory.payment.basic.interfaces.HistoryPaymentListener
import pl.com.ralmetra.centauros.orderHistory.payment.basic.viewHolders.PaymentViewHolder
import pl.com.ralmetra.centauros.payment.model.PaymentTile

/**
 * Tiles are matched by full equality, so an edited tile is replaced instead of rebound in place.
 */
private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PaymentTile>() {
    override fun areItemsTheSame(
        oldItem: PaymentTile,
        newItem: PaymentTile
    ): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: PaymentTile,
        newItem: PaymentTile
    ): Boolean {
        return oldItem == newItem
    }
}

class PaymentsAdapter(val listener: HistoryPaymentListener) :
    ListAdapter<PaymentTile, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return return PaymentViewHolder.create(parent,  listener)
    }


    /**
     * The cast holds because onCreateViewHolder only ever builds PaymentViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = getItem(position)
        (holder as PaymentViewHolder).bind(model)

    }

}
