/*
 * One ordered product as a ProductModels entry; its generated equality compares all properties,
 * replacing the parent's class-only check.
 */
package pl.com.ralmetra.centauros.orderHistory.details.model

data class Product(
    val id: Int,
    val brand: String?,
    val name: String?,
    val caption: String?,
    val unit: String?,
    val picture: String?,
    val unitPrice: Double?,
    val quantity: Int,
    val navigateUrl: String?,
    val orderPickingDetails: OrderPickingDetails?,
    val totalPrice: Double?
): ProductModels()
