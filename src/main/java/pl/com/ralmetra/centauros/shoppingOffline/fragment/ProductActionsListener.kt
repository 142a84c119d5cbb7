/*
 * Forwards the order-history list callbacks to the fragment it wraps. The add-to-cart and toggle
 * clicks call fragment methods directly, and a product click opens ProductActivity for that
 * product's id.
 */
package pl.com.ralmetra.centauros.shoppingOffline.fragment

import listeners.OrderDetailsHistoryListener

import pl.com.ralmetra.centauros.productV2.ProductActivity
import pl.com.ralmetra.centauros.shoppingOffline.model.ProductsOffline

class ProductActionsListener(private val fragment: ShoppingOfflineOrderDetailsHistoryFragment) : OrderDetailsHistoryListener {
    override fun onAddProductsToCartClick() {
        fragment.submitProducts()
    }

    override fun onToggleProductsClick() {
        fragment.toggleProductsTop()
    }

    override fun onProductClick(product: ProductsOffline) {
        // When the fragment has no context (for example, when detached), no intent is built and
        // the null-safe start below does nothing.
        val itemProduct = fragment.context?.let {
            ProductActivity.createIntent(
                context = it,
                productId = product.id
            )
        }
        itemProduct?.let { fragment.startActivity(it) }
    }
}
