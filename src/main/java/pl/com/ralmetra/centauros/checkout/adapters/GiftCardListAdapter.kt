/*
 * Lists gift cards plus an add-card entry. getItemViewType maps each row's GiftCardListItemsModel
 * subtype to a GiftCardViewType ordinal, onCreateViewHolder builds the matching holder from that
 * ordinal, and onBindViewHolder binds by holder type; both holders share the listener.
 */
package pl.com.ralmetra.centauros.checkout.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.checkout.interfaces.CheckoutListener
import pl.com.ralmetra.centauros.checkout.model.GiftCardItem
import pl.com.ralmetra.centauros.checkout.model.GiftCardListItemsModel
import pl.com.ralmetra.centauros.checkout.model.GiftCardViewType
import pl.com.ralmetra.centauros.checkout.viewHolders.AddGiftCardViewHolder
import pl.com.ralmetra.centauros.checkout.viewHolders.GiftCardViewHolder

class GiftCardListAdapter(val listener: CheckoutListener) :
    ListAdapter<GiftCardListItemsModel, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Unknown view types fall back to the add-card holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        GiftCardViewType.ADD.ordinal -> AddGiftCardViewHolder.create(parent, listener)
        GiftCardViewType.CARD.ordinal -> GiftCardViewHolder.create(parent, listener)
        else -> AddGiftCardViewHolder.create(parent, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The GiftCardItem cast holds because only GiftCardItem rows get the CARD type and so a
        // GiftCardViewHolder; the add-card holder needs no data.
        when (holder) {
            is AddGiftCardViewHolder -> holder.bind()
            is GiftCardViewHolder -> holder.bind(item as GiftCardItem)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // With no else, this when compiles only while these two cases cover every
        // GiftCardListItemsModel subtype.
        return when (getItem(position)) {
            is GiftCardListItemsModel.AddGiftCardItem -> GiftCardViewType.ADD.ordinal
            is GiftCardItem -> GiftCardViewType.CARD.ordinal
        }
    }
}

private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<GiftCardListItemsModel>() {
    // Cards match by cardId; other pairs match by class, so two add entries are one row and a card
    // never matches an add entry.
    override fun areItemsTheSame(oldItem: GiftCardListItemsModel, newItem: GiftCardListItemsModel) = run {
        if (oldItem is GiftCardItem && newItem is GiftCardItem) {
            oldItem.cardId == newItem.cardId
        } else {
            oldItem::class.java == newItem::class.java
        }
    }

    // Cards with the same cardId count as unchanged even if other fields differ, so they are not
    // rebound.
    override fun areContentsTheSame(oldItem: GiftCardListItemsModel, newItem: GiftCardListItemsModel) = run {
        if (oldItem is GiftCardItem && newItem is GiftCardItem) {
            oldItem.cardId == newItem.cardId
        } else {
            oldItem == newItem
        }
    }

}
