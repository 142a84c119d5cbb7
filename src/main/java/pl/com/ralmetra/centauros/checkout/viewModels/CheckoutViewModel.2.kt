package pl.com.ralmetra.centauros.checkout.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.com.ralmetra.centauros.basic.analytics.LockerSelectionMethod
import pl.com.ralmetra.centauros.basic.analytics.StoreSelectionMethod
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basket.model.CartSummaryDetails
import pl.com.ralmetra.centauros.basket.model.DeliveriesItem
import pl.com.ralmetra.centauros.checkout.forms.model.FieldToFill
import pl.com.ralmetra.centauros.checkout.forms.model.SavedForm
import pl.com.ralmetra.centauros.checkout.model.OrderOnline
import pl.com.ralmetra.centauros.checkout.model.PaymentAddress
import pl.com.ralmetra.centauros.checkout.modules.CheckoutModule
import pl.com.ralmetra.centauros.checkout.modules.DeliveryModule
import pl.com.ralmetra.centauros.checkout.modules.PaymentModule
import pl.com.ralmetra.centauros.checkout.modules.ProductModule
import pl.com.ralmetra.centauros.checkoutV6.model.AnalyticsInfoCheckout
import pl.com.ralmetra.centauros.delivery.enums.DeliveryType
import pl.com.ralmetra.centauros.payment.model.BankId
import pl.com.ralmetra.centauros.paymentManager.models.PaymentType

class CheckoutViewModel : RalmetraViewModel() {

    internal lateinit var cartSummary: CartSummaryDetails
    private lateinit var checkoutModule: CheckoutModule
    internal lateinit var deliveryModule: DeliveryModule
    lateinit var paymentModule: PaymentModule
    private lateinit var productModule: ProductModule
    private val _saveDeliveryAddress = MutableLiveData<List<SavedForm>>()
    private val orderToSave = OrderOnline()
    val analyticsInfoCheckout = AnalyticsInfoCheckout()

    // Loads banner, deliveries, payments and agreements for the checkout,
    // then finishes on the main thread.
    private fun loadData() {
        // Every step runs on the IO dispatcher, so LiveData is updated with postValue, and only
        // the final step switches to Main.
        viewModelScope.launch(Dispatchers.IO) {
            showProgress("loadData")
            checkoutModule.loadBannerInformation()?.let {
                bannerInfo = it
            }
            checkoutModule.getAgreementRalmetra()

            deliveryModule.loadDeliveryList(cartSummary.cartItems.map {
                DeliveriesItem(
                    it.id,
                    it.quantity,
                    it.price.displayPriceAvailable.totalPrice
                )
            }, totalPrice)
            // A guest has no saved addresses, so observers get an empty list rather than no value.
            if (!loginHelper.isLoged)
                _saveDeliveryAddress.postValue(emptyList())
            else
                deliveryModule.loadDeliveryAddress(null)?.let {
                    // The preselected address is the one flagged isSelected. It is null when none
                    // is flagged.
                    orderToSave.deliveryDetails.deliveryAddress =
                        it.firstOrNull { it.isSelected }
                    _saveDeliveryAddress.postValue(it)
                }

            deliveryModule.loadLastDelivery()?.let {
                orderToSave.delivery = deliveryModule.getDelivery(it.deliveryTypeId)

                // The box ids of the restored delivery are joined with commas, e.g. [3, 7] becomes
                // "3,7". The result is null when that delivery is not in the loaded list.
                val deliveryPackages = deliveryModule.deliveries.firstOrNull { dp ->
                    dp.id == orderToSave.delivery?.id
                }?.packageBoxIds?.joinToString(",")

                deliveryModule.getLastTargetPoint(it, deliveryPackages).also {
                    // With no shop, InPost, DHL or Orlen point returned, the point-based
                    // deliveries are dropped and deliveryDetails is left unchanged. Other delivery
                    // types are kept.
                    if (it.shopInformation == null && it.inpostPoint == null && it.dhlPoint == null && it.orlenPoint == null)
                        when (orderToSave.delivery?.id) {
                            DeliveryType.Inpost.id -> orderToSave.delivery = null
                            DeliveryType.DhlPoints.id -> orderToSave.delivery = null
                            DeliveryType.Orlen.id -> orderToSave.delivery = null
                            DeliveryType.InShop.id -> orderToSave.delivery = null
                        }
                    else {
                        orderToSave.deliveryDetails = it
                        analyticsInfoCheckout.lockerSelectionMethod =
                            LockerSelectionMethod.DEFAULT
                        analyticsInfoCheckout.storeSelectionMethod =
                            StoreSelectionMethod.DEFAULT

                        it.shopInformation?.let {
                            analyticsInfoCheckout.selectedStoreId = it.shopNumber
                        }
                        // Only one point is expected, but if several were set, the last write
                        // wins: Orlen over DHL over InPost.
                        it.inpostPoint?.let {
                            it.name?.let { name ->
                                analyticsInfoCheckout.lockerId = name
                            }
                        }
                        it.dhlPoint?.let {
                            analyticsInfoCheckout.lockerId = it.id.toString()
                        }
                        it.orlenPoint?.let {
                            analyticsInfoCheckout.lockerId = it.id.toString()
                        }
                    }
                }
                // This is read after the clearing above, so it can be null even though a last
                // delivery existed.
                currentSelectedDeliveryTyp = orderToSave.delivery

                orderToSave.delivery?.let {
                    analyticsInfoCheckout.deliveryTypeName = it.messages.name
                    analyticsInfoCheckout.deliveryTypeId = it.id
                    analyticsInfoCheckout.deliveryCost = it.packagesPrice
                }
            }

            // 0 stands for "no delivery chosen" here.
            deliveryModule.loadFormField(orderToSave.delivery?.id ?: 0, totalPrice) {
                deliveryModule.setContactDetails()?.let {
                    orderToSave.contactDetails = it
                }
            }

            // For in-shop pickup, prices are rechecked against the shop and cartSummary is
            // replaced with the result.
            if (orderToSave.delivery?.id == DeliveryType.InShop.id)
                productModule.suspendCheckProductPrice(
                    getVirtualShopNumber(orderToSave.deliveryDetails.shopInformation?.shopNumber),
                    getVirtualShopNumber(orderToSave.deliveryDetails.shopInformation?.shippingDestination),
                    orderToSave.delivery?.id ?: 0,
                    productList,
                    isCourierStockForClickAndCollect()
                ) { list, cardDetails ->
                    cartSummary = cardDetails
                }

            deliveryModule.loadInvoiceMessage(totalPrice)
            paymentModule.loadPaymentType(totalPrice)

            deliveryModule.lastPayment?.let { lastPayment ->
                paymentModule.getLastPayment(lastPayment, orderToSave.delivery)?.also {
                    // A gift card is never restored as the payment, but analytics below still
                    // records it.
                    orderToSave.payment =
                        if (it.typeId == PaymentType.GIFT_CARD.id) null else it
                    analyticsInfoCheckout.paymentType = it.name
                    analyticsInfoCheckout.paymentGroupId = it.groupId
                    analyticsInfoCheckout.paymentTypeId = it.typeId
                    analyticsInfoCheckout.paymentCost = it.price
                    // This checks the payment after the gift-card filter, so a nulled payment
                    // skips the bank lookup.
                    if (orderToSave.payment?.typeId == PaymentType.BANK_P24.id || orderToSave.payment?.typeId == PaymentType.BANK_PAYU.id) {
                        paymentModule.getLastPaymentOnline(lastPayment)?.also { bank ->
                            paymentModule.randomOperator(bank).let {
                                // Falls back to 1 when the operator has no selected pay method.
                                orderToSave.payment?.typeId = it?.payMethods?.firstOrNull { it.selected }?.paymentTypeId ?: 1
                                orderToSave.paymentDetails.paymentOnline = it
                                // For PayPo, the payment address is prefilled from payPoForm.
                                if (orderToSave.paymentDetails.paymentOnline?.id == BankId.PayPo.id) {
                                    currentSelectedBank = it
                                    orderToSave.paymentDetails.paymentAddress =
                                        PaymentAddress(paymentModule.payPoForm.map {
                                            FieldToFill(
                                                it.groupType,
                                                it.fieldType,
                                                it.value
                                            )
                                        })
                                }
                            }
                            analyticsInfoCheckout.paymentDetails = bank.displaysName ?: ""
                            analyticsInfoCheckout.paymentDetailsId = bank.id
                        }?: run {
                            orderToSave.payment = null
                        }
                    }
                }
            }

            // Agreements depend on the final payment and delivery, so this must come after both
            // are settled.
            checkoutModule.getAgreement(
                orderToSave.payment?.typeId,
                orderToSave.delivery?.id
            )

            withContext(Dispatchers.Main) {
                loadDataMain()
            }
        }
    }

}
