/*
 * Supplies DiffUtil with old and new ProductRecyclerModel lists. Rows are matched by their
 * productRecyclerViewType and compared by equality, so a product screen can update only the rows
 * that changed.
 */
package pl.com.ralmetra.centauros.productV2.diffUtil

import androidx.recyclerview.widget.DiffUtil
import pl.com.ralmetra.centauros.productV2.model.ProductRecyclerModel

class ProductRecyclerViewDiffUtils(
    private val oldProductRecyclerModels : List<ProductRecyclerModel>,
    private val newProductRecyclerModels : List<ProductRecyclerModel>
): DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldProductRecyclerModels.size
    }

    override fun getNewListSize(): Int {
        return newProductRecyclerModels.size
    }

    /**
     * The view type acts as the identity, so each type is expected at most once per list for moves
     * to be found.
     */
    override fun areItemsTheSame(
        oldItemPosition: Int, newItemPosition: Int ): Boolean {
        return oldProductRecyclerModels[oldItemPosition].productRecyclerViewType ==
                newProductRecyclerModels[newItemPosition].productRecyclerViewType
    }

    /**
     * Relies on ProductRecyclerModel's equals: rows that are equal are left unbound.
     */
    override fun areContentsTheSame(
        oldItemPosition: Int, newItemPosition: Int ): Boolean {
        return oldProductRecyclerModels[oldItemPosition] == newProductRecyclerModels[newItemPosition]
    }
}
