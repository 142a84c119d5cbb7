/*
 * Renders free delivery rows of five model kinds in a RecyclerView. getItemViewType maps each
 * FreeDeliveryModels subtype to a FreeDeliveryAdapterType id. onCreateViewHolder turns that id
 * into the matching view holder, and onBindViewHolder casts the row back to the subtype that
 * holder binds. The three mappings must stay in step, so a new kind needs a type id, a holder
 * branch and a bind branch. Submitted lists are compared through DIFF_CALLBACK.
 */
package pl.com.ralmetra.centauros.freeDelivery.adapter

import androidx.recyclerview.widget.DiffUtil
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.EmptyViewHolder
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.freeDelivery.interfaces.FreeDeliveryListener
import pl.com.ralmetra.centauros.freeDelivery.model.FreeDeliveryAdapterType
import pl.com.ralmetra.centauros.freeDelivery.model.FreeDeliveryModels
import pl.com.ralmetra.centauros.freeDelivery.viewHolders.AdditionalContentViewHolder
import pl.com.ralmetra.centauros.freeDelivery.viewHolders.ContentTitleViewHolder
import pl.com.ralmetra.centauros.freeDelivery.viewHolders.HeaderRegulationsViewHolder
import pl.com.ralmetra.centauros.freeDelivery.viewHolders.HeaderViewHolder
import pl.com.ralmetra.centauros.freeDelivery.viewHolders.TileViewHolder

class FreeDeliveryAdapter(
    val listener: FreeDeliveryListener
) : ListAdapter<FreeDeliveryModels, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = when (viewType) {
            FreeDeliveryAdapterType.Header.id -> {
                HeaderViewHolder.create(parent, listener)
            }
            FreeDeliveryAdapterType.ContentTitle.id -> {
                ContentTitleViewHolder.create(parent, listener)
            }
            FreeDeliveryAdapterType.Tile.id -> {
                TileViewHolder.create(parent, listener)
            }
            FreeDeliveryAdapterType.HeaderRegulations.id -> {
                HeaderRegulationsViewHolder.create(parent, listener)
            }
            FreeDeliveryAdapterType.AdditionalContent.id -> {
                AdditionalContentViewHolder.create(parent, listener)
            }
            else -> {
                // An id outside the five known ones gets a blank holder, which onBindViewHolder
                // then leaves unbound because no branch matches it.
                EmptyViewHolder(parent.inflateLayout(R.layout.holder_empty_view))
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // Each cast holds only because the holder was created for this position's view type; if a
        // holder and an item of different kinds were paired, the cast would throw
        // ClassCastException.
        when (holder){
            is HeaderViewHolder -> holder.bind(item as FreeDeliveryModels.HeaderModel)
            is ContentTitleViewHolder -> holder.bind(item as FreeDeliveryModels.ContentTitleModel)
            is TileViewHolder -> holder.bind(item as FreeDeliveryModels.TileModel)
            is HeaderRegulationsViewHolder -> holder.bind(item as FreeDeliveryModels.HeaderRegulationsModel)
            is AdditionalContentViewHolder -> holder.bind(item as FreeDeliveryModels.AdditionalContentModel)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // This when has no else branch, so it compiles only while it names every subtype of
        // FreeDeliveryModels.
        return when(getItem(position)) {
            is FreeDeliveryModels.HeaderModel -> FreeDeliveryAdapterType.Header.id
            is FreeDeliveryModels.ContentTitleModel -> FreeDeliveryAdapterType.ContentTitle.id
            is FreeDeliveryModels.TileModel -> FreeDeliveryAdapterType.Tile.id
            is FreeDeliveryModels.HeaderRegulationsModel -> FreeDeliveryAdapterType.HeaderRegulations.id
            is FreeDeliveryModels.AdditionalContentModel-> FreeDeliveryAdapterType.AdditionalContent.id
        }
    }
}

/**
 * Rows count as the same only when equal, so a changed row is redrawn.
 */
private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FreeDeliveryModels>() {
    // Since identity is full equality, an edited row counts as one removal plus one insertion, and
    // areContentsTheSame is reached only for pairs that are already equal.
    override fun areItemsTheSame(oldItem: FreeDeliveryModels, newItem: FreeDeliveryModels): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: FreeDeliveryModels, newItem: FreeDeliveryModels): Boolean = oldItem == newItem
}
