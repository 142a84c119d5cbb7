/*
 * Builds the "item.search.details" custom tracker event, which describes a result set: query,
 * totals, applied filters, suggestion use and price range. It uses the same chained-setter
 * pattern, accumulating everything in one paramsBuilder until build. setFilters takes a ready-made
 * string, which toFilterMapJsonString can produce.
 */
package pl.com.ralmetra.centauros.ixlera.model

import com.ixlera.sdk.event.TrackerParams
import com.ixlera.sdk.event.model.CustomEvent

class ItemSearchDetailsEvent (val type: String = "custom", val name: String = "item.search.details") : IxleraEventBuilder {

    override val paramsBuilder = TrackerParams.Builder()

    private enum class Params (val keyName: String) {
        QUERY("query"),
        TOTAL_RESULTS("total_results"),
        TOTAL("total"),
        FILTERS("filters"),
        PREVIOUS_QUERY("previous_query"),
        SUGGESTION_USED("suggestion_used"),
        SUGGESTION_POSITION("suggestion_position"),
        PRICE_TO("price_to"),
        PRICE_FROM("price_from"),
        NO_RESULTS("no_results"),
    }

    fun setQuery(query: String?) = apply {
        paramsBuilder.addIfNotNull(Params.QUERY.keyName, query)
    }

    fun setSuggestionUsed(suggestion: String?) = apply {
        paramsBuilder.addIfNotNull(Params.SUGGESTION_USED.keyName, suggestion)
    }

    fun setSuggestionPosition(suggestion: Int?) = apply {
        paramsBuilder.addIfNotNull(Params.SUGGESTION_POSITION.keyName, suggestion)
    }

    fun setPreviousQuery(query: String?) = apply {
        paramsBuilder.addIfNotNull(Params.PREVIOUS_QUERY.keyName, query)
    }

    /**
     * The total-results, total, no-results and filters setters take non-null values and call add
     * instead of addIfNotNull.
     */
    fun setTotalResults(totalResults: Int) = apply {
        paramsBuilder.add(Params.TOTAL_RESULTS.keyName, totalResults)
    }

    fun setTotal(total: Int) = apply {
        paramsBuilder.add(Params.TOTAL.keyName, total)
    }

    fun setNoResults(noResults: Boolean) = apply {
        paramsBuilder.add(Params.NO_RESULTS.keyName, noResults)
    }

    fun setFilters(filters: String) = apply {
        paramsBuilder.add(Params.FILTERS.keyName, filters)
    }

    /**
     * As in the click event, one id fills both correlation_id and correlation_unique_id.
     */
    fun setCorrelationId(correlationId: String?) = apply {
        paramsBuilder.addIfNotNull("correlation_id", correlationId)
        paramsBuilder.addIfNotNull("correlation_unique_id", correlationId)
    }

    /**
     * Prices are passed as Float values, and null is handed to addIfNotNull as is.
     */
    fun setPriceTo(priceTo: Float?) = apply {
        paramsBuilder.addIfNotNull(Params.PRICE_TO.keyName, priceTo)
    }

    fun setPriceFrom(priceFrom: Float?) = apply {
        paramsBuilder.addIfNotNull(Params.PRICE_FROM.keyName, priceFrom)
    }

    /**
     * name supplies both of the first two CustomEvent arguments.
     */
    override fun build(): CustomEvent {
        return CustomEvent(name, name, paramsBuilder.build())
    }

}
