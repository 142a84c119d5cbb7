/*
 * Holds a shop's name and address parts, and each of them may be null.
 */
package pl.com.ralmetra.centauros.takeAndGo.history.model

data class TakeAndGoOrderHistoryShop(
    val name: String?,
    val street: String?,
    val postCode: String?,
    val city: String?
)
