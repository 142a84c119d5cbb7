/*
 * Row item for a single optional message string; the view type comes from the caller, and content
 * equality compares the message against the given object.
 */
package pl.com.ralmetra.centauros.ralmetraGo.adapters

import pl.com.ralmetra.centauros.ralmetraGo.model.BaseRalmetraGoHolder

class ApplaMessageHolderItem(val message: String?, val viewTypeId: Int, override var isHidden: Boolean) : BaseRalmetraGoHolder {
    override val viewType = viewTypeId

    override fun areContentsSame(newItem: Any) = message == newItem
    override val simpleCategory get() = ""
}
