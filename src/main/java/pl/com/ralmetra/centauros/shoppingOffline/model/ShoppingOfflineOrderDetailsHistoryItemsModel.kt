/*
 * A closed set of row types for the purchase details list; ProductsAdapter chooses how to draw
 * each row by its subclass.
 */
package pl.com.ralmetra.centauros.shoppingOffline.model

import pl.com.ralmetra.centauros.shoppingOffline.fragment.ProductListListener

/**
 * Rows of the shop purchase details screen, in the order the fragment adds them.
 */
sealed class ShoppingOfflineOrderDetailsHistoryItemsModel {
    data class Info(val totalPrice: Double?, val transactionId: String?, val orderDate: String?) :
        ShoppingOfflineOrderDetailsHistoryItemsModel()

    data class Address(val shop: ShopOffline) : ShoppingOfflineOrderDetailsHistoryItemsModel()

    data class Payment(val payments: List<PaymentsOffline>) : ShoppingOfflineOrderDetailsHistoryItemsModel()

    /**
     * Equality includes visible and listener, so a ProductList with the other fold state counts as
     * changed content.
     */
    data class ProductList(
        val products: List<ProductsOffline>,
        val visible: Boolean,
        val listener: ProductListListener
    ) : ShoppingOfflineOrderDetailsHistoryItemsModel()

    data class PriceContainer(val totalPrice: Double?, val totalDiscount: Double?) :
        ShoppingOfflineOrderDetailsHistoryItemsModel()
}
