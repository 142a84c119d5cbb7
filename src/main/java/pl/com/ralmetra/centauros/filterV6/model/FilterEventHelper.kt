/*
 * Collects removed filters as name and value pairs in one list, then sends each pair as an event
 * with the list's name and id. A null old filter set sends nothing. Single values count as removed
 * only when the old value is set and the new one is null, while the category is compared by id.
 * Brands and tags are matched by id, statuses by equality, and facet values by key. A null list on
 * either side counts as empty.
 */
package pl.com.ralmetra.centauros.filterV6.model

import androidx.core.os.bundleOf
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper

/**
 * Filter analytics shared by the product lists.
 */
object FilterEventHelper {

    /**
     * Compares the filters that were applied with the new ones and logs one "filter_removed" event
     * for each filter value that is no longer set (category, price, rating, sort order, brand,
     * status, tag and facet values), with the list it was removed on.
     */
    fun compareAndSendFilterRemovedEvent(
        analyticsHelper: AnalyticsHelper,
        oldFilters: FilterContainer?,
        newFilters: FilterContainer,
        itemListName: String,
        itemListId: String
    ) {
        // A null old filter set means nothing to compare against, so no events are sent.
        oldFilters ?: return
        val removed = mutableListOf<Pair<String, String>>()
        // Compared by id, so switching from one category to another also logs the old category as
        // removed, not only clearing it.
        oldFilters.category?.let { if (it.id != newFilters.category?.id) removed += "category" to it.name }
        // A changed value is not a removal: going from one price to another logs nothing, and only
        // a price cleared to null logs the old value's text.
        if (oldFilters.priceFrom != null && newFilters.priceFrom == null) removed += "price_from" to oldFilters.priceFrom.toString()
        if (oldFilters.priceTo != null && newFilters.priceTo == null) removed += "price_to" to oldFilters.priceTo.toString()
        if (oldFilters.rating != null && newFilters.rating == null) removed += "rating" to oldFilters.rating.toString()
        // The event value prefers the readable sort name and falls back to the raw sort order,
        // then to an empty string.
        if (oldFilters.sortOrder != null && newFilters.sortOrder == null) removed += "sort" to (oldFilters.sortOrderName ?: oldFilters.sortOrder ?: "")
        // With a null new brand list every old brand counts as removed. A brand without a name is
        // logged by its id.
        oldFilters.brands.orEmpty().filter { old -> newFilters.brands.orEmpty().none { it.id == old.id } }
            .forEach { removed += "brand" to (it.name ?: it.id.toString()) }
        oldFilters.statuses.orEmpty().filter { it !in newFilters.statuses.orEmpty() }.forEach { removed += "status" to it.name }
        oldFilters.tags.orEmpty().filter { old -> newFilters.tags.orEmpty().none { it.id == old.id } }.forEach { removed += "tag" to it.name }
        // Four fixed facet groups plus one entry per old dynamic key. A key missing from the new
        // dynamic map pairs with null, so all of its old values count as removed.
        val facets = listOf(
            "brand" to (oldFilters.selectedBrands to newFilters.selectedBrands),
            "promotion" to (oldFilters.promotion to newFilters.promotion),
            "recommended" to (oldFilters.recommended to newFilters.recommended),
            "seasonal" to (oldFilters.seasonal to newFilters.seasonal)
        ) + oldFilters.dynamicFilter.orEmpty().map { (key, values) -> key to (values to newFilters.dynamicFilter?.get(key)) }
        facets.forEach { (name, lists) ->
            lists.first.orEmpty().filter { old -> lists.second.orEmpty().none { it.key == old.key } }.forEach { removed += name to it.name }
        }
        // One event per collected pair, sent in the order the pairs were added above.
        removed.forEach { (name, value) ->
            analyticsHelper.logEvent(
                "filter_removed",
                bundleOf(
                    "filter_name" to name,
                    "filter_value" to value,
                    "item_list_name" to itemListName,
                    "item_list_id" to itemListId
                )
            )
        }
    }
}
