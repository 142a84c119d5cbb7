package pl.com.ralmetra.centauros.ralmetraGo.adapters

import pl.com.ralmetra.centauros.ralmetraGo.enums.RalmetraGoViewHolderType
import pl.com.ralmetra.centauros.ralmetraGo.model.BaseRalmetraGoHolder

class CategoryHolderItem(val name: String, override var isHidden: Boolean) : BaseRalmetraGoHolder {
    /**
     * Uses the enum ordinal, so reordering RalmetraGoViewHolderType changes this view type.
     */
    override val viewType = RalmetraGoViewHolderType.CATEGORY_ITEM.ordinal
    override fun areContentsSame(newItem: Any) = name == newItem
    /**
     * The only item here whose category is its name; the others return an empty string.
     */
    override val simpleCategory get() = name
}
