/*
 * Connects the price-change dialog to the basket fragment: confirming removes or reduces the
 * listed items and, when any are listed, sets promoRecalculateNeeded so checkout resumes.
 */
package pl.com.ralmetra.centauros.basketOld.fagment

import pl.com.ralmetra.centauros.basket.model.BasketItemDetails
import pl.com.ralmetra.centauros.productAvailability.dialog.ProductStockPriceChangeDialog

class PriceChangeListener(
    private val products: List<BasketItemDetails>, private val basketOldFragment: BasketOldFragment,
) : ProductStockPriceChangeDialog.Listener {

    override fun onClose() {
    }

    override fun onConfirm() {
        if (products.isNotEmpty()) {
            basketOldFragment.promoRecalculateNeeded = true
        }

        basketOldFragment.removeItems(products)
    }
}
