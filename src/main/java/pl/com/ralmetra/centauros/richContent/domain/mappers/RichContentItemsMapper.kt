/*
 * Flattens the rows of a RichContent into one ordered list of group view items, handing each row
 * to a specialised mapper according to the kind of content it carries. Every row is mapped against
 * the same parts map from the RichContent, which the delegates use to resolve the row's content.
 * Output order follows row order, and one row may add zero, one or several entries. The mapping
 * suspends because the Bravo and Delta card mappers are suspend calls.
 */
package pl.com.ralmetra.centauros.richContent.domain.mappers

import javax.inject.Inject

import pl.com.ralmetra.centauros.richContent.data.model.RichContent
import pl.com.ralmetra.centauros.richContent.data.model.RichContentPart
import pl.com.ralmetra.centauros.richContent.data.model.RichContentProperties
import pl.com.ralmetra.centauros.richContent.data.model.properties.columns.RichContentCard
import pl.com.ralmetra.centauros.richContent.data.model.properties.columns.RichContentColumnsWithProperties
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentElementsGroupViewItem

class RichContentItemsMapper @Inject constructor(
    private val richContentTableMapper: RichContentTableMapper,
    private val richContentBravoMapper: RichContentBravoMapper,
    private val richContentDeltaMapper: RichContentDeltaMapper,
    private val richContentDropDownMapper: RichContentDropDownMapper,
    private val richContentColumnMapper: RichContentColumnMapper,
) {

    /**
     * Each row is checked in a fixed priority: columns, then drop-down list, table, Bravo card and
     * Delta card. Only the first non-null kind is mapped, and a row with none of them adds
     * nothing.
     */
    suspend fun mapItems(richContent: RichContent): List<RichContentElementsGroupViewItem> =
        mutableListOf<RichContentElementsGroupViewItem>().apply {
            richContent.rows.forEach { richContentColumnsWithProperties ->
                when {
                    // The column mapper's result is cast to RichContentColumns and each of its
                    // items is wrapped as its own RichContentColumnsItem, so a row of three
                    // columns adds three entries rather than one group.
                    richContentColumnsWithProperties.columns != null -> {
                        (mapColumns(richContentColumnsWithProperties, richContent.parts) as RichContentElementsGroupViewItem.RichContentColumns)
                            .items
                            .map { item ->
                                RichContentElementsGroupViewItem.RichContentColumnsItem(item)
                            }
                            .run { addAll(this) }
                    }
                    richContentColumnsWithProperties.dropDownList != null -> {
                        // A drop-down row adds its title first and then every list entry after it,
                        // keeping the title directly above its items.
                        add(mapDropDownTitle(richContentColumnsWithProperties, richContent.parts))
                        addAll(mapDropDownList(richContentColumnsWithProperties, richContent.parts))
                    }
                    richContentColumnsWithProperties.table != null -> {
                        add(mapTable(richContentColumnsWithProperties, richContent.parts))
                    }
                    richContentColumnsWithProperties.cardBravo != null -> {
                        // Card rows hand the card and the row's properties to the mapper
                        // separately, unlike table, column and drop-down rows, which pass the
                        // whole row.
                        add(mapBravoCard(richContentColumnsWithProperties.cardBravo, richContentColumnsWithProperties.properties, richContent.parts))
                    }
                    richContentColumnsWithProperties.cardDelta != null -> {
                        add(mapCardDelta(richContentColumnsWithProperties.cardDelta, richContentColumnsWithProperties.properties, richContent.parts))
                    }
                }
            }
        }

    private suspend fun mapCardDelta(
        richContentCard: RichContentCard,
        properties: RichContentProperties?,
        parts: Map<String, RichContentPart>,
    ) = richContentDeltaMapper.mapCardDelta(
        richContentCard,
        properties,
        parts
    )

    private suspend fun mapBravoCard(
        richContentCard: RichContentCard,
        properties: RichContentProperties?,
        parts: Map<String, RichContentPart>,
    ) = richContentBravoMapper.mapBravoCard(richContentCard, properties, parts)

    /**
     * Table rows go through the table mapper's richContentPostItem and add a single entry.
     */
    private fun mapTable(
        richContentColumnsWithProperties: RichContentColumnsWithProperties,
        parts: Map<String, RichContentPart>,
    ) = richContentTableMapper.richContentPostItem(richContentColumnsWithProperties, parts)

    private fun mapDropDownTitle(
        richContentColumnsWithProperties: RichContentColumnsWithProperties,
        parts: Map<String, RichContentPart>,
    ) = richContentDropDownMapper.mapDropDownTitle(richContentColumnsWithProperties, parts)

    private fun mapDropDownList(
        richContentColumnsWithProperties: RichContentColumnsWithProperties,
        parts: Map<String, RichContentPart>,
    ) = richContentDropDownMapper.mapDropDownList(richContentColumnsWithProperties, parts)

    private fun mapColumns(
        richContentColumnsWithProperties: RichContentColumnsWithProperties,
        parts: Map<String, RichContentPart>,
    ) = richContentColumnMapper.mapColumns(richContentColumnsWithProperties, parts)
}
