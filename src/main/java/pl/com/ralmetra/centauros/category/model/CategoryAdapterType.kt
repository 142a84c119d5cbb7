/*
 * Integer ids for the four row kinds named like CategoryAdapterModels.
 */
package pl.com.ralmetra.centauros.category.model

enum class CategoryAdapterType(val id: Int) {
    Badges(1),
    Category(2),
    Brands(3),
    Space(4)
}
