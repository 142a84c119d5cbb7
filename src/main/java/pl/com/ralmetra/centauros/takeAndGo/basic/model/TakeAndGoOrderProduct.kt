/*
 * Ordered product with its id, quantity, current and previous price.
 */
package pl.com.ralmetra.centauros.takeAndGo.basic.model

data class TakeAndGoOrderProduct(
        val id: Int,
        val price: Double,
        val priceOld: Double,
        val quantity: Int)
