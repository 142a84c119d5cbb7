/*
 * Wraps a slider product as a suggestion list row whose view type is the PRODUCT ordinal of the
 * adapter's suggestion types.
 */
package pl.com.ralmetra.centauros.searchV6.model

import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder
import pl.com.ralmetra.centauros.productV2.model.SliderProduct
import pl.com.ralmetra.centauros.searchV6.adapters.SearchSuggestionAdapter

class ProductHolder(val searchProduct: SliderProduct) : BaseHolder {
    override val viewType: Int = SearchSuggestionAdapter.SuggestionType.PRODUCT.ordinal

    /**
     * The cast is unchecked, so a newItem of another holder type throws ClassCastException;
     * otherwise the result comes from the product's equals.
     */
    override fun areContentsSame(newItem: Any): Boolean {
        return searchProduct == (newItem as ProductHolder).searchProduct
    }
}
