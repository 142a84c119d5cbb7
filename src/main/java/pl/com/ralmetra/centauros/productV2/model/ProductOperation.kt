/*
 * Carries the outcome of a product action: its state, an optional message, which action it was,
 * and optional basket items. handleProductOperation turns that outcome into UI feedback. Depending
 * on the state, it updates the progress and animation flags on a SliderProduct, shows a positive
 * or negative snackbar on the provider's base view, or starts the shop-selection or no-CRM screen
 * through the provider's context.
 */
package pl.com.ralmetra.centauros.productV2.model

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.webApi.WebApiViewProvider
import pl.com.ralmetra.centauros.basket.model.BasketItemDetails
import pl.com.ralmetra.centauros.listplus.SelectShopActivity
import pl.com.ralmetra.centauros.listplus.model.ProductAction
import pl.com.ralmetra.centauros.ralmetraGo.RalmetraGoNoCrmActivity

class ProductOperation (val state: OperationState,
                        var message: String = "",
                        val productAction: ProductAction = ProductAction.NONE,
                        val productList: List<BasketItemDetails>? = null) {
    /**
     * True only for a successful add or removal. A failed state, or any other action, returns
     * false.
     */
    fun isProductChanged() = state == OperationState.SUCCESS && (productAction == ProductAction.ADDED || productAction == ProductAction.REMOVED)

    companion object {
        // A null operation or state falls to the else branch and does nothing. A null product
        // skips the flag updates, but messages and screens are still shown.
        fun handleProductOperation(operation: ProductOperation?,
                                   product: SliderProduct?,
                                   webApiViewProvider: WebApiViewProvider,
                                   actionText: String? = null,
                                   actionListener: (() -> Unit)? = null) {
            when (operation?.state) {
                OperationState.SUCCESS -> {
                    product?.animateChangeButton = true
                    product?.showProgress = false

                    // A success with an empty message shows no snackbar. With actionText present,
                    // the snackbar gets an action that runs actionListener.
                    if (operation.message.isNotEmpty()) {
                        if (actionText != null)
                            TSnackBarHelper.showPositive(webApiViewProvider.snackBarBaseView(), operation.message, actionText, { actionListener?.invoke() })
                        else
                            TSnackBarHelper.showPositive(webApiViewProvider.snackBarBaseView(), operation.message)
                    }
                }
                OperationState.FAILED -> {
                    product?.showProgress = false
                    if (operation.message.isNotEmpty()) {
                        TSnackBarHelper.showNegative(webApiViewProvider.snackBarBaseView(), operation.message)
                    } else {
                        TSnackBarHelper.showNegative(webApiViewProvider.snackBarBaseView(), webApiViewProvider.context.getString(R.string.rgo_not_able_to_add_product))
                    }
                }
                OperationState.WORKING -> {
                    product?.showProgress = true
                }
                OperationState.NO_SHOP -> {
                    product?.showProgress = false
                    webApiViewProvider.context.startActivity(SelectShopActivity.getIntent(webApiViewProvider.context))
                }
                // Unlike the other branches, NO_CRM leaves showProgress as it was.
                OperationState.NO_CRM -> {
                    webApiViewProvider.context.startActivity(RalmetraGoNoCrmActivity.prepareIntent(webApiViewProvider.context))
                }
                OperationState.ORION -> {
                    // Here actionText itself is shown as the message rather than as a button
                    // label, and only when it is non-empty.
                    if (!actionText.isNullOrEmpty()) TSnackBarHelper.showPositive(webApiViewProvider.snackBarBaseView(), actionText)
                    product?.showProgress = false
                }
                else -> {}
            }
        }
    }
}
