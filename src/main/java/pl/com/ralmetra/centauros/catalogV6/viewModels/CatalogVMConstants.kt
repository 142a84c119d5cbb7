/*
 * Compile-time constants for catalog view models: a first page number, a product quantity and
 * three string selectors.
 */
package pl.com.ralmetra.centauros.catalogV6.viewModels

object CatalogVMConstants {
    const val FIRST_PAGE = 1
    const val PRODUCT_QUANTITY = 30
    const val ALL_ITEMS = "-990990"
    const val ONLY_INSPIRATIONS = "-990991"
    const val ONLY_PRODUCTS = "-990992"
}
