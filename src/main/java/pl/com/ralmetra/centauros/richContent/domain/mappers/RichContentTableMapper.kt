/*
 * Lays out a rich-content table as a flat list of cells plus a row and column count. Items are
 * bucketed by their row value into a map whose keys keep the order in which rows first appear.
 * Each cell carries its rendered element, a cell colour and a content colour as Android colour
 * ints. Both colour helpers share a fallback chain: the item's own colour, then the table's
 * colour, then white, with blank and pure white treated as unset.
 */
package pl.com.ralmetra.centauros.richContent.domain.mappers

import android.graphics.Color
import javax.inject.Inject
import pl.com.ralmetra.centauros.richContent.data.model.RichContentPart
import pl.com.ralmetra.centauros.richContent.data.model.RichContentProperties
import pl.com.ralmetra.centauros.richContent.data.model.properties.columns.RichContentColumnsWithProperties
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentElementsGroupViewItem
import pl.com.ralmetra.centauros.richContent.domain.model.table.RichContentTableItemView

class RichContentTableMapper @Inject constructor(
    private val richContentPartMapper: RichContentPartMapper,
    private val richContentPropertiesMapper: RichContentPropertiesMapper,
) {

    fun richContentPostItem(
        richContentColumnsWithProperties: RichContentColumnsWithProperties?,
        parts: Map<String, RichContentPart>,
    ): RichContentElementsGroupViewItem {
        val tableItems: MutableList<RichContentTableItemView> = mutableListOf()

        // One empty bucket is created per distinct row value. associateBy keeps first-seen order,
        // so rows follow their order of appearance, not their numeric order.
        val tableMap = richContentColumnsWithProperties
            ?.table?.items
            ?.map { it.row }
            ?.distinct()
            ?.associateBy(
                { it.toInt() }, { mutableListOf<RichContentTableItemView>() }
            ) ?: mapOf()

        richContentColumnsWithProperties?.table?.items?.forEach {
            // The element is requested with its background cleared; the cell's colours are carried
            // separately in the fields set below.
            val element = richContentPartMapper.richContentBaseElementViewItem(
                part = parts[it.partKey],
                clearBackgroundColor = true,
            )

            // Items are appended in input order within their row. A part key missing from parts
            // passes null to the part mapper and still produces a cell.
            tableMap[it.row.toInt()]?.add(
                RichContentTableItemView(
                    item = element,
                    cellBackground = getCellColor(richContentColumnsWithProperties, it.properties),
                    contentBackground = getContentColor(
                        richContentColumnsWithProperties,
                        getItemProperties(parts[it.partKey])
                    )
                )
            )
        }

        // The column count is the length of the longest row, or 1 when there are no items (the
        // table's grid needs at least one column).
        val itemsCountPerRow = tableMap
            .mapValues { row -> row.value.size }
            .maxByOrNull { row -> row.value }
            ?.value ?: 1

        // Example: items in rows 1, 1, 2 give two rows and two columns, and the flattened list
        // holds three cells row by row.
        val numberOfRows = tableMap.size
        val restructuredTable = tableMap.values.flatten().toMutableList()
        tableItems.addAll(restructuredTable)

        return RichContentElementsGroupViewItem.RichContentTable(
            itemList = tableItems,
            columns = itemsCountPerRow,
            rows = numberOfRows,
            properties = richContentPropertiesMapper.mapRichContentPropertiesToView(
                richContentColumnsWithProperties?.properties
            ),
        )
    }

    private fun getContentColor(
        richContentColumnsWithProperties: RichContentColumnsWithProperties,
        itemProperties: RichContentProperties?,
    ) = runCatching {
        // The item's properties come from whichever of its text, image, button, video or post is
        // found first. Blank, white and transparent black "#00000000" count as unset and fall back
        // to the table's colour, where only blank and white are skipped.
        val itemBackground = itemProperties?.backgroundColor
        val backgroundColor: String? = itemBackground?.let {
            if (itemBackground.isNotBlank()) {
                if ("#ffffff".equals(itemBackground, ignoreCase = true)) null
                else if ("#00000000".equals(itemBackground, ignoreCase = true)) null
                else itemBackground
            } else null
        } ?: richContentColumnsWithProperties
            .properties
            ?.backgroundColor
            ?.takeIf {
                it.isNotBlank()
            }?.takeIf {
                !"#ffffff".equals(it, ignoreCase = true)
            }

        // A parse failure from Color.parseColor is caught by runCatching and becomes white.
        val color = backgroundColor?.let { color ->
            Color.parseColor(color)
        } ?: Color.WHITE
        color
    }.getOrDefault(
        Color.WHITE
    )

    private fun getCellColor(
        richContentColumnsWithProperties: RichContentColumnsWithProperties,
        properties: RichContentProperties?,
    ) = runCatching {
        // This follows the same chain as getContentColor but reads the cell's own properties, and
        // it has no transparent-black exception.
        val backgroundColor: String? =
            properties?.backgroundColor?.takeIf { it.isNotBlank() && !"#ffffff".equals(it, ignoreCase = true) }
                ?: richContentColumnsWithProperties
                    .properties
                    ?.backgroundColor
                    ?.takeIf { it.isNotBlank() }
                    ?.takeIf { !"#ffffff".equals(it, ignoreCase = true) }

        val color = backgroundColor?.let { color ->
            Color.parseColor(color)
        } ?: Color.WHITE
        color
    }.getOrDefault(
        Color.WHITE
    )

    private fun getItemProperties(
        richContentPart: RichContentPart?,
    ): RichContentProperties? {
        // The part's kinds are checked in this fixed order, and the first one with non-null
        // properties wins.
        return richContentPart?.text?.properties
            ?: richContentPart?.image?.properties
            ?: richContentPart?.button?.properties
            ?: richContentPart?.video?.properties
            ?: richContentPart?.post?.properties
    }
}
