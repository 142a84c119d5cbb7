/*
 * Request payload sending cart entities and discount code products for one shop number.
 */
package pl.com.ralmetra.centauros.ralmetraGo.model

data class RalmetraGoCartItemsRequestBody(
    val discountCodeProducts: List<DiscountCodeProduct>,
    val items: List<RalmetraGoEntity>,
    val shopNumber: Int
)
