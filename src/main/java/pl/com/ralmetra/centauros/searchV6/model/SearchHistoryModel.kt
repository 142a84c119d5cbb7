package pl.com.ralmetra.centauros.searchV6.model

import pl.com.ralmetra.centauros.productV2.model.SliderProduct

/**
 * All three payloads are nullable, and nothing enforces which one is set.
 */
data class SearchHistoryModel(
    val id: Int,
    val query: SearchSuggestion?,
    val product: SliderProduct?,
    val searchCategory: SearchCategory?
)
