package pl.com.ralmetra.centauros.ralmetraGo.adapters

import pl.com.ralmetra.centauros.ralmetraGo.enums.RalmetraGoViewHolderType
import pl.com.ralmetra.centauros.ralmetraGo.model.BaseRalmetraGoHolder
import pl.com.ralmetra.centauros.ralmetraGo.model.RalmetraGoCartItem

class RalmetraGoProductHolderItem(
    val product: RalmetraGoCartItem,
    override var isHidden: Boolean
): BaseRalmetraGoHolder {
    /**
     * The adapter turns this ordinal back into the enum to choose the holder.
     */
    override val viewType get() =
        RalmetraGoViewHolderType.EDITABLE_ITEM.ordinal

    /**
     * newItem must be a RalmetraGoCartItem, not a holder item, or the cast throws. Only ids are
     * compared.
     */
    override fun areContentsSame(newItem: Any): Boolean {
        newItem as RalmetraGoCartItem
        return product.id == newItem.id
    }

    override val simpleCategory: String get() = product.getSimpleCategory()
}
