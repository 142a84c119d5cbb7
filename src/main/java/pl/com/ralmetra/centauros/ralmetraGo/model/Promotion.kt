/*
 * Name and value pair shaped like Discount, but not Serializable.
 */
package pl.com.ralmetra.centauros.ralmetraGo.model

data class Promotion(
        val name: String,
        val value: Double
)
