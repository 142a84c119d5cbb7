/*
 * Lists gift card payment options, each shown by PaymentViewHolder with the shared listener;
 * viewType is unused since there is only one holder type.
 */
package pl.com.ralmetra.centauros.giftcard.redesign.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.giftcard.model.GiftCardPayment
import pl.com.ralmetra.centauros.giftcard.redesign.listener.GiftCardListener
import pl.com.ralmetra.centauros.giftcard.redesign.viewHolder.PaymentViewHolder

class PaymentsAdapter(
    val listener: GiftCardListener
) : ListAdapter<GiftCardPayment, RecyclerView.ViewHolder>(PaymentsAdapterKt.DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PaymentViewHolder.create(parent, listener)
    }

    /**
     * The cast holds because onCreateViewHolder only creates PaymentViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        (holder as PaymentViewHolder).bind(item as GiftCardPayment)
    }
}

private object PaymentsAdapterKt {
    val DIFF_CALLBACK = object : androidx.recyclerview.widget.DiffUtil.ItemCallback<GiftCardPayment>() {
        // Payments are matched by id and rebound when any field differs, so a payment whose id
        // changes is removed and reinserted rather than updated.
        override fun areItemsTheSame(oldItem: GiftCardPayment, newItem: GiftCardPayment) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: GiftCardPayment, newItem: GiftCardPayment) = oldItem == newItem
    }
}
