/*
 * Rich-content table element carrying only properties, with viewType defaulting to TABLE.
 */
package pl.com.ralmetra.centauros.richContent.domain.model

data class RichContentTableItem(
    override val properties: RichContentViewProperties,
    override val viewType: Int = RichContentBaseElementViewType.TABLE.viewType
) : RichContentBaseElementViewItem
