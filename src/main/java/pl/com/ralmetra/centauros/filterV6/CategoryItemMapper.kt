package pl.com.ralmetra.centauros.filterV6

import pl.com.ralmetra.centauros.categoryV6.model.Category
import pl.com.ralmetra.centauros.filterV6.model.CategoryItem

/**
 * Maps the API's categories to the filter screens' CategoryItem tree and back. The count is
 * productsCount, or productCount where that is 0, as the category list shows it.
 */
class CategoryItemMapper {

    fun map(category: Category): CategoryItem = CategoryItem(
        id = category.id.toString(),
        name = category.name,
        productsCount = category.productsCount.takeIf { it != 0 } ?: category.productCount,
        children = category.children.map { map(it) }
    )

    fun mapToCategoryItems(categories: List<Category>?): List<CategoryItem> = categories.orEmpty().map { map(it) }

    fun mapToCategory(categoryItem: CategoryItem): Category = Category(
        id = categoryItem.id.toIntOrNull() ?: 0,
        name = categoryItem.name,
        children = ArrayList(categoryItem.children.map { mapToCategory(it) }),
        productsCount = categoryItem.productsCount
    )
}
