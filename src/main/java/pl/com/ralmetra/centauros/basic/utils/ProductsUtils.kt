/*
 * Reorders product lists so that double-width entries start at even slot positions, and turns a
 * deep-link Uri into a FilterContainer. The link parser first reads price bounds and lets
 * processUriPath set a brand, a category or a promotion from the path. Query parameters are
 * applied after that, so BrandIds and CategoryId override what the path set. Promotions gathered
 * from the path, statuses and discounts are deduplicated by key before being stored.
 */
package pl.com.ralmetra.centauros.basic.utils

import android.net.Uri
import pl.com.ralmetra.centauros.categoryV6.model.BannerImage
import pl.com.ralmetra.centauros.categoryV6.model.Brand
import pl.com.ralmetra.centauros.categoryV6.model.Category
import pl.com.ralmetra.centauros.filterV6.model.FilterContainer
import pl.com.ralmetra.centauros.filterV6.model.TagItem
import pl.com.ralmetra.centauros.productV2.model.ListProduct
import pl.com.ralmetra.centauros.searchV6.model.FacetValue
import timber.log.Timber

/**
 * Reorders the list in place and returns the same instance. An entry with a cmpDescription fills
 * two slots and any other entry fills one; a wide entry that starts after an odd slot count swaps
 * with its predecessor, and passes repeat until one makes no swap. Example: for [A, W, B] with W
 * wide, the count before index 1 is 1, so the list becomes [W, A, B] and the next pass makes no
 * change.
 */
fun sortProductsToAvoidEmptySpace(magazineModules: ArrayList<ListProduct>): ArrayList<ListProduct> {
    var needSort : Boolean
    do {
        needSort = false
        for (i in magazineModules.indices) {
            if (magazineModules[i].cmpDescription != null && !isNumberOk(i, magazineModules)) {
                // removeAt(i - 1) shortens the list, so add(i, …) places the removed item just
                // after the current one, swapping the two. Index 0 never reaches this line because
                // its prefix is empty and therefore even.
                magazineModules.add(i, magazineModules.removeAt(i - 1))
                needSort = true
            }
        }
    } while (needSort)
    return magazineModules
}

/**
 * Counts one slot for each earlier plain item and two for each earlier item with a cmpDescription,
 * and accepts an even total; the last index is always accepted.
 */
private fun isNumberOk(number: Int, magazineModules: ArrayList<ListProduct>): Boolean {
    if (number == magazineModules.size - 1) {
        return true
    }
    var groupCount = 0

    magazineModules.subList(0, number).forEach {
        groupCount += if (it.cmpDescription == null) 1 else 2
    }

    return groupCount % 2 == 0
}

fun prepareFilterContainerFromLink(uri: Uri): FilterContainer {
    val promotions = mutableListOf<FacetValue>()
    val seasonalList : List<FacetValue>?
    val recommendedList : List<FacetValue>

    val filter = FilterContainer().apply {
        // A missing or unparsable price leaves that bound null.
        uri.getQueryParameter("PriceFrom")?.let {
            priceFrom = it.toFloatOrNull()
        } ?: run {
            priceFrom = null
        }

        uri.getQueryParameter("PriceTo")?.let {
            priceTo = it.toFloatOrNull()
        } ?: run {
            priceTo = null
        }

        processUriPath(uri, this, promotions)

        // A bad id throws before either list is assigned, so both lists keep what the path set.
        // Only the text before a "?" becomes the brand id, while selectedBrands keeps the raw
        // value.
        val brandIds = uri.getQueryParameters("BrandIds")
        if (brandIds.isNotEmpty()) {
            try {
                brands = brandIds.map { id ->
                    Brand(id.split("?").first().trim().toInt(), "", "", BannerImage(), "", "", "")
                }
                selectedBrands = brandIds.map { id ->
                    FacetValue(id.toString(), 0, "", "", emptyList()) }
            } catch (exception: NumberFormatException) {
                Timber.w(exception)
            }
        }

        // A non-numeric CategoryId is ignored, and the category taken from the path stays.
        uri.getQueryParameter("CategoryId")?.let {
            try {
                category = Category(it.toInt(), "")
            } catch (e: Exception) {
                // ignored
            }
        }

        search = uri.getQueryParameter("Search")

        uri.getQueryParameter("Tags")?.let {
            tags = it.split(",").map { tag ->
                TagItem(tag, tag, tag, tag, null)
            }
        }

        // Statuses wins when present, and Status is read only otherwise.
        val statuses = when {
            uri.queryParameterNames.contains("Statuses") -> uri.getQueryParameters("Statuses")
            uri.queryParameterNames.contains("Status") -> uri.getQueryParameters("Status")
            else -> null
        }

        val seasonalFacetValues = mutableListOf<FacetValue>()
        val recommendedFacetValues = mutableListOf<FacetValue>()

        // The campaign parameter name is matched without regard to case, and its value goes only
        // on seasonal facets.
        val campaignKey = uri.queryParameterNames.firstOrNull { it.equals("campaign", ignoreCase = true) }
        val campaign = campaignKey?.let { uri.getQueryParameter(it) }

        // The branches test the raw status, while the stored key uses finalStatus. Because the
        // length check comes first, a 36-character value counts as seasonal even if it contains
        // "promotion".
        statuses?.filter { it.isNotEmpty() }?.forEach { status ->
            val finalStatus = if (status == "specialProduct") "special" else status

            when {
                status.length == 36 -> seasonalFacetValues.add(FacetValue(finalStatus, 0, "", campaign ?: "", emptyList()))
                status.contains("mega") || status.contains("promotion") || status.contains("nCrmCmp") -> promotions.add(FacetValue(finalStatus, 0, "", "", emptyList()))
                else -> recommendedFacetValues.add(FacetValue(finalStatus, 0, "", "", emptyList()))
            }
        }

        uri.getQueryParameters("SpecialCampaigns").filter { it.isNotEmpty() }.forEach { specialCampaign ->
            seasonalFacetValues.add(FacetValue(specialCampaign, 0, "", campaign ?: "", emptyList()))
        }

        uri.getQueryParameters("Discounts").filter { it.isNotEmpty() }.forEach { discount ->
            promotions.add(FacetValue(discount, 0, "", "", emptyList()))
        }

        seasonalList = seasonalFacetValues
        recommendedList = recommendedFacetValues

        // Each "group^value" entry is filed under the text before the first "^", and its facet key
        // keeps the whole entry. Entries whose first two parts are not both non-empty are skipped,
        // so "color^red" and "color^blue" give one "color" group with two facets.
        val dynamicParams = uri.getQueryParameters("DynamicTags").filter { it.isNotEmpty() }
        val filterMap = mutableMapOf<String, MutableList<FacetValue>>()

        dynamicParams.forEach { param ->
            val paramPair = param.split("^")
            if (paramPair.size > 1 && paramPair[0].isNotEmpty() && paramPair[1].isNotEmpty()) {
                filterMap.computeIfAbsent(paramPair[0]) { mutableListOf() }.add(FacetValue(param, 0, "", "", emptyList()))
            }
        }
        dynamicFilter = filterMap
    }

    // associateBy keeps the last facet for each key, so a promotion path segment plus
    // Status=promotion yields a single "promotion" entry.
    val uniquePromotions = promotions.associateBy { it.key }
    filter.promotion = uniquePromotions.values.toList()
    filter.apply {
        // An unparsable Rating is logged and leaves rating unchanged.
        uri.getQueryParameter("Rating")?.let { rating ->
            try {
                this.rating = rating.toFloat()
            } catch (exception: NumberFormatException) {
                Timber.w(exception)
            }
        }

        sortOrder = uri.getQueryParameter("SortOrder") ?: uri.getQueryParameter("Order")
        seasonal = seasonalList
        recommended = recommendedList
    }

    return filter
}




/**
 * Only the first matching rule runs: a brand segment wins over a category segment, and a category
 * segment wins over a promotion segment.
 */
fun processUriPath(uri : Uri, filterContainer: FilterContainer, promotion : MutableList<FacetValue>) {
    uri.pathSegments?.let { pathSegments ->

        pathSegments.find { it.contains(Regex("marka|marki")) }?.let {
            return processBrand(uri, filterContainer)
        }

        pathSegments.find { it.contains(Regex("kategoria|kategorie")) }?.let {
            return processCategory(uri, filterContainer)
        }

        pathSegments.find { it.contains(Regex("promocje|promocja")) }?.let {
            promotion.add(FacetValue("promotion", 0, "", "", emptyList()))
            return
        }
    }
}

/**
 * Takes the id from the text after the path's last comma, with slashes removed, and the name from
 * the text before the first comma. Example: "/a/name,12" gives Brand(12, "name"). A non-numeric id
 * leaves the container unchanged.
 */
fun processBrand(uri: Uri, filterContainer: FilterContainer) {
    uri.path?.split(",")?.let { brandStrings ->
        brandStrings.last().replace("/", "").toIntOrNull()?.let { id ->
                val name = extractName(brandStrings[0])
                filterContainer.apply {
                    brands = listOf(Brand(id, name))
                    isFromBrands = true
                    selectedBrands = listOf(FacetValue(id.toString(), 0, "", name, emptyList()))
                }
        }
    }
}

fun processCategory(uri : Uri, filterContainer: FilterContainer) {
    // Splits the path as processBrand does, but a non-numeric id throws, is logged, and leaves the
    // container unchanged.
    uri.path?.split(",")?.let { categoryStrings ->
        try {
            categoryStrings.last().replace("/", "").toInt().also { id ->
                val name = extractName(categoryStrings[0])
                filterContainer.apply {
                    this.category = Category(id, name)
                    this.isFromCategory = true
                }
            }

        } catch (exception: NumberFormatException) {
            Timber.w(exception)
        }
    }
}

/**
 * Returns the first slash-separated piece, or the last piece when the first is empty: "/a/name"
 * gives "name".
 */
fun extractName(pathSegment: String): String {
    return pathSegment
            .split("/")
            .let { it.first().ifEmpty { it.last() } }
}
