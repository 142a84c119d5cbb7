package pl.com.ralmetra.centauros.takeAndGo.history.model

/**
 * Actions of the product list row on the take-and-go order details screen.
 */
interface ProductListListener {
    fun onProductClick(productId: Int)
    fun onPricesToggle(shouldShow: Boolean)
}
