/*
 * Table entry holding one element, with Int backgrounds for the cell and its content.
 */
package pl.com.ralmetra.centauros.richContent.domain.model.table

import pl.com.ralmetra.centauros.richContent.domain.model.RichContentBaseElementViewItem

class RichContentTableItemView(
    val item: RichContentBaseElementViewItem,
    val cellBackground: Int,
    val contentBackground: Int
)
