/*
 * Status colour pair for font and background, both kept as plain strings.
 */
package pl.com.ralmetra.centauros.orderHistory.list.model

data class OrderStatusColorModel(
    val fontColor: String,
    val backgroundColor: String
)
