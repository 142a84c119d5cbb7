package pl.com.ralmetra.centauros.catalogV6.model

import pl.com.ralmetra.centauros.basic.adapters.SliderAdapterNew
import pl.com.ralmetra.centauros.catalogV6.adapters.CatalogAdapter
import pl.com.ralmetra.centauros.productV2.model.ListProduct

data class SliderListProduct(
    val productList: List<ListProduct>,
    var adapterNew: SliderAdapterNew?
) : BaseHolder {
    override val viewType: Int get() = CatalogAdapter.ViewType.SLIDER_LIST_PRODUCT.ordinal

    /**
     * Only the list size and the first product's name are compared. Two empty lists
     * count as the same.
     */
    override fun areContentsSame(newItem: Any): Boolean {
        return newItem is SliderListProduct && newItem.productList.size == productList.size &&
                newItem.productList.firstOrNull()?.name == productList.firstOrNull()?.name
    }
}
