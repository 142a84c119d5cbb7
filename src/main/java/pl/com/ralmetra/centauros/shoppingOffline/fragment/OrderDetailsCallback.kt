package pl.com.ralmetra.centauros.shoppingOffline.fragment

import pl.com.ralmetra.centauros.shoppingOffline.model.ProductsOffline

/**
 * Actions of the purchase details rows: adding the products to the basket again, folding the
 * product list and opening a product.
 */
interface OrderDetailsCallback {
    fun onProductsActionClick()
    fun onExpandClick()
    fun onProductClick(product: ProductsOffline)
}
