/*
 * Shows the nearby-shop screen as one RecyclerView list with three kinds of row: an update-time
 * header, section titles and shop rows. getItemViewType maps each row to a number, and
 * onCreateViewHolder builds the holder for that number. onBindViewHolder then casts the row back
 * to the kind that holder expects, so these three mappings must stay in step. DIFF_CALLBACK lets
 * submitList work out the changes between the old and new lists.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.nearbyShop.adapter

import androidx.recyclerview.widget.DiffUtil
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.EmptyViewHolder
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.checkout.deliveries.nearbyShop.interfaces.NearbyShopListener
import pl.com.ralmetra.centauros.checkout.deliveries.nearbyShop.model.NearbyShopItems
import pl.com.ralmetra.centauros.checkout.deliveries.nearbyShop.model.NearbyShopItems.Shop
import pl.com.ralmetra.centauros.checkout.deliveries.nearbyShop.model.NearbyShopItems.Title
import pl.com.ralmetra.centauros.checkout.deliveries.nearbyShop.model.NearbyShopItems.UpdateInformation
import pl.com.ralmetra.centauros.checkout.deliveries.nearbyShop.viewHolders.NearbyShopInformationViewHolder
import pl.com.ralmetra.centauros.checkout.deliveries.nearbyShop.viewHolders.NearbyShopItemListViewHolder
import pl.com.ralmetra.centauros.checkout.deliveries.nearbyShop.viewHolders.NearbyShopTitleSectionViewHolder

class NearbyShopAdapter(
    val listener: NearbyShopListener
) : ListAdapter<NearbyShopItems, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        return when (viewType) {
            // These numbers must match getItemViewType; the else branch gives an empty row, never
            // bound, for any number that method does not return.
            1 -> NearbyShopInformationViewHolder.create(parent)
            2 -> NearbyShopTitleSectionViewHolder.create(parent)
            3 -> NearbyShopItemListViewHolder.create(parent, listener)
            else -> EmptyViewHolder(parent.inflateLayout(R.layout.holder_empty_view))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Each cast holds only because the holder was created for this row's view type; a mismatch
        // throws ClassCastException. An EmptyViewHolder matches no branch and is left unbound.
        when (holder) {
            is NearbyShopInformationViewHolder -> {
                holder.bind(item as UpdateInformation)
            }
            is NearbyShopTitleSectionViewHolder -> {
                holder.bind(item as Title)
            }
            is NearbyShopItemListViewHolder -> {
                holder.bind(item as Shop)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // This when has no else, so it compiles only while these three subtypes cover every
        // NearbyShopItems case; adding a subtype forces a new view type here.
        return when (getItem(position)) {
            is UpdateInformation -> 1
            is Title -> 2
            is Shop -> 3
        }
    }
}

/**
 * Rows count as the same only when equal, so a changed row is redrawn.
 */
private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<NearbyShopItems>() {
    // Because identity is plain equality, a row whose data changed is treated as one removal plus
    // one insertion rather than one update.
    override fun areItemsTheSame(oldItem: NearbyShopItems, newItem: NearbyShopItems): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: NearbyShopItems, newItem: NearbyShopItems): Boolean = oldItem == newItem
}
