package pl.com.ralmetra.centauros.shoppingOffline.model

import java.io.Serializable

/**
 * Details of one purchase made in a shop, as the receipts history returns it.
 */
data class ShoppingOfflineOrderDetailsHistoryModel(
    val transactionId: String?,
    val orderDate: String?,
    val totalPrice: Double?,
    val totalDiscount: Double?,
    val shop: ShopOffline?,
    val payments: List<PaymentsOffline>?,
    val products: List<ProductsOffline>?
) : Serializable
