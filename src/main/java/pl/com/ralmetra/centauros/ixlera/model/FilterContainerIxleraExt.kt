/*
 * Turns a FilterContainer's selected filters into a map from analytics filter key to a list of
 * id/name entries, and maps sort-order codes to event sort labels. toFilterMap builds the map.
 * count and toFilterMapJsonString work on that result, so they are called after it. The two
 * sortOrderToEventSortName overloads apply one mapping to regular and coupon filter containers.
 */
package pl.com.ralmetra.centauros.ixlera.model

import com.google.gson.GsonBuilder

import pl.com.ralmetra.centauros.coupon.model.FilterCouponContainer
import pl.com.ralmetra.centauros.filterV6.model.FilterContainer
import pl.com.ralmetra.centauros.searchV6.model.FacetValue

/**
 * Sums list sizes across all keys: for example, two "marka" entries plus one "tag" entry gives 3,
 * and an empty map gives 0.
 */
fun Map<String, List<FilterTagEntry>>.count() = map { it.value.count() }.sum()

/**
 * Gson escapes characters such as <, > and & by default, so disabling HTML escaping writes filter
 * names into the JSON unchanged.
 */
fun Map<String, List<FilterTagEntry>>.toFilterMapJsonString(): String = GsonBuilder().disableHtmlEscaping().create().toJson(this)

/**
 * A null receiver yields an empty map. Rating and category add one entry each when non-null, and
 * list filters are added only when non-empty, so no key ever maps to an empty list.
 */
fun FilterContainer?.toFilterMap(): Map<String, List<FilterTagEntry>> {
    val filterMap = mutableMapOf<String, List<FilterTagEntry>>()

    this?.rating?.let { filterMap["rating"] = listOf(FilterTagEntry(id = it.toString())) }
    this?.category?.let { filterMap["kategorie"] = listOf(FilterTagEntry(id = it.id.toString(), name = it.name)) }
    this?.brands?.takeIf { it.isNotEmpty() }?.let { filterMap["marka"] = it.map { brand -> FilterTagEntry(id = brand.id.toString(), name = brand.name) } }
    this?.seasonalCampaignIds?.takeIf { it.isNotEmpty() }?.let { filterMap["seasonal_campaign"] = it.map { season -> FilterTagEntry(id = season.id, name = season.name) } }
    this?.tags?.takeIf { it.isNotEmpty() }?.let { filterMap["tag"] = it.map { tag -> FilterTagEntry(id = tag.id, name = tag.name) } }
    this?.statuses?.takeIf { it.isNotEmpty() }?.let { filterMap["status"] = it.map { status -> FilterTagEntry(id = status.id, name = status.name) } }
    this?.recommended?.takeIf { it.isNotEmpty() }?.let { filterMap["polecane"] =  it.toFilterTagEntries() }
    this?.promotion?.takeIf { it.isNotEmpty() }?.let { filterMap["promocja"] = it.toFilterTagEntries() }

    // Dynamic filters are written last, so a dynamic key equal to a fixed one such as "tag"
    // replaces that fixed entry; empty dynamic lists are dropped first.
    this?.dynamicFilter?.takeIf { it.isNotEmpty() }?.let { dynamicFilterMap ->
        dynamicFilterMap.filterValues { it.isNotEmpty() }.forEach { filterMap[it.key] = it.value.toFilterTagEntries() }
    }

    return filterMap
}

/**
 * When a facet's id is null, its key becomes the entry id: for example, id = null and key = "red"
 * gives id "red".
 */
private fun List<FacetValue>.toFilterTagEntries(): List<FilterTagEntry> = map {
    FilterTagEntry(id = it.id ?: it.key, name = it.name)
}

/**
 * Known codes become event labels, for example "priceAsc" becomes "price_up". Any other code
 * passes through unchanged, and a null container or null sortOrder gives "default".
 */
fun FilterContainer?.sortOrderToEventSortName(): String = when(this?.sortOrder) {
    "priceDesc" -> "price_down"
    "priceAsc" -> "price_up"
    "newestFirst" -> "newest"
    "nameAsc" -> "name_a_z"
    "nameDesc" -> "name_z_a"
    else -> this?.sortOrder ?: "default"
}

/**
 * Mirrors the mapping above for coupon filters; both must be changed together to keep event labels
 * consistent.
 */
fun FilterCouponContainer?.sortOrderToEventSortName(): String = when(this?.sortOrder) {
    "priceDesc" -> "price_down"
    "priceAsc" -> "price_up"
    "newestFirst" -> "newest"
    "nameAsc" -> "name_a_z"
    "nameDesc" -> "name_z_a"
    else -> this?.sortOrder ?: "default"
}
