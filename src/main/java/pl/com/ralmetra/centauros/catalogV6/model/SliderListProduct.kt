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
     * Only the list size and the first product's name are compared. Both lists must be non-empty,
     * since first() throws on an empty list.
     */
    override fun areContentsSame(newItem: Any): Boolean {
        return newItem is SliderListProduct && newItem.productList.size == productList.size &&
                newItem.productList.first().name == productList.first().name
    }
}
