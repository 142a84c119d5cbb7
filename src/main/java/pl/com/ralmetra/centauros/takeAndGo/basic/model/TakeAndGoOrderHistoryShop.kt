/*
 * A shop's name and address parts, each of which may be null.
 */
package pl.com.ralmetra.centauros.takeAndGo.basic.model

data class TakeAndGoOrderHistoryShop(
    val name: String?,
    val street: String?,
    val postCode: String?,
    val city: String?
)
