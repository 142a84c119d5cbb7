package pl.com.ralmetra.centauros.checkout.viewModels

import androidx.lifecycle.viewModelScope
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basket.model.CartSummaryDetails
import pl.com.ralmetra.centauros.checkout.interfaces.CheckoutActionListener
import pl.com.ralmetra.centauros.checkout.model.OrderOnline
import pl.com.ralmetra.centauros.checkout.modules.CheckoutModule
import pl.com.ralmetra.centauros.checkout.modules.DeliveryModule
import pl.com.ralmetra.centauros.checkout.modules.PaymentModule
import pl.com.ralmetra.centauros.checkout.modules.ProductModule
import pl.com.ralmetra.centauros.checkoutV6.model.AnalyticsInfoCheckout
import pl.com.ralmetra.centauros.checkoutV6.model.CustomerBasketAvailability
import pl.com.ralmetra.centauros.checkoutV6.model.ResponseCustomerBasketAvailability
import pl.com.ralmetra.centauros.delivery.enums.DeliveryType
import pl.com.ralmetra.centauros.paymentManager.models.PaymentType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CheckoutViewModel : RalmetraViewModel() {
    private lateinit var listener: CheckoutActionListener
    private lateinit var checkoutModule: CheckoutModule
    private lateinit var productModule: ProductModule
    private lateinit var deliveryModule: DeliveryModule
    lateinit var paymentModule: PaymentModule

    var cartSummary: CartSummaryDetails? = null
    var customerBasketAvailability: ResponseCustomerBasketAvailability? = null

    private val orderToSave: OrderOnline = OrderOnline()

    val analyticsInfoCheckout = AnalyticsInfoCheckout()

    private fun reloadForm(){
        viewModelScope.launch {
            // With no delivery chosen, id 0 is sent. The price check starts only once the form
            // fields have loaded.
            deliveryModule.loadFormField(orderToSave.delivery?.id ?: 0, getTotalPrice()) {
                checkPriceProduct()
            }
        }
    }

    private fun checkPriceProduct() {
        // The supplier comes from shopNumber and the destination from shippingDestination, both of
        // the same selected shop.
        val virtualShopSupplierNumber : Int = getVirtualShopNumber(orderToSave.deliveryDetails.shopInformation?.shopNumber)
        val virtualShopDestinyNumber : Int = getVirtualShopNumber(orderToSave.deliveryDetails.shopInformation?.shippingDestination)

        showProgress("checkPriceProduct")

        val availabiltyList : List<CustomerBasketAvailability> = getProductList().map {
            CustomerBasketAvailability(it.id, it.quantity)
        }

        viewModelScope.launch(Dispatchers.IO) {
            // A null result leaves the previous customerBasketAvailability and analytics values in
            // place.
            checkoutModule.loadAvailabilityProducts(virtualShopSupplierNumber, availabiltyList)?.let {
                customerBasketAvailability = it
                analyticsInfoCheckout.productsAvailable =  it.productsAvailability?.productsAvailableIn
                analyticsInfoCheckout.productsNotAvailable =  it.productsAvailability?.productsNotAvailableIn

                // The store-selection event fires only when the supplier shop differs from the
                // number getVirtualShopNumber() gives with no argument.
                if(virtualShopSupplierNumber!=getVirtualShopNumber()){
                    sendEventCheckoutSelectStore(virtualShopSupplierNumber)
                }
            }

            // Runs after the availability call because isCourierStockForClickAndCollect reads the
            // customerBasketAvailability stored just above.
            productModule.suspendCheckProductPrice(virtualShopSupplierNumber, virtualShopDestinyNumber, orderToSave.delivery?.id ?: 0, getProductList(), isCourierStockForClickAndCollect()){ productList, cartSummaryDetails->
                if(productList.isNotEmpty()){
                    listener.openChangePriceDialog(productList)
                }

                cartSummary = cartSummaryDetails
            }

            paymentModule.loadPaymentType(getTotalPrice())
            // Runs after loadPaymentType so the bank check uses the payment types reloaded for the
            // current total.
            checkSelectedPayment()

            withContext(Dispatchers.Main){
                updatePriceOnMain()
            }
        }
    }

    private fun checkSelectedPayment() {
        // Only P24 and PayU bank transfers carry a bank choice. Other payment types are never
        // cleared here.
        val isOnline = orderToSave.payment?.typeId == PaymentType.BANK_P24.id || orderToSave.payment?.typeId == PaymentType.BANK_PAYU.id
        val bankId = orderToSave.paymentDetails.paymentOnline?.id

        // When the chosen bank is no longer offered, the whole payment selection is dropped.
        if (isOnline && !paymentModule.checkBank(bankId)) {
            orderToSave.payment = null
        }
    }

    private fun refreshDeliveryList() {
        val virtualShopSupplierNumber : Int = getVirtualShopNumber(orderToSave.deliveryDetails.shopInformation?.shopNumber)
        val virtualShopDestinyNumber : Int = getVirtualShopNumber(orderToSave.deliveryDetails.shopInformation?.shippingDestination)

        productModule.checkProductPrice(virtualShopSupplierNumber, virtualShopDestinyNumber, orderToSave.delivery?.id ?: 0, getProductList(), isCourierStockForClickAndCollect()){ productList, cartSummaryDetails->
            if(productList.isNotEmpty()){
                listener.openChangePriceDialog(productList)
            }
            cartSummary = cartSummaryDetails

            // The summary is pushed to the UI on the main thread.
            GlobalScope.launch(Dispatchers.Main) {
                updateCartSummaryOnMain()
            }

        }
    }

    private fun isCourierStockForClickAndCollect(): Boolean{
        // Elvis binds tighter than &&, so this is (deliveryDates non-empty, or false when
        // availability is null) and no default date and in-shop delivery. With no availability
        // loaded yet it is always false.
        return customerBasketAvailability?.deliveryDates?.isNotEmpty() ?: false && !orderToSave.deliveryDefaultDate && orderToSave.delivery?.id==DeliveryType.InShop.id
    }


}
