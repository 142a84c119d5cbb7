/*
 * Row item holding a product count, an optional Context for resource lookup and a caller-chosen
 * view type.
 */
package pl.com.ralmetra.centauros.ralmetraGo.adapters

import android.content.Context
import pl.com.ralmetra.centauros.ralmetraGo.model.BaseRalmetraGoHolder

class ProductsCountHolderItem(val productsCount: Int, val context: Context?, val viewTypeId: Int, override var isHidden: Boolean) : BaseRalmetraGoHolder {
    override val viewType = viewTypeId

    /**
     * The safe cast makes any non-Int argument compare as unequal, since an Int never equals null.
     */
    override fun areContentsSame(newItem: Any) = productsCount == newItem as? Int
    override val simpleCategory get() = ""
}
