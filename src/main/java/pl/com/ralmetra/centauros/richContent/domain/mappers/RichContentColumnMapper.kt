/*
 * Flattens a columns layout into one list of column items, going column by column and then row by
 * row, with each part mapped using the layout's view properties as parent. Each item gets padding
 * flags from its position. Top padding goes only to the first row of the first column, and bottom
 * padding only to the last row of the last column. Half inner paddings are set when another row
 * comes before or after it in the same column. A null columns or items list yields an empty group.
 */
package pl.com.ralmetra.centauros.richContent.domain.mappers

import javax.inject.Inject

import pl.com.ralmetra.centauros.richContent.data.model.RichContentPart
import pl.com.ralmetra.centauros.richContent.data.model.properties.columns.RichContentColumnsWithProperties
import pl.com.ralmetra.centauros.richContent.domain.model.ColumnItem
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentBaseElementViewItem
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentElementsGroupViewItem
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentViewProperties

class RichContentColumnMapper @Inject constructor(
    private val richContentPartMapper: RichContentPartMapper,
    private val richContentPropertiesMapper: RichContentPropertiesMapper,
) {
    fun mapColumns(
        richContentColumnsWithProperties: RichContentColumnsWithProperties,
        parts: Map<String, RichContentPart>,
    ): RichContentElementsGroupViewItem {
        val documentPartsViewItem = mutableListOf<ColumnItem>()
        // The layout's properties are mapped again for every row, in addition to once for the
        // group itself.
        richContentColumnsWithProperties.columns?.items?.forEachIndexed { columnIndex, items ->
            items.rows.forEachIndexed { rowIndex, row ->
                val element = richContentBaseElementViewItem(
                    part = parts[row.partKey],
                    parentProperties = richContentPropertiesMapper.mapRichContentPropertiesToView(
                        richContentColumnsWithProperties.properties,
                    ),
                )

                // Example: two columns with 2 and 1 rows gives top padding on column 0 row 0 and
                // bottom padding on column 1 row 0. Column 0 rows 0 and 1 get half bottom and half
                // top inner padding respectively, and column 1's single row gets neither. If the
                // last column has no rows, no item gets bottom padding.
                val isTopElement = columnIndex == 0 && rowIndex == 0
                // Last row of the last column
                val isBottomElement =
                    columnIndex == (richContentColumnsWithProperties.columns?.items?.size ?: 0) - 1 &&
                        rowIndex == items.rows.size - 1
                // Both neighbour flags depend only on the row index within the current column, not
                // on adjacent columns.
                val hasLeftNeighbour = rowIndex > 0
                val hasRightNeighbour = rowIndex < items.rows.size - 1

                // columnProperties receives the raw layout properties, while the element itself
                // was mapped with the view-mapped form.
                documentPartsViewItem.add(
                    ColumnItem(
                        item = element,
                        columnProperties = richContentColumnsWithProperties.properties,
                        showTopPadding = isTopElement,
                        showBottomPadding = isBottomElement,
                        halfTopInnerPadding = hasLeftNeighbour,
                        halfBottomInnerPadding = hasRightNeighbour,
                    ),
                )
            }
        }
        return RichContentElementsGroupViewItem.RichContentColumns(
            items = documentPartsViewItem,
            properties = richContentPropertiesMapper.mapRichContentPropertiesToView(richContentColumnsWithProperties.properties),
        )
    }

    /**
     * Delegates to the part mapper; by default it passes no parent properties and does not clear
     * the background colour.
     */
    private fun richContentBaseElementViewItem(
        part: RichContentPart?,
        parentProperties: RichContentViewProperties? = null,
        clearBackgroundColor: Boolean = false,
    ): RichContentBaseElementViewItem = richContentPartMapper.richContentBaseElementViewItem(
        part = part,
        parentProperties = parentProperties,
        clearBackgroundColor = clearBackgroundColor,
    )
}
