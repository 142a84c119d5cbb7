/*
 * List entry for the title row, with the TITLE ordinal as view type and an empty category.
 */
package pl.com.ralmetra.centauros.ralmetraGo.adapters

import pl.com.ralmetra.centauros.ralmetraGo.enums.RalmetraGoViewHolderType
import pl.com.ralmetra.centauros.ralmetraGo.model.BaseRalmetraGoHolder

class TitleHolderItem(
    override var isHidden: Boolean
) : BaseRalmetraGoHolder {

    override val viewType = RalmetraGoViewHolderType.TITLE.ordinal
    override val simpleCategory = ""

    /**
     * Contents never match, so the title row is never reported unchanged.
     */
    override fun areContentsSame(newItem: Any) = false

}
