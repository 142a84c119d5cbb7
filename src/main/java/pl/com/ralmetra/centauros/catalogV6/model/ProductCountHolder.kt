/*
 * Catalog row showing a product count; contents match only when the new row is a
 * ProductCountHolder with the same count, e.g. 12 and 12.
 */
package pl.com.ralmetra.centauros.catalogV6.model

import pl.com.ralmetra.centauros.catalogV6.adapters.CatalogAdapter

class ProductCountHolder(val productCount: Int) : BaseHolder {
    override val viewType get() = CatalogAdapter.ViewType.PRODUCT_COUNT.ordinal
    override fun areContentsSame(newItem: Any): Boolean {
        return newItem is ProductCountHolder && newItem.productCount == productCount
    }
}
