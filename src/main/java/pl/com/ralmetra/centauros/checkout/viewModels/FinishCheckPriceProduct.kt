/*
 * Refreshes the state cell, then hides the checkPriceProduct progress indicator.
 */
package pl.com.ralmetra.centauros.checkout.viewModels

internal suspend fun CheckoutViewModel.finishCheckPriceProduct() {
    updateStateCell()
    hideProgress("checkPriceProduct")
}
