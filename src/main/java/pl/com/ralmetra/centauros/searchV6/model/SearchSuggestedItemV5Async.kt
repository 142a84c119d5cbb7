/*
 * Has the same page shape as SearchSuggestedItemV5, but its items are inspiration Content instead
 * of Contents.
 */
package pl.com.ralmetra.centauros.searchV6.model

import java.io.Serializable

import pl.com.ralmetra.centauros.inspiration.model.Content

data class SearchSuggestedItemV5Async(
    var contents: List<Content>,
    var totalPages: Long,
    var totalCount: Long
) : Serializable
