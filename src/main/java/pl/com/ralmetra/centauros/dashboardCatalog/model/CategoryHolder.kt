/*
 * Pairs a category with a mutable selection flag for a list row; its view type is 0, and its
 * contents never match another item.
 */
package pl.com.ralmetra.centauros.dashboardCatalog.model

import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder
import pl.com.ralmetra.centauros.categoryV6.model.Category

class CategoryHolder(val category : Category,var isSelected : Boolean) : BaseHolder {

    override val viewType: Int = 0

    override fun areContentsSame(newItem: Any): Boolean = false

}
