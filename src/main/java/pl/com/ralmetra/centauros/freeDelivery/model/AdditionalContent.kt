/*
 * Immutable title and description pair, with value equality from the data class.
 */
package pl.com.ralmetra.centauros.freeDelivery.model

data class AdditionalContent(
    val title: String,
    val description: String
)
