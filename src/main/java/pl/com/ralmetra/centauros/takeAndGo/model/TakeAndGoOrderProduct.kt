/*
 * Holds a product id and quantity with its price and priceOld, none nullable.
 */
package pl.com.ralmetra.centauros.takeAndGo.model

data class TakeAndGoOrderProduct(
    val id: Int,
    val price: Double,
    val priceOld: Double,
    val quantity: Int
)
