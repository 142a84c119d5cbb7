package pl.com.ralmetra.centauros.filterV6.adapters

import androidx.recyclerview.widget.DiffUtil
import pl.com.ralmetra.centauros.searchV6.model.Facet

/**
 * Diff of the dynamic filter groups: a group is the same row when its key is, and is rebound when
 * anything in it changed.
 */
class FacetDiffCallback(
    private val oldList: List<Facet>,
    private val newList: List<Facet>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].key == newList[newItemPosition].key

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
