/*
 * Names two list item kinds, each carrying a fixed numeric id.
 */
package pl.com.ralmetra.centauros.orderHistory.details.model

enum class ProductAdapterType(val id: Int) {
    Product(1), Button(2)
}
