/*
 * Two product adapter entry kinds, PRODUCT and MORE, with ids 1 and 2.
 */
package pl.com.ralmetra.centauros.orderHistory.list.model

enum class ProductAdapterType(val id: Int) {
    PRODUCT(1),
    MORE(2),
}
