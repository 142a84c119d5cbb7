/*
 * Builds a delta card view item from a card: its cover items, main part and sub items are resolved
 * through the parts map by key and turned into view items by the part and product mappers. The
 * card's properties are mapped to view properties and passed down as parent properties to cover
 * and sub-item elements, while the main part is mapped without them. Product sub items go through
 * the product mapper, and any non-cancellation failure there drops the item instead of failing the
 * whole card.
 */
package pl.com.ralmetra.centauros.richContent.domain.mappers

import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

import pl.com.ralmetra.centauros.richContent.data.model.RichContentPart
import pl.com.ralmetra.centauros.richContent.data.model.RichContentProperties
import pl.com.ralmetra.centauros.richContent.data.model.properties.columns.RichContentCard
import pl.com.ralmetra.centauros.richContent.data.model.properties.columns.RichContentSubItem
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentBaseElementViewItem
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentElementsGroupViewItem
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentProductItem
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentViewProperties
import pl.com.ralmetra.centauros.richContent.domain.model.delta.DeltaMainData

class RichContentDeltaMapper @Inject constructor(
    private val richContentProductMapper: RichContentProductMapper,
    private val richContentPartMapper: RichContentPartMapper,
    private val richContentPropertiesMapper: RichContentPropertiesMapper
) {
    suspend fun mapCardDelta(
        richContentCard: RichContentCard,
        properties: RichContentProperties?,
        parts: Map<String, RichContentPart>
    ): RichContentElementsGroupViewItem {
        // Cover items, ordered by row, become the exclusion list stored with the main part in
        // DeltaMainData; sortedBy is stable, so items sharing a row keep their input order.
        var exclusionList = mutableListOf<RichContentBaseElementViewItem>()
        val richContentPropertiesView = richContentPropertiesMapper.mapRichContentPropertiesToView(properties)
        richContentCard.mainPart.coverItems.sortedBy { it.row }.forEach {
            exclusionList.add(richContentBaseElementViewItem(parts[it.partKey], richContentPropertiesView))
        }
        // The main part uses the default arguments, so it gets null parent properties and keeps
        // its background colour, unlike the cover and sub items.
        val deltaMainData = DeltaMainData(richContentBaseElementViewItem(parts[richContentCard.mainPart.partKey]), exclusionList)
        val groupItems = mutableListOf<RichContentBaseElementViewItem>()
        richContentCard.subItems.sortedBy { it.row }.forEach { item ->
            if (richContentCard.mainPart.partKey != item.partKey) {
                val part = parts[item.partKey]
                // A key missing from the map gives a null part, which takes the else branch and is
                // still handed to the part mapper.
                if (part?.product != null) {
                    // The product mapper gets a one-element list holding only this sub item, so
                    // each product is mapped on its own.
                    val groupProductItems: List<RichContentElementsGroupViewItem> = addProducts(listOf(item), parts)
                    if (groupProductItems.size > 0) {
                        // Only a first result of the single-product type is wrapped; an empty list
                        // from a failed mapping, or any other result type, adds nothing for this
                        // sub item.
                        if (groupProductItems[0] is RichContentElementsGroupViewItem.RichContentSingleProductItem) {
                            groupItems.add(
                                RichContentProductItem(
                                    groupProductItems[0] as RichContentElementsGroupViewItem.RichContentSingleProductItem,
                                    richContentPropertiesView
                                )
                            )
                        }
                    }
                } else {
                    groupItems.add(richContentBaseElementViewItem(parts[item.partKey], richContentPropertiesView))
                }
            }
        }
        return RichContentElementsGroupViewItem.RichContentDeltaCard(
            deltaMainData,
            groupItems,
            richContentPropertiesMapper.mapRichContentPropertiesToView(properties)
        )
    }

    private fun richContentBaseElementViewItem(
        part: RichContentPart?,
        parentProperties: RichContentViewProperties? = null,
        clearBackgroundColor: Boolean = false
    ): RichContentBaseElementViewItem {
        return richContentPartMapper.richContentBaseElementViewItem(part, parentProperties, clearBackgroundColor)
    }

    private suspend fun addProducts(
        subItems: List<RichContentSubItem>,
        parts: Map<String, RichContentPart>
    ): List<RichContentElementsGroupViewItem> {
        // A failed product mapping yields no items instead of failing the whole card
        return try {
            richContentProductMapper.richContentProductItem(subItems, parts)
        } catch (ex: CancellationException) {
            // Cancellation is rethrown before the general catch so the calling coroutine still
            // stops instead of receiving an empty list.
            throw ex
        } catch (ex: Exception) {
            emptyList()
        }
    }
}
