/*
 * Rechecks cart items against a fresh cart summary from the shopping use case. checkProductsOk
 * sends the current items and splits the returned items into three groups: changed price, short
 * stock and unavailable. It then reports either dataOk or dataError, with a ChangeEffect and the
 * affected items, to a CheckProductListener. checkProductPrice starts suspendCheckProductPrice in
 * a new Main-dispatcher scope. That method passes on the items whose courier price exceeds their
 * display price, together with the summary, and sends failures to the optional
 * CheckoutActionListener.
 */
package pl.com.ralmetra.centauros.checkout.modules

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import pl.com.ralmetra.centauros.basic.analytics.ChangeEffect
import pl.com.ralmetra.centauros.basic.model.BasketItem
import pl.com.ralmetra.centauros.basic.utils.Log
import pl.com.ralmetra.centauros.basket.model.CartItem
import pl.com.ralmetra.centauros.basket.model.CartSummaryDetails
import pl.com.ralmetra.centauros.basket.model.CustomerBasketRequest
import pl.com.ralmetra.centauros.checkout.interfaces.CheckoutActionListener
import pl.com.ralmetra.centauros.checkoutV6.interfaces.CheckProductListener
import pl.com.ralmetra.centauros.checkoutV6.usecase.ShoppingUseCase
import pl.com.ralmetra.centauros.productV2.enums.Availability

import timber.log.Timber

class ProductModule(
    val shoppingUseCase: ShoppingUseCase,
    val listener: CheckoutActionListener? = null
) {

    fun checkProductsOk(
        shopNumber: Int,
        shippingDestination: Int?,
        deliveryTypeId: Int,
        cartSummary: CartSummaryDetails,
        courierStock: Boolean,
        checkDataListener: CheckProductListener
    ) {
        // Each call builds its own scope on the Main dispatcher, so the listener callbacks below
        // run on the main thread.
        CoroutineScope(Dispatchers.Main).launch {

            val cartItems = cartSummary.cartItems
            // Only rossnetId, id and quantity are sent; prices, stock and availability are taken
            // from the returned summary, not from the local items.
            val customerBasketRequest = CustomerBasketRequest(
                cartItems.map { basketItem ->
                    BasketItem(
                        basketItem.rossnetId,
                        basketItem.id,
                        basketItem.quantity
                    )
                }
            )

            // A null result skips all classification and ends in dataError with NONE and an empty
            // list.
            val checkoutDetails = shoppingUseCase.getCartSummaryDetails(
                customerBasketRequest,
                courierStock,
                shopNumber,
                shippingDestination,
                deliveryTypeId
            )

            if (checkoutDetails != null) {

                val priceModifiedItems = checkoutDetails.cartItems

                val badStockPriceItemsLiveData = mutableListOf<CartItem>()
                // Server items are matched to local ones by id. If no local item matches, the
                // local price is null, which never equals the server displayPrice, so that item
                // counts as price-changed.
                priceModifiedItems.forEach { checkoutModifiedItem ->
                    val basketItem =
                        cartSummary.cartItems.firstOrNull { it.id == checkoutModifiedItem.id }
                    val basketItem2 = basketItem?.price?.displayPrice
                    if (basketItem2 != checkoutModifiedItem.price.displayPrice) {
                        badStockPriceItemsLiveData.add(checkoutModifiedItem)
                    }
                }

                val stockModifiedItems = mutableListOf<CartItem>()
                priceModifiedItems.forEach { checkoutModifiedItem ->
                    cartSummary.cartItems.firstOrNull { it.id == checkoutModifiedItem.id }
                    // Example: quantity 5 and stock 2 counts as short stock. Stock 0 is left out
                    // here because the unavailable group below covers it.
                    if (checkoutModifiedItem.stockQuantity < checkoutModifiedItem.quantity
                        && checkoutModifiedItem.stockQuantity != 0
                    ) {
                        stockModifiedItems.add(checkoutModifiedItem)
                    }
                }

                val unavaiableModifiedItems = mutableListOf<CartItem>()
                priceModifiedItems.forEach { checkoutModifiedItem ->
                    cartSummary.cartItems.firstOrNull { it.id == checkoutModifiedItem.id }
                    // An item lands here when stock is 0 or it is not available online, whatever
                    // its requested quantity.
                    if (checkoutModifiedItem.stockQuantity == 0
                        || checkoutModifiedItem.availability == Availability.NOT_AVAILABLE_ONLINE
                    ) {
                        unavaiableModifiedItems.add(checkoutModifiedItem)
                    }
                }

                // Joins the three groups and drops duplicates by CartItem equality, so an item in
                // several groups is reported once, at its first position (stock group, then price
                // group, then unavailable group).
                val badStockPriceItems =
                    (stockModifiedItems + badStockPriceItemsLiveData + unavaiableModifiedItems)
                        .toSet().toList()

                // The flags are derived from the separate groups, not the merged list, so the
                // effect reflects every kind of change across all items.
                val unavailable = unavaiableModifiedItems.isNotEmpty()
                val quantity = stockModifiedItems.isNotEmpty()
                val price = badStockPriceItemsLiveData.isNotEmpty()

                Log.e("checkProductsOk", "badStockPriceItemsLiveData " + badStockPriceItems.size + " ")
                when {
                    badStockPriceItems.isEmpty() -> {
                        checkDataListener.dataOk()
                    }

                    else -> {
                        checkDataListener.dataError(
                            when {
                                // Combined cases are tested before single ones. Example: one item
                                // out of stock and another with a new price, with no short-stock
                                // item, gives UNAVAILABLE_PRICE.
                                unavailable && quantity && price -> ChangeEffect.UNAVAILABLE_PRICE_QUANTITY
                                unavailable && price -> ChangeEffect.UNAVAILABLE_PRICE
                                unavailable && quantity -> ChangeEffect.UNAVAILABLE_QUANTITY
                                price && quantity -> ChangeEffect.PRICE_QUANTITY
                                quantity -> ChangeEffect.QUANTITY
                                price -> ChangeEffect.PRICE
                                unavailable -> ChangeEffect.UNAVAILABLE
                                else -> ChangeEffect.NONE
                            }, badStockPriceItems
                        )
                    }
                }
            } else {
                checkDataListener.dataError(ChangeEffect.NONE, listOf())

            }
        }
    }

    /**
     * Fire-and-forget form of suspendCheckProductPrice for callers outside a coroutine; it returns
     * at once and the callback runs later on the main dispatcher.
     */
    fun checkProductPrice(
        shopNumber: Int,
        shippingDestination: Int?,
        deliveryTypeId: Int,
        products: List<CartItem>,
        courierStock: Boolean,
        response: (priceFetused: List<CartItem>, cartDetails: CartSummaryDetails) -> Unit
    ) {
        CoroutineScope(Dispatchers.Main).launch {

            suspendCheckProductPrice(
                shopNumber = shopNumber,
                shippingDestination = shippingDestination,
                deliveryTypeId = deliveryTypeId,
                products = products,
                courierStock = courierStock,
                response = response
            )
        }
    }

    /**
     * Suspends until the summary request finishes. It calls response only when a summary comes
     * back; otherwise it calls loadError on the listener, if there is one.
     */
    suspend fun suspendCheckProductPrice(
        shopNumber: Int,
        shippingDestination: Int?,
        deliveryTypeId: Int,
        products: List<CartItem>,
        courierStock: Boolean,
        response: (priceFetused: List<CartItem>, cartDetails: CartSummaryDetails) -> Unit
    ) {
        try {
            val basketRequest = CustomerBasketRequest(
                products.map { basketItem ->
                    BasketItem(
                        basketItem.rossnetId,
                        basketItem.id,
                        basketItem.quantity
                    )
                }
            )
            val checkoutDetails = shoppingUseCase.getCartSummaryDetails(
                basketRequest,
                courierStock,
                shopNumber, shippingDestination, deliveryTypeId

            )
            // Example: courier total 12.0 against display total 10.0 is kept. A missing courier
            // price is compared as 0.0.
            if (checkoutDetails != null) {
                // Items whose courier price is higher than the displayed price
                val priceModifiedItems =
                    checkoutDetails.cartItems.filter {
                        (it.price.courierPrice?.totalPrice
                            ?: 0.0) > it.price.displayPrice.totalPrice
                    }

                Timber.i("checkProductPrice badStockPriceItemsLiveData " + priceModifiedItems.size)
                // The list may be empty. The full summary is always passed alongside it, so the
                // caller can still refresh totals.
                response(priceModifiedItems, checkoutDetails)
            } else {
                // The callback is not invoked on a null summary, so callers waiting on response
                // get no call.
                listener?.loadError("suspendCheckProductPrice")
            }
        } catch (e: Exception) {
            // Because response runs inside the try block, an exception thrown by the callback
            // itself also ends up here as a loadError.
            listener?.loadError("suspendCheckProductPrice")
            Timber.e(e)
        }
    }
}
