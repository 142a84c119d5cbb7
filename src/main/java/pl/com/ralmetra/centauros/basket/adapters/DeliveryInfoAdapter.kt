/*
 * Lists delivery information as a mix of delivery entries and info rows. getItemViewType turns
 * each item's subtype into the ordinal of a DeliveryInfoViewType constant, and onCreateViewHolder
 * turns that ordinal back into DeliveryInfoViewHolder or InfoViewHolder, so both must use the same
 * constants. Items arrive through submitList.
 */
package pl.com.ralmetra.centauros.basket.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.EmptyViewHolder
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basket.model.DeliveryInfo
import pl.com.ralmetra.centauros.basket.model.DeliveryInfoItems
import pl.com.ralmetra.centauros.basket.model.DeliveryInfoViewType
import pl.com.ralmetra.centauros.basket.viewHolders.DeliveryInfoViewHolder
import pl.com.ralmetra.centauros.basket.viewHolders.InfoViewHolder

internal class DeliveryInfoAdapter :
    ListAdapter<DeliveryInfoItems, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any other ordinal gets a plain EmptyViewHolder with the empty-view layout, which
        // onBindViewHolder does not bind.
        return when (viewType) {
            DeliveryInfoViewType.ITEM.ordinal ->
                DeliveryInfoViewHolder.create(parent)
            DeliveryInfoViewType.INFO.ordinal ->
                InfoViewHolder.create(parent)
            else ->
                EmptyViewHolder(parent.inflateLayout(R.layout.holder_empty_view))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is DeliveryInfoViewHolder -> holder.bind(item as DeliveryInfo)
            is InfoViewHolder -> holder.bind(item as DeliveryInfoItems.Info)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The when has no else, so DeliveryInfo and Info must cover every DeliveryInfoItems
        // subtype; another subtype fails to compile here.
        return when (getItem(position)) {
            is DeliveryInfo -> DeliveryInfoViewType.ITEM.ordinal
            is DeliveryInfoItems.Info -> DeliveryInfoViewType.INFO.ordinal
        }
    }


}

/**
 * With equality as the identity check, an edited entry is diffed as a removal plus an insertion.
 */
private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DeliveryInfoItems>() {
    override fun areItemsTheSame(oldItem: DeliveryInfoItems, newItem: DeliveryInfoItems): Boolean =
        oldItem == newItem

    override fun areContentsTheSame(oldItem: DeliveryInfoItems, newItem: DeliveryInfoItems): Boolean =
        oldItem == newItem
}
