/*
 * Wraps a tag with a mutable selected flag as a list item of view type 0 whose contents never
 * count as unchanged.
 */
package pl.com.ralmetra.centauros.catalogV6.model

import pl.com.ralmetra.centauros.productV2.model.TagV6

data class TagHolder(
    val tag: TagV6,
    var isSelected: Boolean
) : BaseHolder {

    override val viewType: Int get() = 0

    override fun areContentsSame(newItem: Any): Boolean {
        return false
    }
}
