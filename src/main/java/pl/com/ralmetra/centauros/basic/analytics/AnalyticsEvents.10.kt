package pl.com.ralmetra.centauros.basic.analytics

import android.os.Bundle
import java.util.Locale
import pl.com.ralmetra.centauros.basic.extensions.removeEmotes
import pl.com.ralmetra.centauros.filterV6.model.FilterContainer
import pl.com.ralmetra.centauros.productV2.model.ListProduct
import pl.com.ralmetra.centauros.searchV6.model.FacetValue
import pl.com.ralmetra.centauros.searchV6.model.Filters

sealed class AnalyticsEvents {

    // View-item-list event: builds the analytics bundle from a product list,
    // list metadata and optional filter data.
    data class ViewItemList(
        val itemList: List<ListProduct>?,
        val itemListName: String,
        val itemListId: String,
        val numberOfResults: Int,
        val itemType: String? = null,
        val catalog: String? = null,
        val offsetIndex: Int = 0,
        val filter: FilterContainer? = null,
        val dashboardCardInfo: DashboardCardInfo? = null,
        val filterData: Filters? = null
    ) : AnalyticsEvent(
        "view_item_list",
        createBundle(
            itemList, itemListName, itemListId, numberOfResults,
            itemType, catalog, offsetIndex, filter, dashboardCardInfo, filterData
        )
    ) {
        companion object {

            /**
             * Runs during the super constructor call, before any property of this event is set, so
             * it must use only its parameters. A null itemList still yields an empty "items"
             * array.
             */
            private fun createBundle(
                itemList: List<ListProduct>?,
                itemListName: String,
                itemListId: String,
                numberOfResults: Int,
                itemType: String?,
                catalog: String?,
                offsetIndex: Int,
                filter: FilterContainer?,
                dashboardCardInfo: DashboardCardInfo?,
                filterData: Filters?,
            ): Bundle {
                val bundle = Bundle()
                val items = mutableListOf<Bundle>()
                val listSize = itemList?.size ?: 0
                // Only the last 200 products are sent, but each keeps its position in the full
                // list. For example, 250 products with offsetIndex 10 give indexOffset 50, so the
                // first product sent gets index 60.
                val indexOffset = if (listSize > 200) listSize - 200 else 0
                val offset = indexOffset + offsetIndex
                itemList?.takeLast(200)?.forEachIndexed { idx, it ->
                    val viewItem = Bundle().also { b ->
                        b.putString("item_id", "${it.id}")
                        b.putString(
                            "item_name",
                            "${it.name} ${
                                it.caption?.replaceFirstChar { c ->
                                    if (c.isLowerCase()) c.titlecase(Locale.getDefault()) else c.toString()
                                }
                            }"
                        )
                        b.putString("item_brand", it.brand)
                        b.putString("item_category", it.category)
                        // The whole category goes into item_category, and each "-" part goes into
                        // its own key starting at 2. For example, "a-b" gives item_category2 "a"
                        // and item_category3 "b".
                        it.category?.split("-")?.forEachIndexed { c_index, s ->
                            b.putString("item_category${c_index + 2}", s)
                        }
                        // A loyalty price, when present, is reported instead of the regular price.
                        b.putDouble("price", it.loyaltyPrice ?: it.price)
                        val ind: Int = idx + offset
                        b.putInt("index", ind)
                        b.putString("item_list_name", itemListName.removeEmotes())
                        b.putString("item_list_id", itemListId)
                        if (!it.badges.isNullOrEmpty()) {
                            b.putString("badge", it.badges.joinToString(",") { it.name.toString() })
                        }
                    }
                    items.add(viewItem)
                }
                bundle.putParcelableArray("items", items.toTypedArray())
                bundle.putInt("number_of_results", numberOfResults)

                // For dashboard cards, the card's content name replaces the list name. The list id
                // is kept only when the card has no creative name.
                if (dashboardCardInfo == null) {
                    bundle.putString("item_list_name", itemListName.removeEmotes())
                    bundle.putString("item_list_id", itemListId)
                } else {
                    bundle.putString("item_list_name", dashboardCardInfo.contentName?.removeEmotes())
                    bundle.putString("promotion_title", dashboardCardInfo.promotionTitle)
                    bundle.putString(
                        "promotion_subtitle", dashboardCardInfo.promotionSubtitle
                    )
                    bundle.putString("dashboard_id", dashboardCardInfo.dashboardId)
                    bundle.putString("item_list_id", dashboardCardInfo.creativeName ?: itemListId)
                }

                itemType?.let { bundle.putString("item_type", it) }
                catalog?.let { bundle.putString("catalog", it) }
                filter?.let { f ->
                    if (f.sortOrder != null && f.isChangeSortOrder == true) {
                        bundle.putString("filter_Sortowanie", f.sortOrderName)
                    }
                    if (f.category != null && f.isChangeCategory == true) {
                        bundle.putString("filter_Kategoria", f.category?.name ?: "")
                    }
                    if (f.brands != null && f.isFromBrands == false) {
                        bundle.putString("filter_Marka",
                            f.brands?.joinToString(",") { brandFacet -> brandFacet.brandName.toString() })
                    }
                    val (priceFrom, priceTo) = f.priceFrom to f.priceTo
                    if (priceFrom != null || priceTo != null) {
                        // A from value of 0 or null is reported as priceMin, and a to value of
                        // 5000 or null is reported as priceMax. For example, from 0 to 120 gives
                        // "<priceMin>-120".
                        val fromValue =
                            if (priceFrom == 0f || priceFrom == null) f.priceMin else priceFrom
                        val toValue =
                            if (priceTo == 5000f || priceTo == null) f.priceMax else priceTo
                        bundle.putString("filter_Cena", "$fromValue" + "-" + "$toValue")
                    }
                    val recommendet: List<FacetValue> = f.recommended ?: listOf()
                    if (recommendet.isNotEmpty()) {
                        bundle.putString(
                            "filter_Polecane",
                            recommendet.joinToString(",") { facet ->
                                if (facet.name.isNotEmpty()) {
                                    facet.name
                                } else {
                                    filterData?.recommended?.values?.firstOrNull { it.key == facet.key }?.name
                                        ?: ""
                                }
                            })
                    }
                    val promotions: List<FacetValue> = f.promotion ?: listOf()
                    if (promotions.isNotEmpty()) {
                        bundle.putString(
                            "filter_Promocje",
                            promotions.joinToString(",") { facet ->
                                if (facet.name.isNotEmpty()) {
                                    facet.name
                                } else {
                                    filterData?.promotions?.values?.firstOrNull { it.key == facet.key }?.name
                                        ?: ""
                                }
                            })

                    }

                    f.dynamicFilter?.entries?.forEach {
                        val key = it.key
                        val value = it.value.joinToString(",") { facet ->
                            if (facet.name.isNotEmpty()) {
                                facet.name
                            } else {
                                filterData?.dynamicFilters?.firstOrNull { it.key == facet.key }?.name
                                    ?: ""
                            }
                        }
                        // The key gets its first letter upper-cased and its spaces turned into
                        // underscores. For example, "skin type" becomes "filter_Skin_type".
                        bundle.putString("filter_${key.replaceFirstChar { it.uppercase() }.replace(" ", "_")}", value)
                    }
                    // This key is set whenever a filter is given, even if no filter key above was
                    // added.
                    bundle.putInt("number_of_filter", f.filterCountForFilterV2())
                }

                return bundle
            }
        }
    }

}
