/*
 * An id and text value pair with data-class equality and copy.
 */
package pl.com.ralmetra.centauros.takeAndGo.model

data class TakeAndGoMessages(
    val id: String,
    val value: String
)
