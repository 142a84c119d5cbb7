/*
 * Refreshes the state cell, then hides the loadData progress indicator.
 */
package pl.com.ralmetra.centauros.checkout.viewModels

internal suspend fun CheckoutViewModel.finishLoadData() {
    updateStateCell()
    hideProgress("loadData")
}
