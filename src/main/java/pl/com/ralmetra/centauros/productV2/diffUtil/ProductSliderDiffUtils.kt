package pl.com.ralmetra.centauros.productV2.diffUtil

import androidx.recyclerview.widget.DiffUtil
import pl.com.ralmetra.centauros.productV2.model.SliderProduct

/**
 * Slider rows are the same item when they show the same product id; their contents are compared
 * with SliderProduct's equals.
 */
class ProductSliderDiffUtils(
    private val oldList: List<SliderProduct>,
    private val newList: List<SliderProduct>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].id == newList[newItemPosition].id

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
