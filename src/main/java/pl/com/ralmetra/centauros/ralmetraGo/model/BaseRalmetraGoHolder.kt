/*
 * Adds a hidden flag and category text to BaseHolder; areContentsSame defaults to false, so items
 * never count as unchanged unless overridden.
 */
package pl.com.ralmetra.centauros.ralmetraGo.model

import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder

interface BaseRalmetraGoHolder: BaseHolder {
    var isHidden: Boolean
    val simpleCategory: String
    override val viewType: Int
    override fun areContentsSame(newItem: Any): Boolean = false
}
