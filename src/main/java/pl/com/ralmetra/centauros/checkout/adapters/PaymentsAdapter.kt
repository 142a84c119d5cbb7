/*
 * Binds PaymentTile entries to PaymentCheckoutViewHolder rows that share the CheckoutListener
 * given at construction; ListAdapter diffs each submitted list on a background thread.
 */
package pl.com.ralmetra.centauros.checkout.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.checkout.interfaces.CheckoutListener
import pl.com.ralmetra.centauros.checkout.viewHolders.PaymentCheckoutViewHolder
import pl.com.ralmetra.centauros.payment.model.PaymentTile

class PaymentsAdapter(
    val listener: CheckoutListener
) : ListAdapter<PaymentTile, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PaymentCheckoutViewHolder.create(parent, listener)

    /**
     * position indexes the current list, and the cast matches the only holder type
     * onCreateViewHolder returns.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as PaymentCheckoutViewHolder).bind(item)
    }

}

/**
 * Equality decides both identity and contents, so a tile keeps its view only if it is unchanged.
 */
private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PaymentTile>() {
    override fun areItemsTheSame(oldItem: PaymentTile, newItem: PaymentTile) = oldItem == newItem

    override fun areContentsTheSame(oldItem: PaymentTile, newItem: PaymentTile) = oldItem == newItem
}
