/*
 * List entry for the shop information row, carrying nullable shop data, the SHOP_INFO ordinal as
 * view type and an empty category.
 */
package pl.com.ralmetra.centauros.ralmetraGo.adapters

import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.ralmetraGo.enums.RalmetraGoViewHolderType
import pl.com.ralmetra.centauros.ralmetraGo.model.BaseRalmetraGoHolder

class ShopInfoHolderItem(
    val shopInformation: ShopInformationV5?,
    override var isHidden: Boolean
) : BaseRalmetraGoHolder {
    /**
     * Compares newItem with the stored shop information itself; two nulls count as the same.
     */
    override fun areContentsSame(newItem: Any) = shopInformation == newItem

    override val viewType = RalmetraGoViewHolderType.SHOP_INFO.ordinal

    override val simpleCategory = ""
}
