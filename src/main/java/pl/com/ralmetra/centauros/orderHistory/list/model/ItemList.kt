/*
 * Holds one order's history data and shares the ItemsModel supertype with SavedMoney.
 */
package pl.com.ralmetra.centauros.orderHistory.list.model

/**
 * Data-class equality compares every field, including the product list and the colour model.
 */
data class ItemList(
    val orderId: Long,
    val orderType: Int,
    val orderDate: String,
    val orderStatusId: Int,
    val price: Double,
    val orderTypeName: String,
    val status: String?,
    val otherItems: Int,
    val shopNumber: Int,
    val productsInfosHistory: List<ProductModel>,
    val orderStatusColors : OrderStatusColorModel,
    val transactionId: Long
) : ItemsModel()
