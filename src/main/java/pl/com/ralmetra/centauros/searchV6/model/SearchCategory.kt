/*
 * Describes one category with its id, name, navigate URL and path name.
 */
package pl.com.ralmetra.centauros.searchV6.model

data class SearchCategory(
    val categoryId: Int,
    val categoryName: String,
    val navigateUrl: String,
    val pathName: String
)
