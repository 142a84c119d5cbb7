/*
 * Loads one order's history details on the IO dispatcher and publishes them through data, while
 * progressLiveData is raised and lowered around each network call. The screen first sets orderId,
 * orderType, orderToken and analyticsName, and the no-argument actions then reuse those fields.
 * Confirming or cancelling posts the server's message to showMessage and then reloads the order.
 * The remaining helpers turn parts of the loaded response into display models: plain-text address,
 * recipient, invoice and payment blocks, each paired with a string resource title.
 */
package pl.com.ralmetra.centauros.orderHistory.details.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.analytics.ScreenType
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.OrderDaoAsync
import pl.com.ralmetra.centauros.basic.webApi.dao.OrderHistoryDao
import pl.com.ralmetra.centauros.basic.webApi.dao.TakeAndGoDao
import pl.com.ralmetra.centauros.orderHistory.details.model.DeliveryAddress
import pl.com.ralmetra.centauros.orderHistory.details.model.InvoiceDetails
import pl.com.ralmetra.centauros.orderHistory.details.model.MessageInfo
import pl.com.ralmetra.centauros.orderHistory.details.model.OrderHistoryModels
import pl.com.ralmetra.centauros.orderHistory.details.model.OrderHistoryResponse
import pl.com.ralmetra.centauros.orderHistory.details.model.OrderHistoryType
import pl.com.ralmetra.centauros.orderHistory.details.model.OrderVersionApp
import pl.com.ralmetra.centauros.orderHistory.details.model.ParcelAddress
import pl.com.ralmetra.centauros.orderHistory.details.model.PaymentAddress
import pl.com.ralmetra.centauros.orderHistory.details.model.ShippingAddress
import pl.com.ralmetra.centauros.orderHistory.details.model.UserDetails
import pl.com.ralmetra.centauros.paymentManager.models.PaymentType
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager
import timber.log.Timber
import javax.inject.Inject

/**
 * Each dependency is injected, and network work is started in viewModelScope, so it is cancelled
 * when this view model is cleared.
 */
class OrderHistoryViewModel @Inject constructor(val loginHelper: LoginHelper,
                                                private val orderHistoryDao: OrderHistoryDao,
                                                private val orderDaoAsync: OrderDaoAsync,
                                                private val takeAndGoDao: TakeAndGoDao,
                                                val availabilityHelper: ProvidersAvailabilityHelper,
                                                val productAddingActionManager: ProductAddingActionManager,
                                                val analyticsHelper: AnalyticsHelper) : RalmetraViewModel() {

    /**
     * A value of 0 makes loadData post null instead of making a request.
     */
    var orderId: Long = 0L
    /**
     * Can be filled in from the first loaded response when it starts null or empty, and is then
     * reused by confirmOrder and cancelOrder.
     */
    var orderToken: String? = null
    var orderType = OrderHistoryType.NONE
    var analyticsName = ""

    /**
     * Holds the last successful body and keeps it when a later request fails, because failures are
     * only logged. Null means nothing has been loaded or orderId was 0.
     */
    private val _data = MutableLiveData<OrderHistoryResponse?>()
    val data: LiveData<OrderHistoryResponse?> = _data

    private val _showMessage = MutableLiveData<MessageInfo>()
    val showMessage: LiveData<MessageInfo> = _showMessage

    /**
     * Refreshes with the stored fields, but only after a response has already been published;
     * before the first load this call does nothing.
     */
    fun loadData() {
        if (data.value == null) {
            return
        }

        loadData(orderId, orderType, orderToken)
    }

    /**
     * The order type chooses the endpoint: every type except OFFLINE uses the regular details
     * call. A response with a null body leaves data unchanged. Exceptions are logged, and the
     * progress flag is cleared in finally on every path.
     */
    fun loadData(orderId: Long, orderType: OrderHistoryType, token: String?) {
        if (orderId == 0L) {
            _data.postValue(null)
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            progressLiveData.postValue(true)

            try {
                val response = if (orderType != OrderHistoryType.OFFLINE) {
                    orderHistoryDao.getOrderHistoryDetails(orderId, token)
                } else {
                    orderHistoryDao.getOrderHistoryOfflineDetails(orderId, token)
                }

                response.body()?.let {
                    // Only fills the token when none was given, so a token the caller supplied is
                    // never replaced by the server's value.
                    if (orderToken.isNullOrEmpty()) {
                        orderToken = it.orderDetails?.orderToken
                    }
                    _data.postValue(it)
                }

            } catch (exception: Exception) {
                Timber.w(exception)
            } finally {
                progressLiveData.postValue(false)
            }
        }
    }

    /**
     * Posts the joined success lines when the response reports success, and the joined error lines
     * otherwise. A missing list gives an empty message. It then starts a fresh load with the same
     * id, type and token, so the screen shows the updated order state.
     */
    fun confirmOrCancelOrder(orderId: Long, orderType: OrderHistoryType, orderToken: String?, orderConfirm: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            progressLiveData.postValue(true)
            try {
                val response = orderDaoAsync.confirmOrCancel(orderId, orderToken!!, orderConfirm.toString(), OrderVersionApp())
                val message = if (response.isSuccess) {
                    response.successes?.joinToString("\n") ?: ""
                } else {
                    response.errors?.joinToString("\n") ?: ""
                }

                _showMessage.postValue(MessageInfo(message, true))

                loadData(orderId, orderType, orderToken)

            } catch (exception: Exception) {
                Timber.w(exception)
            } finally {
                progressLiveData.postValue(false)
            }
        }
    }

    fun confirmOrder() {
        // The orderConfirm code is sent to the server as a string, so this sends "1".
        confirmOrCancelOrder(orderId, orderType, orderToken, 1)
    }

    /**
     * Sends code "2". The analytics check below runs straight away, while the cancel request is
     * still in flight, so it reads the response that was loaded before the cancel.
     */
    fun cancelOrder() {
        confirmOrCancelOrder(orderId, orderType, orderToken, 2)

        val responseData = data.value ?: return

        // Only the most recent successful payment counts. For example, with payments [PERSONAL
        // failed, card succeeded], findLast picks the card payment, so this is false. With no
        // successful payment, findLast gives null, which never equals the PERSONAL id.
        val isPaidByPersonal = responseData.paymentSummary.payments.findLast { it.isSuccessPayment }?.paymentTypeId == PaymentType.PERSONAL.id
        responseData.orderDetails?.let {
            // A refund event is logged only when the order can no longer be paid and the last
            // successful payment was not PERSONAL.
            if (!it.canUserPayOrder && !isPaidByPersonal) {
                analyticsHelper.logEvent(AnalyticsEvents.Refund(loginHelper.userId, orderId.toString(), responseData.paymentSummary.totalPrice, responseData.productsSummary.products))
            }
        }
    }

    /**
     * Takes the URL from the request object of the invoice call instead of reading a response. Any
     * exception is logged and returns an empty string, so callers should treat "" as failure.
     */
    suspend fun fetchInvoiceUrl(orderId: Int): String {
        return withContext(Dispatchers.IO) {
            return@withContext try {
                takeAndGoDao.fetchInvoice(orderId).request().url.toString()
            } catch (exception: Exception) {
                Timber.w(exception)
                ""
            }
        }
    }

    /**
     * Priority is store, then shipping address, then parcel point; the first non-null one wins. It
     * returns null when none of the three is present.
     */
    fun getDeliveryModel(delivery: DeliveryAddress): OrderHistoryModels? {
        delivery.storeAddress?.let {
            return OrderHistoryModels.DeliveryShopModel(it, orderType)
        }

        delivery.shippingAddress?.let {
            return getCourierInfo(it)
        }

        delivery.parcelAddress?.let {
            return getParcelInfo(it)
        }

        return null
    }

    /**
     * Street, zip code and city are always appended, even when empty. For example, street "Long",
     * number "5", local "2", zip "00-001", city "Town" gives "Long 5/2\n00-001 Town".
     */
    private fun getCourierInfo(address: ShippingAddress): OrderHistoryModels.InformationModel {
        val textBuilder = StringBuilder()

        textBuilder.append(address.street)
        if (address.streetNumber.isNotEmpty()) {
            textBuilder.append(" " + address.streetNumber)
        }

        address.localNumber?.let {
            if (it.isNotEmpty()) {
                textBuilder.append("/" + address.localNumber)
            }
        }

        textBuilder.append("\n" + address.zipCode + " " + address.city)

        return OrderHistoryModels.InformationModel(R.string.order_summary_delivery_address, textBuilder.toString())
    }

    /**
     * Each part is appended only when non-empty. Because the separators are fixed, a missing
     * street with a present number still starts the line with a space.
     */
    private fun getParcelInfo(address: ParcelAddress): OrderHistoryModels.InformationModel {
        val textBuilder = StringBuilder()

        if (address.pointName.isNotEmpty()) {
            textBuilder.append(address.pointName + "\n")
        }
        if (address.street.isNotEmpty()) {
            textBuilder.append(address.street)
        }
        address.streetNumber?.let {
            if (it.isNotEmpty()) {
                textBuilder.append(" " + address.streetNumber)
            }
        }
        address.localNumber?.let {
            if (it.isNotEmpty()) {
                textBuilder.append("/" + address.localNumber)
            }
        }
        if (address.postCode.isNotEmpty()) {
            textBuilder.append("\n" + address.postCode)
        }
        if (address.city.isNotEmpty()) {
            textBuilder.append(" " + address.city)
        }
        if (address.locationDescription.isNotEmpty()) {
            textBuilder.append("\n" + address.locationDescription)
        }

        return OrderHistoryModels.InformationModel(R.string.order_details_history_reception_venue, textBuilder.toString())
    }

    /**
     * A separator is added only when text already precedes it, so the output never starts with a
     * space or newline. The names share a line, and email and phone each take their own line.
     */
    fun getUserInfo(user: UserDetails): OrderHistoryModels.InformationModel {
        val textBuilder = StringBuilder()

        user.firstName?.apply {
            if (isNotEmpty()) {
                textBuilder.append(user.firstName)
            }
        }
        user.lastName?.apply {
            if (isNotEmpty()) {
                if (textBuilder.isNotEmpty()) {
                    textBuilder.append(" ")
                }
                textBuilder.append(user.lastName)
            }
        }
        user.email?.apply {
            if (isNotEmpty()) {
                if (textBuilder.isNotEmpty()) {
                    textBuilder.append("\n")
                }
                textBuilder.append(user.email)
            }
        }
        if (user.phoneNumber.isNotEmpty()) {
            if (textBuilder.isNotEmpty()) {
                textBuilder.append("\n")
            }
            textBuilder.append(user.phoneNumber)
        }

        return OrderHistoryModels.InformationModel(R.string.order_details_history_recipient_details, textBuilder.toString())
    }

    fun getInvoiceInfo(invoice: InvoiceDetails): OrderHistoryModels.InformationModel {
        val textBuilder = StringBuilder()

        // A null NIP shows a person's first and last name; any non-null NIP shows the company name
        // instead. An empty NIP picks the company branch but prints no NIP line below.
        if (invoice.nip == null) {
            invoice.firstName?.apply {
                if (isNotEmpty()) {
                    textBuilder.append(invoice.firstName)
                }
            }
            invoice.lastName?.apply {
                if (isNotEmpty()) {
                    if (textBuilder.isNotEmpty()) {
                        textBuilder.append(" ")
                    }
                    textBuilder.append(invoice.lastName)
                }
            }
        } else {
            invoice.name?.apply {
                if (isNotEmpty()) {
                    textBuilder.append(invoice.name.toString())
                }
            }
        }

        // Starts the address on a new line only if a name was written. The zip code then begins
        // its own line, with the city after it.
        invoice.invoiceAddressDetails?.also {
            if (textBuilder.isNotEmpty()) {
                textBuilder.append("\n")
            }
            it.street?.apply {
                if (isNotEmpty()) {
                    textBuilder.append(it.street)
                }
            }
            it.streetNumber?.apply {
                if (isNotEmpty()) {
                    textBuilder.append(" " + it.streetNumber)
                }
            }
            it.localNumber?.apply {
                if (isNotEmpty()) {
                    textBuilder.append("/" + this)
                }
            }
            it.zipCode?.apply {
                if (isNotEmpty()) {
                    textBuilder.append("\n" + it.zipCode)
                }
            }
            it.city?.apply {
                if (isNotEmpty()) {
                    textBuilder.append(" " + it.city)
                }
            }
        }

        // Tax number is appended last on its own line, with a "NIP " prefix.
        invoice.nip?.apply {
            if (isNotEmpty()) {
                if (textBuilder.isNotEmpty()) {
                    textBuilder.append("\n")
                }
                textBuilder.append("NIP $this")
            }
        }

        return OrderHistoryModels.InformationModel(R.string.order_details_history_vat, textBuilder.toString())
    }

    /**
     * The street gets a fixed "ul. " prefix. Unlike the courier format, the zip code and city are
     * each skipped when empty.
     */
    fun getPaymentAddressInfo(paymentAddress: PaymentAddress): OrderHistoryModels.InformationModel {
        val textBuilder = StringBuilder()
        if (paymentAddress.street.isNotEmpty()) {
            textBuilder.append("ul. " + paymentAddress.street)
        }

        paymentAddress.streetNumber?.let {
            if (it.isNotEmpty()) {
                textBuilder.append(" " + paymentAddress.streetNumber)
            }
        }

        paymentAddress.localNumber?.let {
            if (it.isNotEmpty()) {
                textBuilder.append("/" + it)
            }
        }

        if (paymentAddress.zipCode.isNotEmpty()) {
            textBuilder.append("\n" + paymentAddress.zipCode)
        }

        if (paymentAddress.city.isNotEmpty()) {
            textBuilder.append(" " + paymentAddress.city)
        }

        return OrderHistoryModels.InformationModel(R.string.data_payment, textBuilder.toString())
    }

    /**
     * Sends the ids of every product in the loaded order, or an empty list before anything has
     * loaded. Nothing happens while webApiViewProvider is null.
     */
    fun buyAgain() {
        val productIds = data.value?.productsSummary?.products?.map { it.id } ?: emptyList()

        webApiViewProvider?.let {
            productAddingActionManager.addProductList(it, productIds, ScreenType.HISTORY, analyticsName)
        }
    }

    /**
     * The parcel tracking URL is preferred. The shipping URL is used when the parcel address or
     * its URL is null.
     */
    fun getTrackingShipmentUrl(): String? {
        return data.value?.deliveryAddress?.parcelAddress?.trackingShipmentUrl ?: data.value?.deliveryAddress?.shippingAddress?.trackingShipmentUrl
    }
}
