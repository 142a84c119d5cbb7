/*
 * Kinds of destination that a category-list row can stand for.
 */
package pl.com.ralmetra.centauros.category.model

enum class CategoryType {
    CAMPAIGNS,
    PROMOTION,
    NEWSPAPER,
    REDIRECT,
    CATEGORY
}
