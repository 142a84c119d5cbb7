/*
 * Shows Content items as tiles, with every row using InspirationContentTileViewHolder and the
 * shared listener, and diffs updates by id.
 */
package pl.com.ralmetra.centauros.inspiration.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.inspiration.interfaces.InspirationContentListener
import pl.com.ralmetra.centauros.inspiration.model.Content
import pl.com.ralmetra.centauros.inspiration.viewholder.InspirationContentTileViewHolder

class InspirationContentSliderAdapter(val listener: InspirationContentListener) :
    ListAdapter<Content, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        InspirationContentTileViewHolder.create(parent, listener)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = getItem(position)
        (holder as InspirationContentTileViewHolder).bind(model)
    }

    companion object {
        /**
         * This private callback, not the top-level DIFF_CALLBACK typed for
         * InspirationContentItemsModel, is the one passed to ListAdapter.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Content>() {
            // Matching by id lets an item with changed fields be rebound in place rather than
            // removed and reinserted.
            override fun areItemsTheSame(oldItem: Content, newItem: Content): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Content, newItem: Content): Boolean = oldItem == newItem
        }
    }
}
