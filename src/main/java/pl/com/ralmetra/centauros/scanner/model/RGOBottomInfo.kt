/*
 * Holds a shop name, a product count and a product price, all kept as text.
 */
package pl.com.ralmetra.centauros.scanner.model

data class RGOBottomInfo(
    val shopName: String,
    val productCount: String,
    val productPrice: String
)
