/*
 * Holds a shop's name and address; every field may be null.
 */
package pl.com.ralmetra.centauros.takeAndGo.model

data class TakeAndGoOrderHistoryShop(
    val name: String?,
    val street: String?,
    val postCode: String?,
    val city: String?
)
