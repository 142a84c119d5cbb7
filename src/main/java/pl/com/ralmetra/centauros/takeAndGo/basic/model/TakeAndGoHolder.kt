/*
 * Adds a category string, view type and mutable hidden flag to BaseHolder.
 */
package pl.com.ralmetra.centauros.takeAndGo.basic.model

import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder

interface TakeAndGoHolder : BaseHolder {

	override fun areContentsSame(newItem: Any): Boolean = TODO("not implemented")

	val simpleCategory: String
	override val viewType: Int
	var isHidden: Boolean
}
