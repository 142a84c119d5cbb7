/*
 * Wraps another view item for placement in a column, adding the column's properties and flags for
 * full or half top and bottom padding.
 */
package pl.com.ralmetra.centauros.richContent.domain.model

import pl.com.ralmetra.centauros.richContent.data.model.RichContentProperties

internal data class ColumnItem(
    val item: RichContentBaseElementViewItem,
    val columnProperties: RichContentProperties?,
    val showTopPadding: Boolean,
    val showBottomPadding: Boolean,
    val halfTopInnerPadding: Boolean,
    val halfBottomInnerPadding: Boolean,
    override val viewType: Int = item.viewType,
    override val properties: RichContentViewProperties = item.properties,
) : RichContentBaseElementViewItem
