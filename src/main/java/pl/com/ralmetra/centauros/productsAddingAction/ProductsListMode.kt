/*
 * Enumerates three list modes, and getByName maps any name, null included, to SHOPPING_LIST.
 */
package pl.com.ralmetra.centauros.productsAddingAction

enum class ProductsListMode {
    NOT_SELECTED,
    SHOPPING_LIST,
    LIST_PLUS;

    companion object {
        fun getByName(name: String?): ProductsListMode {
            return SHOPPING_LIST
        }
    }
}
