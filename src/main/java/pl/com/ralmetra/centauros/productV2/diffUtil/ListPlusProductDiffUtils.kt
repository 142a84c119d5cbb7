/*
 * Supplies DiffUtil with the old and new lists of BaseHolder items to compare. Two positions count
 * as the same item when their viewType values match. Their contents are then compared with the
 * holder's own areContentsSame check.
 */
package pl.com.ralmetra.centauros.productV2.diffUtil

import androidx.recyclerview.widget.DiffUtil
import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder
import timber.log.Timber

class ListPlusProductDiffUtils(private val oldList: List<BaseHolder>,
                               private val newList: List<BaseHolder>) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList.size
    }
    override fun getNewListSize(): Int {
        return newList.size
    }
    /**
     * Matching on viewType alone means any two holders of one type are the same item. A reorder
     * among them shows up as content changes, not moves.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].viewType == newList[newItemPosition].viewType
    }

    /**
     * If indexing or areContentsSame throws, the result is false. The item is then reported as
     * changed and gets rebound.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        try {
            Timber.i("areContentsTheSame ${oldList[oldItemPosition].areContentsSame(newList[newItemPosition])}")
            return oldList[oldItemPosition].areContentsSame(newList[newItemPosition])
        }catch (e : Exception){

        }
        return false
    }
}
