package pl.com.ralmetra.centauros.checkout.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.analytics.ShipmentType
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.viewModels.SingleLiveEvent
import pl.com.ralmetra.centauros.checkout.deliveries.dhlPoints.model.DhlPoint
import pl.com.ralmetra.centauros.checkout.deliveries.inpost.model.InpostPoint
import pl.com.ralmetra.centauros.checkout.deliveries.orlen.model.OrlenPoint
import pl.com.ralmetra.centauros.checkout.forms.model.FieldToFill
import pl.com.ralmetra.centauros.checkout.forms.model.FormField
import pl.com.ralmetra.centauros.checkout.forms.model.SavedForm
import pl.com.ralmetra.centauros.checkout.model.DeliveryDetails
import pl.com.ralmetra.centauros.checkout.model.DeliveryItem
import pl.com.ralmetra.centauros.checkout.model.OrderOnline
import pl.com.ralmetra.centauros.checkout.model.PaymentAddress
import pl.com.ralmetra.centauros.checkout.model.ShopInformation
import pl.com.ralmetra.centauros.checkout.modules.CheckoutModule
import pl.com.ralmetra.centauros.checkout.modules.DeliveryModule
import pl.com.ralmetra.centauros.checkout.modules.PaymentModule
import pl.com.ralmetra.centauros.checkoutV6.model.ResponseCustomerBasketAvailability
import pl.com.ralmetra.centauros.delivery.enums.DeliveryType
import pl.com.ralmetra.centauros.payment.model.Bank
import pl.com.ralmetra.centauros.payment.model.PaymentTile
import pl.com.ralmetra.centauros.paymentManager.models.PaymentType

class CheckoutViewModel : RalmetraViewModel() {

    private lateinit var checkoutModule: CheckoutModule

    lateinit var paymentModule: PaymentModule

    private val loginHelper = LoginHelper()

    private var customerBasketAvailability: ResponseCustomerBasketAvailability? = null

    private val _saveDeliveryAddress = MutableLiveData<List<SavedForm>>()
    private val saveDeliveryAddress: LiveData<List<SavedForm>> = _saveDeliveryAddress

    private val openMap = SingleLiveEvent<DeliveryItem>()
    private val openView = SingleLiveEvent<Int>()

    private val orderToSave = OrderOnline()

    private var currentSelectedPaymentTyp: PaymentTile? = null
    private var currentSelectedBank: Bank? = null
    fun getCurrentSelectedPaymentTyp() = currentSelectedPaymentTyp

    private var currentSelectedDeliveryTyp: DeliveryItem? = null


    internal lateinit var deliveryModule: DeliveryModule

    fun refreshData() {
        updateStateCell()
    }

    fun refreshPayment() {
        addItems(getPayment())
    }

    private fun getOffsetNumberStep(): Int {
        // A courier delivery, or click and collect with delivery dates, adds one step (1),
        // otherwise 0.
        return if (isCourierDelivery() || isCalendarClickAndCollectActive()) 1 else 0;
    }

    private fun isCourierDelivery(): Boolean {
        return orderToSave.delivery != null && orderToSave.delivery?.id == DeliveryType.Courier.id
    }

    private fun isCalendarClickAndCollectActive(): Boolean {
        return orderToSave.delivery != null &&
                orderToSave.delivery?.id == DeliveryType.InShop.id &&
                customerBasketAvailability?.deliveryDates?.isNotEmpty() ?: false
    }

    fun saveOrEditAddressDelivery(newFormFields: List<FormField>) {
        // When the last posted view id is 6 the current address is edited; any other id, or none
        // posted yet, adds a new address.
        openView.value?.takeIf { it == 6 }?.also {
            saveEditAddressDelivery(newFormFields)
        } ?: kotlin.run {
            addAddressDelivery(newFormFields)
        }
    }

    private fun saveEditAddressDelivery(newForm: List<FormField>) {
        if (loginHelper.isLoged()) {
            viewModelScope.launch {
                deliveryModule.saveEditAddressDelivery(
                        orderToSave.deliveryDetails.deliveryAddress?.id,
                        newForm
                )?.also {
                    // Null when the returned list has no selected entry.
                    orderToSave.deliveryDetails.deliveryAddress = it.firstOrNull { it.isSelected }
                    _saveDeliveryAddress.postValue(it)
                }
            }
        } else {
            saveDeliveryAddress(newForm)
        }
    }

    fun addAddressDelivery(newForm: List<FormField>) {
        if (loginHelper.isLoged()) {
            viewModelScope.launch {
                deliveryModule.addAddressDelivery(newForm)?.also {
                    orderToSave.deliveryDetails.deliveryAddress = it.firstOrNull { it.isSelected }
                    _saveDeliveryAddress.postValue(it)
                }
            }
        } else {
            saveDeliveryAddress(newForm)
        }
        // Sent whether or not the user is logged in, before the server call has finished.
        sendEventCheckoutAddAddress()
    }

    // Without a login the address is kept locally as the only, selected entry
    private fun saveDeliveryAddress(newForm: List<FormField>) {
        // The fixed id 1 replaces any earlier local address rather than adding a second one.
        val newEntity = SavedForm(
                id = 1,
                isDefault = true,
                isEditable = true,
                formFields = newForm,
                isSelected = true
        )

        val newList = ArrayList<SavedForm>()
        newList.add(newEntity)
        orderToSave.deliveryDetails.deliveryAddress = newEntity
        _saveDeliveryAddress.postValue(newList)
    }

    fun selectDelivery(item: DeliveryItem) {
        // Clear the previous delivery and its details first so a point, shop or address from
        // another type is not kept. For map types the delivery stays null until a point is picked.
        orderToSave.delivery = null
        orderToSave.deliveryDetails = DeliveryDetails()
        currentSelectedDeliveryTyp = item
        sendEventCheckoutSelectShipment(item)
        when (item.id) {
            // These types set the delivery only after a point or shop is chosen on the map.
            DeliveryType.InShop.id, DeliveryType.Inpost.id, DeliveryType.Orlen.id, DeliveryType.DhlPoints.id -> {
                openMap.postValue(item)
            }
            DeliveryType.Courier.id -> {
                selectedCourier()
            }
            else -> {
                loadAvailabilityProducts()
            }
        }
    }

    fun selectedClickAndCollect(shop: ShopInformation) {
        // Any earlier payment choice is dropped, so the customer has to pick one again after
        // choosing a shop.
        paymentModule.clearPayment()
        orderToSave.delivery = currentSelectedDeliveryTyp
        orderToSave.payment = null
        orderToSave.paymentDetails.paymentOnline = null
        orderToSave.deliveryDetails.shopInformation = shop

        // Reloads only when a delivery type was picked earlier through selectDelivery.
        orderToSave.delivery?.also {
            reloadForm()
        }
    }

    fun selectedInpost(point: InpostPoint) {
        orderToSave.delivery = currentSelectedDeliveryTyp
        orderToSave.deliveryDetails.inpostPoint = point
        sendEventCheckoutSelectLocker(point.name, ShipmentType.INPOST)
        orderToSave.delivery?.also {
            reloadForm()
        }
    }

    fun selectedDhl(point: DhlPoint) {
        orderToSave.delivery = currentSelectedDeliveryTyp
        orderToSave.deliveryDetails.dhlPoint = point
        sendEventCheckoutSelectLocker(point.id.toString(), ShipmentType.DHL)
        orderToSave.delivery?.also {
            reloadForm()
        }
    }

    fun selectedOrlen(point: OrlenPoint) {
        orderToSave.delivery = currentSelectedDeliveryTyp
        orderToSave.deliveryDetails.orlenPoint = point
        sendEventCheckoutSelectLocker(point.id.toString(), ShipmentType.Orlen)
        orderToSave.delivery?.also {
            reloadForm()
        }
    }

    private fun selectedCourier() {
        // Reads the last posted address list. A postValue not yet delivered is not seen here.
        val deliveryAddress = saveDeliveryAddress.value?.firstOrNull { it.isSelected }
        orderToSave.delivery = currentSelectedDeliveryTyp
        orderToSave.deliveryDetails.deliveryAddress = deliveryAddress
        orderToSave.delivery?.also {
            reloadForm()
        }
    }

    fun selectPaymentType(payment: PaymentTile) {
        currentSelectedPaymentTyp = payment
        sendEventCheckoutSelectPayment(payment)
        // Bank based types open a bank list first and are applied once a bank is chosen. Other
        // types are applied at once.
        when (payment.typeId) {
            PaymentType.BANK_P24.id,
            PaymentType.BANK_PAYU.id -> { openView.postValue(10) }
            else -> { selectedPayment(payment) }
        }

    }

    fun selectedPaymentOnline(bank: Bank) {
        viewModelScope.launch {
            val bankSelect = paymentModule.randomOperator(bank)
            orderToSave.paymentDetails.paymentOnline = bankSelect

            // This changes the type of the stored tile itself. It falls back to 1 when the
            // operator has no selected pay method or the lookup returns null.
            currentSelectedPaymentTyp?.also { it.typeId = bankSelect?.payMethods?.firstOrNull { it.selected }?.paymentTypeId ?: 1 }
            sendEventCheckoutOnlinePaymentDetails(bank.displaysName ?: "", bank.id)

            currentSelectedPaymentTyp?.also {
                selectedPayment(it)
            }
        }
    }

    fun selectedPaymentPayPo(address: List<FieldToFill>) {
        // Does nothing when no bank is stored.
        this.currentSelectedBank?.also { bank ->
            orderToSave.paymentDetails.paymentOnline = bank

            currentSelectedPaymentTyp?.also { it.typeId = bank.payMethods.firstOrNull()?.paymentTypeId ?: 1}
            sendEventCheckoutOnlinePaymentDetails(bank.displaysName ?: "", bank.id)
            orderToSave.paymentDetails.paymentAddress = PaymentAddress(address)
            currentSelectedPaymentTyp?.also {
                selectedPayment(it)
            }
        }
    }

    fun selectedPayment(payment: PaymentTile) {
        orderToSave.payment = payment
        // The state cells are rebuilt only after the agreements are refreshed for the new payment.
        checkoutModule.refreshAgreements(orderToSave) { updateStateCell() }
    }
}
