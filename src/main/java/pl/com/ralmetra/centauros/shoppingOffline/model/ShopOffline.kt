/*
 * Identifies a physical shop and register; every field may be null.
 */
package pl.com.ralmetra.centauros.shoppingOffline.model

data class ShopOffline(
    val shopNumber: String?,
    val cashRegisterNumber: String?,
    val shopAddress: ShopAddress?
)
