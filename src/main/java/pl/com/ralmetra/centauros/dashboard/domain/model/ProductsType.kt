/*
 * Four presentation kinds for a product section.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model

enum class ProductsType {
    LIST,
    CAROUSEL,
    CARDS,
    SLIDER
}
