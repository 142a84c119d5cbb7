/*
 * Shows a list of opinion items in a RecyclerView, where each item is either an opinion or an
 * empty placeholder. getItemViewType maps the item's subtype to a type id, and onCreateViewHolder
 * turns that id into the matching holder. onBindViewHolder then fills only the opinion holders
 * with data. The diff callback compares submitted lists so only changed rows are redrawn.
 */
package pl.com.ralmetra.centauros.productV2.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.EmptyViewHolder
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.productV2.interfaces.ProductListener
import pl.com.ralmetra.centauros.productV2.model.OpinionAdapterItem
import pl.com.ralmetra.centauros.productV2.model.OpinionAdapterType
import pl.com.ralmetra.centauros.productV2.views.OpinionEmptyViewHolder
import pl.com.ralmetra.centauros.productV2.views.OpinionViewHolder

class OpinionAdapter(
    val listener: ProductListener
) : ListAdapter<OpinionAdapterItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Any id other than the two known types falls back to a plain empty layout, so an unexpected
     * id still produces a holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        OpinionAdapterType.OPINION.id -> OpinionViewHolder.create(parent, listener)
        OpinionAdapterType.EMPTY.id -> OpinionEmptyViewHolder.create(parent)
        else -> EmptyViewHolder(parent.inflateLayout(R.layout.holder_empty_view))
    }

    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is OpinionAdapterItem.Opinion -> OpinionAdapterType.OPINION.id
        is OpinionAdapterItem.Empty -> OpinionAdapterType.EMPTY.id
    }

    /**
     * The cast holds because an OpinionViewHolder is only created for positions whose item is an
     * Opinion. Placeholder holders have nothing to bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is OpinionViewHolder -> holder.bind(getItem(position) as OpinionAdapterItem.Opinion)
        }
    }
}

private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<OpinionAdapterItem>() {
    // Two opinions count as the same row when their product reviewId matches, even if other fields
    // changed. Any other pairing, such as two Empty items, falls back to equality.
    override fun areItemsTheSame(oldItem: OpinionAdapterItem, newItem: OpinionAdapterItem): Boolean =
        if (oldItem is OpinionAdapterItem.Opinion && newItem is OpinionAdapterItem.Opinion) {
            oldItem.product.reviewId == newItem.product.reviewId
        } else {
            oldItem == newItem
        }

    override fun areContentsTheSame(oldItem: OpinionAdapterItem, newItem: OpinionAdapterItem): Boolean =
        oldItem == newItem
}
