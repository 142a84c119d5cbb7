/*
 * Groups a title, a subtitle, a product count and a list of picture strings, and all four are
 * non-null.
 */
package pl.com.ralmetra.centauros.listplus.model

data class ListPlusDashboardResponse(
        val title: String,
        val subtitle: String,
        val productsCount: Int,
        val pictures: List<String>
)
