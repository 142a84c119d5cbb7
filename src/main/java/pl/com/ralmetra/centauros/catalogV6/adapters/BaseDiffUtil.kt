/*
 * Diff callback over two BaseHolder lists. An item counts as the same when its view type matches,
 * and its contents are compared by the holder itself.
 */
package pl.com.ralmetra.centauros.catalogV6.adapters

import androidx.recyclerview.widget.DiffUtil
import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder

class BaseDiffUtil(
    private val oldList: List<BaseHolder>,
    private val newList: List<BaseHolder>
) : DiffUtil.Callback() {

    /**
     * Only the view type is compared, so two products of the same type count as one item whose
     * contents may have changed.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].viewType == newList[newItemPosition].viewType
    }

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    /**
     * If areContentsSame throws, the item is treated as changed and gets rebound.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = try {
        oldList[oldItemPosition].areContentsSame(newList[newItemPosition])
    } catch (e: Exception) {
        false
    }
}
