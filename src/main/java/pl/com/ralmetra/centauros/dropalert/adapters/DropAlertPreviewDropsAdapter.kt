/*
 * Lists PreviewsDrop items in views inflated from HolderDropalertPreviewsBinding; each bind passes
 * the item and the click callback to PreviewDropViewHolder.
 */
package pl.com.ralmetra.centauros.dropalert.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import pl.com.ralmetra.centauros.databinding.HolderDropalertPreviewsBinding
import pl.com.ralmetra.centauros.dropalert.model.PreviewsDrop

/**
 * The other drops shown under a drop's details; a tap hands the drop to onDropClick.
 */
class DropAlertPreviewDropsAdapter(private val onDropClick: (PreviewsDrop) -> Unit) :
    ListAdapter<PreviewsDrop, PreviewDropViewHolder>(DIFF) {

    /**
     * attachToParent is false because RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PreviewDropViewHolder(
        HolderDropalertPreviewsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: PreviewDropViewHolder, position: Int) {
        holder.bind(getItem(position), onDropClick)
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<PreviewsDrop>() {
            // Items match by id and their contents by equals: a drop that keeps its id but changes
            // a field is rebound in place rather than removed and re-inserted.
            override fun areItemsTheSame(oldItem: PreviewsDrop, newItem: PreviewsDrop) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: PreviewsDrop, newItem: PreviewsDrop) = oldItem == newItem
        }
    }
}
