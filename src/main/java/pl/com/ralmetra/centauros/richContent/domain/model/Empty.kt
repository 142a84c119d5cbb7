/*
 * Placeholder view item with default view properties and the EMPTY view type, 0.
 */
package pl.com.ralmetra.centauros.richContent.domain.model

internal data class Empty(
    override val properties: RichContentViewProperties = RichContentViewProperties(),
    override val viewType: Int = RichContentBaseElementViewType.EMPTY.viewType,
) : RichContentBaseElementViewItem
