package pl.com.ralmetra.centauros.checkout.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.analytics.CheckoutTermsType
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.helpers.PaymentHelper
import pl.com.ralmetra.centauros.basic.model.BasketItem
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.viewModels.SingleLiveEvent
import pl.com.ralmetra.centauros.basket.model.CartItem
import pl.com.ralmetra.centauros.basket.model.CartSummaryDetails
import pl.com.ralmetra.centauros.checkout.model.CheckoutItems
import pl.com.ralmetra.centauros.checkout.model.OrderDetails
import pl.com.ralmetra.centauros.checkout.model.OrderOnline
import pl.com.ralmetra.centauros.checkout.modules.CheckoutModule
import pl.com.ralmetra.centauros.checkoutV6.model.AnalyticsInfoCheckout
import pl.com.ralmetra.centauros.checkoutV6.model.CalendarClickAndCollectItem
import pl.com.ralmetra.centauros.checkoutV6.model.CustomerBasketAvailability
import pl.com.ralmetra.centauros.checkoutV6.model.OrderAgreement
import pl.com.ralmetra.centauros.checkoutV6.model.OrderDiscounts
import pl.com.ralmetra.centauros.checkoutV6.model.Promotions
import pl.com.ralmetra.centauros.checkoutV6.model.ResponseCustomerBasketAvailability
import pl.com.ralmetra.centauros.payment.model.BankId
import pl.com.ralmetra.centauros.payment.model.CardToken
import pl.com.ralmetra.centauros.paymentManager.models.PaymentType

class CheckoutViewModel(
    private val loginHelper: LoginHelper,
    private val paymentHelper: PaymentHelper,
) : RalmetraViewModel() {

    lateinit var cartSummary: CartSummaryDetails
    private lateinit var checkoutModule: CheckoutModule
    private var customerBasketAvailability: ResponseCustomerBasketAvailability? = null
    private lateinit var orderToken: String
    private val analyticsInfoCheckout = AnalyticsInfoCheckout()
    private val orderToSave = OrderOnline()
    private val _itemListCheckout = MutableLiveData<List<CheckoutItems>>()
    private val removeOrChangeStockProductsLiveData = SingleLiveEvent<List<BasketItem>>()
    private var isSendEventAddShippingInfo = false

    /**
     * Builds the order from the current cart and selections, copies the payment data into
     * paymentHelper as a side effect, then saves on the main dispatcher.
     */
    private fun savedOrder() {
        val orderDetails = OrderDetails().apply {
            // The captcha response is only attached for users who are not logged in.
            if (!loginHelper.isLoged())
                captchaResponse = "CAPTCHA_RESPONSE_PLACEHOLDER"
            orderToken = this@CheckoutViewModel.orderToken
            cartItems = cartSummary.cartItems.map { it.toOrderCartItem() }
            // Uses the first shop number, or 0 when the list is null or empty.
            shopNumber = cartSummary.shopNumbers?.firstOrNull() ?: 0
            acceptance = true

            // A BLIK token is registered either when a logged-in user has no one-click bank
            // selected, or when the user chose to add a new one-click payment.
            paymentHelper.isRegisterTokenBlik = (loginHelper.isLoged() && paymentModule.selectedBankBlikOneClick == null) || orderToSave.paymentDetails.addNewBlikOneClick == true
            delivery = orderToSave.orderDeliver

            if (paymentModule.isActiveMultiPayment) {
                payments = orderToSave.getOrderPayments(paymentHelper.isRegisterTokenBlik, paymentModule.getSelectedGiftCardList())
                // With multi-payment and no single payment chosen, the last entry of the payments
                // list becomes the main payment.
                payment = if (orderToSave.payment == null)
                    payments?.last()
                else
                    orderToSave.getOrderPayment(paymentHelper.isRegisterTokenBlik)
            } else {
                payment = orderToSave.getOrderPayment(paymentHelper.isRegisterTokenBlik)
            }

            shipping = orderToSave.orderShipping

            paymentHelper.operatorGroupId = payment?.typeId
            // These checks read orderToSave.payment, not the payment built above.
            if (orderToSave.payment?.typeId == PaymentType.CARD.id) {
                paymentHelper.cardHelperHolder = orderToSave.paymentDetails.cardToken?.mapToCardHelperHolder()
            }
            if (orderToSave.payment?.typeId == PaymentType.BLIK.id) {
                paymentHelper.blikCode = orderToSave.paymentDetails.blikCode
            }
            if (orderToSave.payment?.typeId == PaymentType.BLIK_ONE_CLICK.id) {
                // When a token is being registered, the one-click payment is sent as plain BLIK
                // with the typed code. This runs after the BLIK check above, so the code is copied
                // here as well.
                if (paymentHelper.isRegisterTokenBlik) {
                    paymentHelper.blikCode = orderToSave.paymentDetails.blikCode
                    orderToSave.payment?.typeId = PaymentType.BLIK.id
                    paymentHelper.blikToken = null
                } else {
                    paymentHelper.blikToken = paymentModule.selectedBankBlikOneClick
                }
            }
            // The payment address is only sent for PayPo.
            if (orderToSave.paymentDetails.paymentOnline?.id == BankId.PayPo.id) {
                paymentAddress = orderToSave.paymentDetails.paymentAddress
            }

            discounts = OrderDiscounts(cartSummary.discountData?.promotions?.map {
                Promotions(
                    name = it.name,
                    value = it.value,
                    products = it.products ?: emptyList()
                )
            } ?: emptyList())
        }

        viewModelScope.launch(Dispatchers.Main) {
            checkoutModule.saveOrder(orderDetails, orderToSave)
        }
    }

    /**
     * Flags every item of targetType and clears the error on all other items, so only one kind of
     * error is shown at a time.
     */
    private fun setValid(targetType: Class<out CheckoutItems>, msgError: String? = null) {
        (_itemListCheckout.value?.map { checkoutItem ->
            if (targetType.isInstance(checkoutItem)) {
                checkoutItem.apply {
                    this.showError = true
                    this.msgError = msgError
                }
            } else {
                checkoutItem.apply {
                    this.showError = false
                    this.msgError = null
                }
            }
        } ?: emptyList()).let {
            hideProgress("checkOrder")
            _itemListCheckout.postValue(sortList(it))
        }
    }

    /**
     * Clears the error only on items of targetType and leaves errors on other items as they are.
     */
    private fun clearValid(targetType: Class<out CheckoutItems>) {
        (_itemListCheckout.value?.map { checkoutItem ->
            if (targetType.isInstance(checkoutItem)) {
                checkoutItem.apply {
                    this.showError = false
                    this.msgError = null
                }
            }
            checkoutItem
        } ?: emptyList()).let {
            hideProgress("checkOrder")
            _itemListCheckout.postValue(sortList(it))
        }
    }

    fun getProductList() = cartSummary.cartItems

    private fun isFoodProduct() = cartSummary.cartItems.any {
        it.isFood
    }

    fun getProductArrayList(): ArrayList<CustomerBasketAvailability> = ArrayList(cartSummary.cartItems.map { CustomerBasketAvailability(it.id, it.quantity) })

    fun setCodeBlik(code: String) {
        orderToSave.paymentDetails.blikCode = code
        val selectedPayment = _itemListCheckout.value?.find { it is CheckoutItems.SelectedPayment }
        // The error is cleared only once the code has exactly 6 characters and an error is
        // currently shown.
        if (orderToSave.paymentDetails.blikCode?.length == 6 && selectedPayment?.showError == true)
            clearValid(CheckoutItems.SelectedPayment::class.java)
    }

    fun setActionTypeBlikOneClick(isAddNew: Boolean) {
        orderToSave.paymentDetails.addNewBlikOneClick = isAddNew
    }

    fun setSelectedPaymentCard(cardToken: CardToken) {
        cardToken.selected = true
        orderToSave.paymentDetails.cardToken = cardToken
        paymentModule.selectedPaymentCard(cardToken)
    }

    fun setAddPaymentCard(cardToken: CardToken) {
        cardToken.selected = true
        orderToSave.paymentDetails.cardToken = cardToken
        paymentModule.addPaymentCard(cardToken)
    }

    fun deletePaymentCard(cardToken: CardToken) {
        sendEventCheckoutRemoveCard()
        // The order's card is dropped only if the deleted card is the selected one.
        if (cardToken.selected)
            orderToSave.paymentDetails.cardToken = null
        paymentModule.deletePaymentCard(cardToken)
    }

    fun setAgreement(agreement: OrderAgreement) {
        checkoutModule.agreements.firstOrNull { it.id == agreement.id }?.apply {
            checked = agreement.checked
            showError = false
            // Ids 15 and 18 map to the transaction term and ids 14 and 17 to the store term. The
            // event is sent only when an agreement is checked.
            if ((id == 15 || id == 18) && checked) sendEventCheckoutTermsAccept(CheckoutTermsType.TRANSACTION_TERM)
            else if ((id == 14 || id == 17) && checked) sendEventCheckoutTermsAccept(CheckoutTermsType.STORE_TERM)
        }
    }

    fun setSendInvoice(isSend: Boolean) {
        orderToSave.sendInvoice = isSend
        analyticsInfoCheckout.invoice = isSend
    }

    fun setMultiPayment(isMultiPayment: Boolean) {
        paymentModule.setMultiPayment(isMultiPayment)
        // Any chosen payment is cleared after switching the multi-payment mode.
        clearPayment()
    }

    fun setCalendarDay(item: CalendarClickAndCollectItem) {
        orderToSave.deliveryDate = item.deliveryDate
        orderToSave.deliveryDefaultDate = item.deliveryDate == null
        analyticsInfoCheckout.shippingCcDate = extractDayMonthAndYear(item.deliveryDate?.date)
        // 1 for the default date, otherwise the date's position in the available dates shifted by 2
        analyticsInfoCheckout.indexCcDate = if (item.deliveryDate == null) 1 else 2 + (customerBasketAvailability?.deliveryDates?.indexOf(item.deliveryDate) ?: 0)
        item.deliveryDate?.let {
            analyticsInfoCheckout.deliveryCost = it.price
        }
        sendEventCheckoutSelectCcDate()
        checkPriceProduct()
    }

    private fun extractDayMonthAndYear(dateTime: String?): String {
        val inputFormatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME
        val outputFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
        // A null or empty value falls back to the current time. Input in the form
        // yyyy-MM-ddTHH:mm:ss comes out as dd.MM.yyyy, and other input throws
        // DateTimeParseException.
        val localDateTime = if (!dateTime.isNullOrEmpty()) LocalDateTime.parse(dateTime, inputFormatter) else LocalDateTime.now()
        return localDateTime.format(outputFormatter)
    }

    fun clearCalendarDay() {
        // The reset lets the shipping-info event be sent again.
        isSendEventAddShippingInfo = false
        orderToSave.apply {
            deliveryDate = null
            deliveryDefaultDate = false
        }
        analyticsInfoCheckout.apply {
            indexCcDate = null
            shippingCcDate = null
        }
        checkPriceProduct()
    }

    fun recalculate(basketItems: List<CartItem>) {
        val recalculate = arrayListOf<BasketItem>()
        basketItems.forEach {
            recalculate.add(BasketItem(it.rossnetId, it.id, 0).apply {
                // Quantity is capped at stock: quantity 5 with stock 3 gives 3, and stock 0 always
                // gives 0.
                quantity = if (it.quantity <= it.stockQuantity && it.stockQuantity != 0) it.quantity else it.stockQuantity
            })
        }
        removeOrChangeStockProductsLiveData.postValue(recalculate)
    }
}
