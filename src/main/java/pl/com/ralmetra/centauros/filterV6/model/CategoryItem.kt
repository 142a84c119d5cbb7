/*
 * A category filter node with a product count and nested children. Its contents match only another
 * CategoryItem equal in every field, children included.
 */
package pl.com.ralmetra.centauros.filterV6.model

data class CategoryItem(
    override val id: String,
    override val name: String,
    val productsCount: Int,
    override val children: List<CategoryItem> = emptyList(),
) : FilterItem {
    override fun areContentsTheSame(valueToCompare: FilterItem): Boolean {
        return valueToCompare is CategoryItem && this == valueToCompare
    }
}
