/*
 * Catalog row for one ListProduct whose view type is chosen once: SLIDER_PRODUCT when
 * cmpDescription is null, otherwise CMP_PRODUCT.
 */
package pl.com.ralmetra.centauros.catalogV6.model

import pl.com.ralmetra.centauros.catalogV6.adapters.CatalogAdapter
import pl.com.ralmetra.centauros.productV2.model.ListProduct

open class ProductHolder(val value: ListProduct) : BaseHolder {
    // Fixed when the holder is created
    override val viewType = if (value.cmpDescription == null) CatalogAdapter.ViewType.SLIDER_PRODUCT.ordinal
        else CatalogAdapter.ViewType.CMP_PRODUCT.ordinal


    /**
     * Only id and name are compared, so changes in any other product field are not reported as
     * content changes.
     */
    override fun areContentsSame(newItem: Any): Boolean {
        return newItem is ProductHolder && newItem.value.id == value.id && newItem.value.name ==
                value.name
    }
}
