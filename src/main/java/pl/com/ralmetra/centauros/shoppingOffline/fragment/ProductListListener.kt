package pl.com.ralmetra.centauros.shoppingOffline.fragment

/**
 * Actions of the product list row: opening a product and folding the list.
 */
interface ProductListListener {
    fun onProductClick(productId: Int)
    fun onExpandChanged(isOpen: Boolean)
}
