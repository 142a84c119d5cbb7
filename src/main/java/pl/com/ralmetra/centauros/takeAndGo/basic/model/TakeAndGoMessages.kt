/*
 * Holds one message entry: an id key paired with its text value.
 */
package pl.com.ralmetra.centauros.takeAndGo.basic.model

data class TakeAndGoMessages(
    val id: String,
    val value: String
)
