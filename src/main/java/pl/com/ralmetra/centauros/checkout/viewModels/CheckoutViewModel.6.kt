package pl.com.ralmetra.centauros.checkout.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.analytics.ChangeEffect
import pl.com.ralmetra.centauros.basic.utils.CurrencyUtils
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basket.model.CartItem
import pl.com.ralmetra.centauros.basket.model.CartSummaryDetails
import pl.com.ralmetra.centauros.basket.model.PriceInfo
import pl.com.ralmetra.centauros.checkout.interfaces.CheckDataListener
import pl.com.ralmetra.centauros.checkout.interfaces.CheckoutActionListener
import pl.com.ralmetra.centauros.checkout.model.CheckoutItems
import pl.com.ralmetra.centauros.checkout.model.DeliveryDetails
import pl.com.ralmetra.centauros.checkout.model.OrderOnline
import pl.com.ralmetra.centauros.checkout.modules.CheckoutModule
import pl.com.ralmetra.centauros.checkout.modules.DeliveryModule
import pl.com.ralmetra.centauros.checkout.modules.ProductModule
import pl.com.ralmetra.centauros.checkoutV6.interfaces.CheckProductListener
import pl.com.ralmetra.centauros.checkoutV6.model.AnalyticsInfoCheckout
import pl.com.ralmetra.centauros.checkoutV6.model.CustomerBasketAvailability
import pl.com.ralmetra.centauros.payment.model.Bank

class CheckoutViewModel : RalmetraViewModel() {

    private lateinit var checkoutModule: CheckoutModule
    internal lateinit var deliveryModule: DeliveryModule
    private lateinit var productModule: ProductModule

    private var isSendEventAddAddressBegin = false
    private var isSendEventCheckoutSelectStore = false
    private var isSendEventAddShippingInfo = false
    private lateinit var listener: CheckoutActionListener

    private val _itemListCheckout = MutableLiveData<List<CheckoutItems>>()

    internal lateinit var cartSummary: CartSummaryDetails
    private val orderToSave: OrderOnline = OrderOnline()
    private val analyticsInfoCheckout: AnalyticsInfoCheckout = AnalyticsInfoCheckout()

    internal fun loadAvailabilityProducts() {
        val shopNumber = orderToSave.deliveryDetails.shopInformation?.shopNumber
        val shopId = getVirtualShopNumber(shopNumber)
        val itemsAvailable = productList.map { CustomerBasketAvailability(it.id, it.quantity) }

        viewModelScope.launch {
            val response = checkoutModule.loadAvailabilityProducts(shopId, itemsAvailable)
            // A null response leaves availability and the cells unchanged.
            response?.let {
                setCustomerBasketAvailability(it)
                analyticsInfoCheckout.productsAvailable = it.productsAvailability?.productsAvailableIn
                analyticsInfoCheckout.productsNotAvailable = it.productsAvailability?.productsNotAvailableIn

                // The store selection event is sent only when the shop differs from the default
                // virtual shop number.
                if (shopId != getVirtualShopNumber()) {
                    sendEventCheckoutSelectStore(shopId)
                }

                updateStateCell()
            }
        }
    }

    fun changeDelivery() {
        orderToSave.delivery = null
        orderToSave.deliveryDate = null
        orderToSave.deliveryDefaultDate = false
        analyticsInfoCheckout.indexCcDate = null
        analyticsInfoCheckout.shippingCcDate = null
        // This must run before deliveryDetails is replaced below, because it reads the current
        // store number.
        setPreviousStore()

        // Resetting the send flags lets the address and shipping events fire again for the new
        // delivery.
        orderToSave.deliveryDetails = DeliveryDetails()
        isSendEventAddShippingInfo = false
        isSendEventAddAddressBegin = false

        paymentModule.clearPayment()
        clearPayment()
        refreshDeliveryList()
    }

    fun setPreviousStore() {
        isSendEventCheckoutSelectStore = false
        val storeNumber = orderToSave.deliveryDetails.shopInformation?.shopNumber
        // A null store number keeps the earlier previousStoreId.
        if (storeNumber != null) {
            analyticsInfoCheckout.previousStoreId = storeNumber
        }
    }

    fun changePayment() {
        clearPayment()
    }

    private fun addItem(item: CheckoutItems) {
        val list = _itemListCheckout.value?.toMutableList() ?: mutableListOf()
        // Items are matched by concrete class, so the list holds at most one item per
        // CheckoutItems subtype; a new one replaces the old one in place.
        val index = list.indexOfFirst { it::class.java == item::class.java }
        when (index) {
            -1 -> list.add(item)
            else -> list[index] = item
        }
        _itemListCheckout.postValue(sortList(list))
    }

    private fun addItems(items: List<CheckoutItems>) {
        val list = _itemListCheckout.value?.toMutableList() ?: mutableListOf()
        items.forEach { newItem ->
            val index = list.indexOfFirst { it::class.java == newItem::class.java }
            when (index) {
                -1 -> list.add(newItem)
                else -> list[index] = newItem
            }
        }
        _itemListCheckout.postValue(sortList(list))
    }

    private fun sortList(list: List<CheckoutItems>): List<CheckoutItems> {
        return list.sortedWith(compareBy { it.position })
    }

    // Order Price
    fun getMoreInfo(): PriceInfo {
        val promotions = cartSummary.discountData?.promotions
        val productPrice = getTotalPrice()
        val productDiscount = cartSummary.totalDiscount
        return PriceInfo(promotions, false, productPrice, productDiscount)
    }

    /**
     * A chosen delivery date's price overrides the delivery's package price. The result is 0.0
     * until a delivery is chosen.
     */
    fun getPriceDelivery(): Double =
        orderToSave.delivery?.let { orderToSave.deliveryDate?.price ?: it.packagesPrice } ?: 0.0

    /**
     * With no delivery chosen, this shows fixed text instead of a formatted price.
     */
    fun getPriceDeliveryString(): String = when (orderToSave.delivery) {
        null -> "od 0 z\u0142"
        else -> CurrencyUtils.getPrice(getPriceDelivery())
    }

    fun getPricePayment(): Double = orderToSave.payment?.price ?: 0.0

    fun getTotalPrice(): Double = cartSummary.totalPrice

    fun getTotalPriceWithDeliveryWithPayment(): Double {
        return getTotalPrice() + getPriceDelivery() + getPricePayment()
    }

    fun getTotalPriceToPayByOnlinePayment(): Double {
        val totalPriceWithDeliveryWithPayment = getTotalPriceWithDeliveryWithPayment()
        if (!paymentModule.isActiveMultiPayment()) return totalPriceWithDeliveryWithPayment

        val priceToPay = totalPriceWithDeliveryWithPayment - paymentModule.getTotalBalanceGiftCard()
        // The result is never negative. With a total of 100.0 and a gift card balance of 150.0
        // this returns 0.0, not -50.0.
        return if (priceToPay > 0) priceToPay else 0.0
    }

    /**
     * Share of the total covered by gift cards, capped at the total. With a total of 100.0 and a
     * balance of 30.0 this returns 30.0; with a balance of 150.0 it returns 100.0. It is 0.0 when
     * multi-payment is off or the balance is zero.
     */
    fun getAmountPayByGiftCard(): Double {
        val totalBalanceGiftCard = paymentModule.getTotalBalanceGiftCard()
        if (!paymentModule.isActiveMultiPayment() || totalBalanceGiftCard == 0.0) return 0.0
        val totalPriceWithDeliveryWithPayment = getTotalPriceWithDeliveryWithPayment()
        val priceToPay =
            totalPriceWithDeliveryWithPayment - totalBalanceGiftCard
        return if (priceToPay > 0) {
            totalBalanceGiftCard
        } else {
            totalPriceWithDeliveryWithPayment
        }
    }

    fun getTotalPriceWithDelivery(): Double = getTotalPrice() + getPriceDelivery()

    fun getTotalPriceWithDeliveryPayment(): Double =
        getTotalPrice() + getPriceDelivery() + getPricePayment()

    // Control Data
    fun getInvoiceNotificationText(id: String): String? {
        return deliveryModule.invoiceMessage.find { it.id == id }?.value
    }

    fun getPaymentOnlineList(): List<Bank> = paymentModule.getPaymentOnlineList()

    fun getPaymentOnlineMessages(): List<String> = paymentModule.getPaymentOnlineMessages()

    private fun clearPayment() {
        orderToSave.payment = null
        orderToSave.paymentDetails.paymentOnline = null
        // Agreements are refreshed after payment is cleared, and the cells are updated once they
        // are refreshed.
        checkoutModule.refreshAgreements(orderToSave) { updateStateCell() }
    }

    /**
     * Validation runs in order: delivery, contact details, payment, agreements, products, then
     * save. The first failure stops the chain and marks its item with setValid.
     */
    fun checkOrder() {
        showProgress("checkOrder")
        checkDelivery()
    }

    private fun checkDelivery() {
        deliveryModule.checkData(orderToSave, isCalendarClickAndCollectActive(),
            object : CheckDataListener {
                override fun onSuccess() {
                    // Empty contact details stop the chain before payment is checked.
                    if (orderToSave.contactDetails.isEmpty()) {
                        setValid(CheckoutItems.ContactDetails::class.java)
                        return
                    }

                    checkPayment()
                }

                // Code 1 points to the address and code 2 to the calendar. Any other code,
                // including null, points to the delivery list.
                override fun onError(message: String?, code: Int?) {
                    when (code) {
                        1 -> setValid(CheckoutItems.AddressDelivery::class.java)
                        2 -> setValid(CheckoutItems.CalendarList::class.java)
                        else -> setValid(CheckoutItems.Deliveries::class.java)
                    }
                }
            })
    }

    private fun checkPayment() {
        paymentModule.checkData(orderToSave, getTotalPriceWithDeliveryWithPayment(),
            object : CheckDataListener {
                override fun onSuccess() {
                    sendEventCheckoutAddPaymentInfo()
                    checkAgreement()
                }

                // Codes 1 and 2 both mark payments, but only code 2 passes the message on.
                override fun onError(message: String?, code: Int?) {
                    when (code) {
                        1 -> setValid(CheckoutItems.Payments::class.java)
                        2 -> setValid(CheckoutItems.Payments::class.java, message)
                        else -> setValid(CheckoutItems.SelectedPayment::class.java)
                    }
                }
            })
    }

    private fun checkAgreement() {
        checkoutModule.checkData(object : CheckDataListener {
            override fun onSuccess() {
                checkProducts()
            }

            override fun onError(message: String?, code: Int?) {
                sendEventCheckoutErrorTerm()
                setValid(CheckoutItems.Agreements::class.java)
            }
        })
    }

    fun checkProducts() {
        val shopIdTakingProduct = getVirtualShopNumber(orderToSave.deliveryDetails.shopInformation?.shopNumber)
        val shopIdDelivery = getVirtualShopNumber(orderToSave.deliveryDetails.shopInformation?.shippingDestination)
        // With no delivery chosen, 0 is passed as the delivery type.
        val typeDelivery = orderToSave.delivery?.id ?: 0
        productModule.checkProductsOk(
            shopIdTakingProduct,
            shopIdDelivery,
            typeDelivery,
            cartSummary,
            isCourierStockForClickAndCollect(),
            object : CheckProductListener {
                override fun dataOk() {
                    savedOrder()
                }

                // Only this branch hides the "checkOrder" progress, and it hands the bad items to
                // the listener's change dialog.
                override fun dataError(changeEffect: ChangeEffect, badItems: List<CartItem>) {
                    // ChangeEffect.NONE is stored as null, so analytics sees no change effect.
                    analyticsInfoCheckout.changeEffect =
                        if (changeEffect != ChangeEffect.NONE) changeEffect else null
                    listener.openChangeDialog(badItems, cartSummary.cartItems)
                    hideProgress("checkOrder")
                }

            }
        )
    }
}
