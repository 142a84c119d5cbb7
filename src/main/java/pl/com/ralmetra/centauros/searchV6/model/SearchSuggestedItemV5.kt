/*
 * One page of Contents items, with the total page and item counts kept as mutable fields.
 */
package pl.com.ralmetra.centauros.searchV6.model

import java.io.Serializable

data class SearchSuggestedItemV5(var contents: List<Contents>, var totalPages: Long, var totalCount: Long) :
    Serializable
