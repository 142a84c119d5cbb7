/*
 * Builds a custom analytics event that describes the filter and sort state of an item search. Each
 * setter writes one key into a single TrackerParams.Builder and returns this for chaining. build
 * turns the current name and the collected params into a CustomEvent, so every setter must run
 * before build. createBasedOnFilters reads a FilterContainer and optional search info, chains all
 * the setters, and ends with the screen-name extension.
 */
package pl.com.ralmetra.centauros.ixlera.model

import android.text.TextUtils
import com.ixlera.sdk.event.TrackerParams
import com.ixlera.sdk.event.model.CustomEvent
import pl.com.ralmetra.centauros.filterV6.model.FilterContainer
import pl.com.ralmetra.centauros.searchV6.viewModels.AdditionalSearchInfo

class ItemSearchFilterEvent(
    val type: String = "custom",
    private var name: String = "filter.selected"
) : IxleraEventBuilder {

    private val params = TrackerParams.Builder()
    /**
     * The same builder is exposed as paramsBuilder, so the setScreenName and setPlatform
     * extensions add keys that build later reads.
     */
    override val paramsBuilder get() = params

    fun setQuery(query: String?): ItemSearchFilterEvent {
        params.addIfNotNull(Params.QUERY.keyName, query)
        return this
    }

    fun setSelectedFilterTotal(total: Int): ItemSearchFilterEvent {
        params.add(Params.SELECTED_FILTER_TOTAL.keyName, total)
        return this
    }

    fun setFilters(filters: String): ItemSearchFilterEvent {
        params.add(Params.FILTERS.keyName, filters)
        return this
    }

    fun setSortOrder(sortOrder: String): ItemSearchFilterEvent {
        params.add(Params.SORT_ORDER.keyName, sortOrder)
        return this
    }

    fun setPageNumber(pageNumber: Int?): ItemSearchFilterEvent {
        params.addIfNotNull(Params.PAGE_NUMBER.keyName, pageNumber)
        return this
    }

    fun setPriceTo(priceTo: Float?): ItemSearchFilterEvent {
        params.addIfNotNull(Params.PRICE_TO.keyName, priceTo)
        return this
    }

    fun setPriceFrom(priceFrom: Float?): ItemSearchFilterEvent {
        params.addIfNotNull(Params.PRICE_FROM.keyName, priceFrom)
        return this
    }

    fun setCorrelationId(correlationId: String?): ItemSearchFilterEvent {
        // One correlation id is stored under two keys; a null id adds neither of them.
        params.addIfNotNull(IxleraEventExt.CORRELATION_ID, correlationId)
        params.addIfNotNull(IxleraEventExt.CORRELATION_UNIQUE_ID, correlationId)
        return this
    }

    override fun build(): CustomEvent {
        // The current name fills both constructor arguments, so a name set by
        // setNameBasedOnCountAndSort at any point before build takes effect.
        return CustomEvent(name, name, params.build())
    }

    fun setNameBasedOnCountAndSort(filtersCount: Int, sortOrder: String?): ItemSearchFilterEvent {
        // For example, a count of 0 with a null or empty sort gives "filter.clean", while a count
        // of 0 with a non-empty sort, or any nonzero count, gives "filter.selected".
        name = if (filtersCount == 0 && TextUtils.isEmpty(sortOrder)) {
            "filter.clean"
        } else {
            "filter.selected"
        }
        return this
    }

    private enum class Params(val keyName: String) {
        QUERY(keyName = "query"),
        SELECTED_FILTER_TOTAL(keyName = "selected_filter_total"),
        FILTERS(keyName = "filters"),
        SORT_ORDER(keyName = "sort_order"),
        PAGE_NUMBER(keyName = "page_number"),
        PRICE_TO(keyName = "price_to"),
        PRICE_FROM(keyName = "price_from")
    }

    companion object {
        fun createBasedOnFilters(
            filterContainer: FilterContainer,
            additionalSearchInfo: AdditionalSearchInfo?,
            page: Int,
            analyticsScreenName: String
        ): IxleraEventBuilder {
            val map = filterContainer.toFilterMap()
            // One count drives both the event name and selected_filter_total, so the two always
            // agree.
            val filterCountForFilter = filterContainer.filterCountForFilter()
            // Passing page - 1 sends page 1 as 0. The chain ends in setScreenName, which returns
            // the interface type, so callers still have to call build.
            return ItemSearchFilterEvent()
                .setNameBasedOnCountAndSort(
                    filtersCount = filterCountForFilter,
                    sortOrder = filterContainer.sortOrder
                )
                .setFilters(map.toFilterMapJsonString())
                .setSortOrder(filterContainer.sortOrderToEventSortName())
                .setCorrelationId(additionalSearchInfo?.correlationId)
                .setQuery(additionalSearchInfo?.query)
                .setPageNumber(page - 1)
                .setSelectedFilterTotal(filterCountForFilter)
                .setPriceTo(filterContainer.priceTo)
                .setPriceFrom(filterContainer.priceFrom)
                .setScreenName(analyticsScreenName)
        }
    }
}
