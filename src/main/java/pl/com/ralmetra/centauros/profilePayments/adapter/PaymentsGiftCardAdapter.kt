/*
 * Lists gift cards as GiftCardItem rows. Each PaymentGiftCardViewHolder gets the shared click
 * callback at creation, and updates are diffed with the callback below.
 */
package pl.com.ralmetra.centauros.profilePayments.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.checkout.model.GiftCardItem
import pl.com.ralmetra.centauros.profilePayments.viewHolders.PaymentGiftCardViewHolder

class PaymentsGiftCardAdapter (val listener: (GiftCardItem) -> Unit) :  ListAdapter<GiftCardItem, RecyclerView.ViewHolder>(DIFF_CALLBACK)
{
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = PaymentGiftCardViewHolder.create(parent,listener)


    /**
     * The cast relies on onCreateViewHolder making only PaymentGiftCardViewHolder instances.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as PaymentGiftCardViewHolder).bind(item as GiftCardItem)
    }

}

/**
 * Items match only when they are fully equal, and their contents are then compared by cardId
 * alone. An item with any changed field is treated as a different item, not as a rebind.
 */
private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<GiftCardItem>() {

    override fun areItemsTheSame(oldItem: GiftCardItem, newItem: GiftCardItem): Boolean =
        oldItem == newItem

    override fun areContentsTheSame(oldItem: GiftCardItem, newItem: GiftCardItem): Boolean =
        oldItem.cardId == newItem.cardId
}
