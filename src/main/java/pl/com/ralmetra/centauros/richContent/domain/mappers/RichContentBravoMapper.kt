/*
 * Builds one card view item from a card definition and a key-to-part map: the main part and its
 * cover items are mapped first, then the sub-items are mapped in row order. A sub-item whose key
 * equals the main part's key is replaced in place by the main part together with its covers. The
 * main part is mapped without parent properties, while covers and all other slots inherit the
 * card's view properties. A product slot goes through the product mapper, and any failure or
 * unexpected result there drops only that slot, not the card.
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
import pl.com.ralmetra.centauros.richContent.domain.model.bravo.BravoMainData
import pl.com.ralmetra.centauros.richContent.domain.model.bravo.BravoSubitemData

/**
 * BRAVO dedicated mapper.
 */
class RichContentBravoMapper @Inject constructor(
    private val richContentProductMapper: RichContentProductMapper,
    private val richContentPartMapper: RichContentPartMapper,
    private val richContentPropertiesMapper: RichContentPropertiesMapper,
) {
    /**
     * Every part is looked up by partKey, so a key absent from parts passes a null part onward.
     * Items come out in ascending row order, and because sortedBy is stable, equal rows keep their
     * input order. Example: sub-items with rows 2 and 1, where row 1 holds the main key, yield
     * [BravoMainData, BravoSubitemData for row 2].
     */
    suspend fun mapBravoCard(
        richContentCard: RichContentCard,
        properties: RichContentProperties?,
        parts: Map<String, RichContentPart>,
    ): RichContentElementsGroupViewItem {

        // ── Step 1 — main part ──────────────────────────────────────────────────
        // mainPart.partKey mapped without parent properties
        val mainPartItem = richContentBaseElementViewItem(
            part                 = parts[richContentCard.mainPart.partKey],
            clearBackgroundColor = false,
        )

        // Computed once and shared by cover items, product items, non-product slots and the
        // returned card; only the main part is mapped without it.
        val viewProperties = richContentPropertiesMapper.mapRichContentPropertiesToView(properties)

        // mainPart.coverItems sorted by row, each mapped directly via richContentBaseElementViewItem
        val coverItems = richContentCard.mainPart.coverItems
            .sortedBy { it.row }
            .map { coverSubItem ->
                richContentBaseElementViewItem(
                    part                 = parts[coverSubItem.partKey],
                    parentProperties     = viewProperties,
                )
            }

        // ── Step 2 — sub items ──────────────────────────────────────────────────
        // The sub-item matching mainPart.partKey is replaced by the main part with its cover items
        val expandedElements = richContentCard.subItems
            .sortedBy { it.row }
            .mapNotNull { richContentSubItem ->
                if (richContentCard.mainPart.partKey == richContentSubItem.partKey) {
                    // If several sub-items carry the main key, each one yields a BravoMainData
                    // holding the same mainPartItem and coverItems instances.
                    return@mapNotNull BravoMainData(mainPartItem, coverItems)
                }

                // The branch is chosen by whether the looked-up part has a product; a missing part
                // (null) takes the non-product path.
                val part = parts[richContentSubItem.partKey]
                if (part?.product != null) {
                    // Product slot → map to RichContentProductItem
                    val productGroup = addProducts(listOf(richContentSubItem), parts)
                    // Only the first result is used, and only when it is a single product item;
                    // anything else returns null, so mapNotNull drops the slot.
                    if (productGroup.isEmpty() || productGroup[0] !is RichContentElementsGroupViewItem.RichContentSingleProductItem) {
                        return@mapNotNull null
                    }
                    BravoSubitemData(
                        RichContentProductItem(
                            product = productGroup[0] as RichContentElementsGroupViewItem.RichContentSingleProductItem,
                            properties = viewProperties,
                        ),
                    )
                } else {
                    // Non-product slot → map directly via richContentBaseElementViewItem
                    BravoSubitemData(
                        richContentBaseElementViewItem(
                            part                 = parts[richContentSubItem.partKey],
                            parentProperties     = viewProperties,
                        ),
                    )
                }
            }

        return RichContentElementsGroupViewItem.RichContentViewCard(
            items      = expandedElements,
            properties = viewProperties,
        )
    }

    /**
     * Thin delegate to the part mapper; by default it passes no parent properties and does not
     * clear the background colour.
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

    /**
     * Any Exception other than cancellation thrown by the product mapper becomes an empty list,
     * which the caller treats as "skip this slot".
     */
    private suspend fun addProducts(
        subItems: List<RichContentSubItem>,
        parts: Map<String, RichContentPart>,
    ): List<RichContentElementsGroupViewItem> = try {
        // Called here with a one-element list holding the current sub-item.
        richContentProductMapper.richContentProductItem(subItems, parts)
    } catch (e: CancellationException) {
        // Rethrown so that coroutine cancellation still propagates instead of being swallowed by
        // the generic catch below.
        throw e
    } catch (e: Exception) {
        emptyList()
    }
}
