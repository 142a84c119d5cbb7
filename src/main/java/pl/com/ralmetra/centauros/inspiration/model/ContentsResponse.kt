/*
 * One page of contents with total item and page counts; the list itself may be null.
 */
package pl.com.ralmetra.centauros.inspiration.model

data class ContentsResponse(
    val contents: List<Content>?,
    val totalCount: Int,
    val totalPages: Int
)
