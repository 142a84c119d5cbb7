package pl.com.ralmetra.centauros.checkout.viewModels

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.analytics.CheckoutErrorType
import pl.com.ralmetra.centauros.basic.analytics.CheckoutTermsType
import pl.com.ralmetra.centauros.basic.analytics.ShipmentType
import pl.com.ralmetra.centauros.basic.analytics.StoreSelectionMethod
import pl.com.ralmetra.centauros.basic.analytics.UseType
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.model.BasketItem
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basket.model.CartSummaryDetails
import pl.com.ralmetra.centauros.basket.model.CustomerBasketRequest
import pl.com.ralmetra.centauros.basket.model.DeliveriesItem
import pl.com.ralmetra.centauros.checkout.interfaces.CheckoutActionListener
import pl.com.ralmetra.centauros.checkout.model.DeliveryItem
import pl.com.ralmetra.centauros.checkout.model.GiftCardItem
import pl.com.ralmetra.centauros.checkout.model.OrderOnline
import pl.com.ralmetra.centauros.checkout.modules.CheckoutModule
import pl.com.ralmetra.centauros.checkout.modules.DeliveryModule
import pl.com.ralmetra.centauros.checkoutV6.model.AnalyticsInfoCheckout
import pl.com.ralmetra.centauros.checkoutV6.model.OrderAgreement
import pl.com.ralmetra.centauros.checkoutV6.model.ResponseCustomerBasketAvailability
import pl.com.ralmetra.centauros.checkoutV6.usecase.ShoppingUseCase
import pl.com.ralmetra.centauros.payment.model.PaymentTile
import pl.com.ralmetra.centauros.ixlera.IxleraHelper

/**
 * Many event methods write into the shared analyticsInfoCheckout before sending, so later events
 * carry the last shipment, payment and store values.
 */
class CheckoutViewModel(
    private val loginHelper: LoginHelper,
    private val shoppingUseCase: ShoppingUseCase,
    private val deliveryHelper: DeliveryHelper,
    private val orderToSave: OrderOnline,
    private val analyticsInfoCheckout: AnalyticsInfoCheckout
) : RalmetraViewModel() {
    /**
     * Assigned only when a cart summary is loaded; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cartSummary: CartSummaryDetails
        private set

    lateinit var deliveryModule: DeliveryModule
        private set

    /**
     * This, listener and firebaseAnalytics must be assigned before any method that uses them runs,
     * or UninitializedPropertyAccessException is thrown.
     */
    private lateinit var checkoutModule: CheckoutModule
    /**
     * Stays null until availability is loaded; shipping info events are held back while it is
     * null.
     */
    private var customerBasketAvailability: ResponseCustomerBasketAvailability? = null

    private lateinit var listener: CheckoutActionListener
    private lateinit var firebaseAnalytics: AnalyticsHelper

    /**
     * These flags are never reset, so each guarded event fires at most once per view model.
     */
    private var isSendEventCheckoutSelectStore = false
    private var isSendEventAddAddressBegin = false
    private var isSendEventChangeContactInfoBegin = false
    private var isSendEventAddShippingInfo = false

    fun loadOrderDetailsItems(value: List<BasketItem>) {
        // Runs on the main thread, so the progress and listener calls happen on the UI thread.
        viewModelScope.launch(Dispatchers.Main) {
            showProgress(PROGRESS_LOAD_ORDER_DETAILS)

            // Lines with quantity 0 are dropped so the summary request carries only real basket
            // lines.
            val basketItems = value.filter { it.quantity != 0 }

            val customerBasket = CustomerBasketRequest(
                basketItems = basketItems
            )

            // The stock and destination numbers fall back to the virtual shop number when no shop
            // is chosen.
            val orderSummary = shoppingUseCase.getCartSummaryDetails(
                basketItems = customerBasket,
                clickAndCollect = isCourierStockForClickAndCollect(),
                productStockId = getVirtualShopNumber(orderToSave.deliveryDetails.shopInformation?.shopNumber),
                shippingDestination = getVirtualShopNumber(orderToSave.deliveryDetails.shopInformation?.shippingDestination),
                deliveryId = orderToSave.delivery?.id ?: 0
            )

            // A null summary leaves cartSummary and the delivery list untouched; only the progress
            // is hidden.
            orderSummary?.let { summary ->
                cartSummary = summary

                // An empty cart after the summary (for example, all lines filtered out) sends the
                // user back to the basket, and no delivery list or availability is loaded.
                if (cartSummary.cartItems.isEmpty()) {
                    listener.backToBasket()
                } else {
                    deliveryModule.loadDeliveryList(
                        cartItems = cartSummary.cartItems.map {
                            DeliveriesItem(
                                productId = it.id,
                                quantity = it.quantity,
                                price = it.price.displayPriceAvailable.totalPrice
                            )
                        },
                        totalPrice = getTotalPrice()
                    )
                    // Availability is requested only after the delivery list has been loaded from
                    // the same cart items.
                    loadAvailabilityProducts()
                }
            }
            // This runs on both the null and the empty summary paths, so the progress shown above
            // is always paired here.
            hideProgress(PROGRESS_LOAD_ORDER_DETAILS)
        }
    }

    // Falls back to the helper's virtual shop number when no number is given.
    fun getVirtualShopNumber(number: Int? = null): Int =
        number ?: deliveryHelper.getVirtualShopNumber()

    /**
     * The use event fires only when the payment module returns a card. The used value is the
     * balance minus what remains: for a balance of 100.0 and 40.0 remaining, 60.0 is reported.
     */
    fun selectedPaymentGiftCard(card: GiftCardItem) {
        getPaymentModule().selectedPaymentGiftCard(
            item = card,
            totalPrice = getTotalPriceWithDeliveryWithPayment()
        )?.apply {
            sendEventCheckoutUseGitCard(
                giftCardId = cardId,
                giftCardValue = cardBalance,
                giftCardUseValue = cardBalance - cardBalanceRemaining,
            )
        }
    }


    /**
     * Every event is sent to both Ixlera and Firebase; keep the two calls in step when changing
     * one.
     */
    fun sendEventCheckoutBegin() {
        IxleraHelper.checkoutBegin(loginHelper.getUserId(), getProductList())
        firebaseAnalytics.logEvent(
            AnalyticsEvents.BeginCheckout(
                userId = loginHelper.getUserId(),
                products = getProductList(),
                totalAmount = getTotalPrice()
            )
        )
    }

    /**
     * This reports only the first time it is called on this instance; the flag is set after both
     * sends.
     */
    fun sendEventCheckoutAddAddressBegin() {
        if (isSendEventAddAddressBegin) {
            return
        }

        IxleraHelper.checkoutAddAddressBegin(loginHelper.getUserId())
        firebaseAnalytics.logEvent(
            AnalyticsEvents.CheckoutAddAddressBegin(
                analyticsInfo = analyticsInfoCheckout
            )
        )

        isSendEventAddAddressBegin = true
    }

    private fun sendEventCheckoutAddAddress() {
        IxleraHelper.checkoutAddAddress(loginHelper.getUserId())
        firebaseAnalytics.logEvent(
            AnalyticsEvents.CheckoutAddAddress(
                analyticsInfo = analyticsInfoCheckout
            )
        )
    }

    private fun sendEventCheckoutChangeContactInfo() {
        IxleraHelper.checkoutChangeContactInfo(loginHelper.getUserId())
        firebaseAnalytics.logEvent(
            AnalyticsEvents.CheckoutChangeContactInfo(
                analyticsInfo = analyticsInfoCheckout
            )
        )
    }

    private fun sendEventAddShippingInfo() {
        // Skipped until availability is known, and the flag is set only after a real send, so a
        // call made too early can still report later.
        if (isSendEventAddShippingInfo || customerBasketAvailability == null) {
            return
        }

        IxleraHelper.addShippingInfo(analyticsInfoCheckout)
        firebaseAnalytics.logEvent(
            AnalyticsEvents.AddShippingInfo(
                analyticsInfo = analyticsInfoCheckout,
                products = getProductList(),
                totalAmount = getTotalPrice()
            )
        )

        isSendEventAddShippingInfo = true
    }

    /**
     * Writes the locker and shipment type into the shared info before sending, so later events
     * also carry them.
     */
    private fun sendEventCheckoutSelectLocker(lockerId: String, shipmentType: ShipmentType) {
        analyticsInfoCheckout.lockerId = lockerId
        analyticsInfoCheckout.shipmentType = shipmentType

        IxleraHelper.checkoutSelectLocker(analyticsInfoCheckout)
        firebaseAnalytics.logEvent(
            AnalyticsEvents.CheckoutSelectLocker(
                analyticsInfo = analyticsInfoCheckout
            )
        )
    }

    private fun sendEventCheckoutSelectPayment(payment: PaymentTile) {
        analyticsInfoCheckout.paymentType = payment.name
        analyticsInfoCheckout.paymentTypeId = payment.typeId
        analyticsInfoCheckout.paymentGroupId = payment.groupId
        analyticsInfoCheckout.paymentCost = payment.price

        IxleraHelper.checkoutSelectPayment(analyticsInfoCheckout)
        firebaseAnalytics.logEvent(
            AnalyticsEvents.CheckoutSelectPayment(
                analyticsInfo = analyticsInfoCheckout
            )
        )
    }

    private fun sendEventCheckoutOnlinePaymentDetails(
        paymentDetails: String,
        paymentDetailsId: Int
    ) {
        analyticsInfoCheckout.paymentDetails = paymentDetails
        analyticsInfoCheckout.paymentDetailsId = paymentDetailsId

        IxleraHelper.checkoutOnlinePaymentDetails(analyticsInfoCheckout)
        firebaseAnalytics.logEvent(
            AnalyticsEvents.CheckoutOnlinePaymentDetails(
                analyticsInfo = analyticsInfoCheckout
            )
        )
    }

    fun sendEventCheckoutAddCardInfo(useType: UseType) {
        analyticsInfoCheckout.useType = useType

        IxleraHelper.checkoutAddCardInfo(analyticsInfoCheckout)
        firebaseAnalytics.logEvent(
            AnalyticsEvents.CheckoutAddCardInfo(
                analyticsInfo = analyticsInfoCheckout
            )
        )
    }

    private fun sendEventCheckoutRemoveCard() {
        IxleraHelper.checkoutRemoveCard(analyticsInfoCheckout)
        firebaseAnalytics.logEvent(
            AnalyticsEvents.CheckoutRemoveCard(
                analyticsInfo = analyticsInfoCheckout
            )
        )
    }

    private fun sendEventCheckoutAddPaymentInfo() {
        IxleraHelper.checkoutAddPaymentInfo(analyticsInfoCheckout)
        firebaseAnalytics.logEvent(
            AnalyticsEvents.AddPaymentInfo(
                analyticsInfo = analyticsInfoCheckout,
                products = getProductList(),
                totalAmount = getTotalPrice()
            )
        )
    }

    /**
     * The delivery name, id and cost stay in the shared info for every later event.
     */
    private fun sendEventCheckoutSelectShipment(deliveryItem: DeliveryItem) {
        analyticsInfoCheckout.deliveryTypeName = deliveryItem.messages.name
        analyticsInfoCheckout.deliveryTypeId = deliveryItem.id
        analyticsInfoCheckout.deliveryCost = deliveryItem.packagesPrice

        IxleraHelper.checkoutSelectShipment(analyticsInfoCheckout)
        firebaseAnalytics.logEvent(
            AnalyticsEvents.CheckoutSelectShipment(
                analyticsInfo = analyticsInfoCheckout
            )
        )
    }

    fun sendEventCheckoutChangeContactInfoBegin() {
        if (isSendEventChangeContactInfoBegin) {
            return
        }

        IxleraHelper.checkoutChangeContactInfoBegin(analyticsInfoCheckout)
        firebaseAnalytics.logEvent(
            AnalyticsEvents.CheckoutChangeContactInfoBegin(
                analyticsInfo = analyticsInfoCheckout
            )
        )

        isSendEventChangeContactInfoBegin = true
    }

    private fun sendEventCheckoutSelectStore(shopNumber: Int) {
        if (isSendEventCheckoutSelectStore) {
            return
        }

        // A DEFAULT store selection is not reported and leaves the flag unset, so a later
        // non-default selection can still report once.
        if (analyticsInfoCheckout.storeSelectionMethod != StoreSelectionMethod.DEFAULT) {
            analyticsInfoCheckout.selectedStoreId = shopNumber

            IxleraHelper.checkoutSelectStore(analyticsInfoCheckout)
            firebaseAnalytics.logEvent(
                AnalyticsEvents.CheckoutSelectStore(
                    analyticsInfo = analyticsInfoCheckout
                )
            )

            isSendEventCheckoutSelectStore = true
        }
    }

    fun sendEventCheckoutStoreConfirm(decision: String) {
        IxleraHelper.checkoutStoreConfirm(analyticsInfoCheckout, decision)
        firebaseAnalytics.logEvent(
            AnalyticsEvents.CheckoutStoreConfirm(
                analyticsInfo = analyticsInfoCheckout,
                storeConfirm = decision
            )
        )
    }

    fun sendEventCheckoutInvoice() {
        IxleraHelper.checkoutInvoice(analyticsInfoCheckout)
        firebaseAnalytics.logEvent(
            AnalyticsEvents.CheckoutInvoice(
                analyticsInfo = analyticsInfoCheckout
            )
        )
    }

    fun sendEventCheckoutInvoiceAddInfo() {
        IxleraHelper.checkoutInvoiceAddInfo(analyticsInfoCheckout)
        firebaseAnalytics.logEvent(
            AnalyticsEvents.CheckoutInvoiceAddInfo(
                analyticsInfo = analyticsInfoCheckout
            )
        )
    }

    fun sendEventCheckoutShowNotAvailable() {
        IxleraHelper.checkoutShowNotAvailable(analyticsInfoCheckout)
        firebaseAnalytics.logEvent(
            AnalyticsEvents.CheckoutShowNotAvailable(
                analyticsInfo = analyticsInfoCheckout
            )
        )
    }

    private fun sendEventCheckoutTermsAccept(type: CheckoutTermsType) {
        IxleraHelper.checkoutTermsAccept(analyticsInfoCheckout, type)
        firebaseAnalytics.logEvent(
            AnalyticsEvents.CheckoutTermsAccept(
                analyticsInfo = analyticsInfoCheckout,
                type = type
            )
        )
    }

    // Agreements 15 and 18 are transaction terms, 14 and 17 store terms.
    fun sendEventCheckoutErrorTerm() {
        // One error is sent for each unchecked agreement, so two unchecked transaction terms
        // produce two TRANSACTION_TERM events.
        checkoutModule.agreements.forEach { agreement: OrderAgreement ->
            if ((agreement.id == 15 || agreement.id == 18) && !agreement.checked) {
                sendEventCheckoutError(type = CheckoutErrorType.TRANSACTION_TERM)
            }

            if ((agreement.id == 14 || agreement.id == 17) && !agreement.checked) {
                sendEventCheckoutError(type = CheckoutErrorType.STORE_TERM)
            }
        }
    }

    fun sendEventCheckoutError(type: CheckoutErrorType) {
        IxleraHelper.checkoutError(
            analyticsInfo = analyticsInfoCheckout,
            type = type
        )
        firebaseAnalytics.logEvent(
            AnalyticsEvents.CheckoutError(
                analyticsInfo = analyticsInfoCheckout,
                type = type
            )
        )
    }

    fun sendEventCheckoutAddGitCard(giftCardId: Int, giftCardValue: Double) {
        IxleraHelper.checkoutAddGiftCard(analyticsInfoCheckout, giftCardId, giftCardValue)
        firebaseAnalytics.logEvent(
            AnalyticsEvents.CheckoutAddGitCard(
                analyticsInfo = analyticsInfoCheckout,
                giftCardId = giftCardId,
                giftCardValue = giftCardValue
            )
        )
    }

    fun sendEventCheckoutUseGitCard(
        giftCardId: Int,
        giftCardValue: Double,
        giftCardUseValue: Double
    ) {
        IxleraHelper.checkoutUseGiftCard(
            analyticsInfo = analyticsInfoCheckout,
            giftCardId = giftCardId,
            giftCardValue = giftCardValue,
            giftCardUseValue = giftCardUseValue
        )

        firebaseAnalytics.logEvent(
            AnalyticsEvents.CheckoutUseGitCard(
                analyticsInfo = analyticsInfoCheckout,
                giftCardId = giftCardId,
                giftCardValue = giftCardValue,
                giftCardUseValue = giftCardUseValue
            )
        )
    }

    fun sendEventCheckoutRemoveGitCard(giftCardId: Int) {
        IxleraHelper.checkoutRemoveGiftCard(analyticsInfoCheckout, giftCardId)
        firebaseAnalytics.logEvent(
            AnalyticsEvents.CheckoutRemoveGitCard(
                analyticsInfo = analyticsInfoCheckout,
                giftCardId = giftCardId
            )
        )
    }

    fun sendEventCheckoutSelectCcDate() {
        IxleraHelper.checkoutSelectCcDate(analyticsInfoCheckout)
        firebaseAnalytics.logEvent(
            AnalyticsEvents.CheckoutSelectCcDate(
                analyticsInfo = analyticsInfoCheckout
            )
        )
    }

}

/**
 * The same key is passed to showProgress and hideProgress so the pair refers to one progress
 * entry.
 */
internal const val PROGRESS_LOAD_ORDER_DETAILS = "loadOrderDetailsItems"
