/*
 * Loads the checkout screen's data and submits the order. Failures from the banner, availability,
 * agreement and text lookups are reported through the listener's loadError, and the method then
 * returns null or leaves state unchanged. getAgreement caches fetched agreements in the agreements
 * field, and checkData later reads that field for guest users, so agreements must be fetched
 * before validation can find unchecked ones. saveOrder sends the order and, for logged-in users,
 * may push the returned token to the basket before reporting success or messages.
 */
package pl.com.ralmetra.centauros.checkout.modules

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.banners.BannerUseCase
import pl.com.ralmetra.centauros.banners.enums.BannerInfoPlace
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.utils.FormatUtils
import pl.com.ralmetra.centauros.basic.webApi.dao.BasketDao
import pl.com.ralmetra.centauros.basic.webApi.dao.OrderDaoAsync
import pl.com.ralmetra.centauros.checkout.interfaces.CheckDataListener
import pl.com.ralmetra.centauros.checkout.interfaces.CheckoutActionListener
import pl.com.ralmetra.centauros.checkout.model.OrderDetails
import pl.com.ralmetra.centauros.checkout.model.OrderOnline
import pl.com.ralmetra.centauros.checkout.useCase.CustomerBasketAvailabilityUseCase
import pl.com.ralmetra.centauros.checkoutV6.model.CustomerBasketAvailability
import pl.com.ralmetra.centauros.checkoutV6.model.OrderAgreement
import pl.com.ralmetra.centauros.checkoutV6.model.ResponseCustomerBasketAvailability
import pl.com.ralmetra.centauros.checkoutV6.model.TextByDateType
import pl.com.ralmetra.centauros.checkoutV6.model.UpdateOrderTokenBody
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.BannerDashboardElement
import timber.log.Timber

class CheckoutModule(
    private val loginHelper: LoginHelper,
    private val listener: CheckoutActionListener,
    private val bannerUseCase: BannerUseCase,
    private val customerBasketAvailabilityUseCase: CustomerBasketAvailabilityUseCase,
    private val orderDaoAsync: OrderDaoAsync,
    private val basketDao: BasketDao
) {

    suspend fun loadBannerInformation(): BannerDashboardElement? =
        try {
            // An empty banner list yields null without reporting an error; only a thrown exception
            // reaches loadError.
            bannerUseCase.getBannersListForViewView(BannerInfoPlace.BASKET)
                .takeIf { it.isNotEmpty() }?.let { BannerDashboardElement(it) }
        } catch (e: Exception) {
            listener.loadError("loadBannerInformation")
            Timber.w(e)
            null
        }


    suspend fun loadAvailabilityProducts(
        shopNumber: Int,
        list: List<CustomerBasketAvailability>
    ): ResponseCustomerBasketAvailability? =
        try {
            // A thrown exception and a null result both fall into the run block below, so each
            // case reports loadError exactly once.
            customerBasketAvailabilityUseCase.getBasketAvailability(shopNumber, list)
        } catch (e: Exception) {
            Timber.w(e)
            null
        } ?: run {
            listener.loadError("loadAvailabilityProducts")
            null
        }

    /**
     * Replaced only when getAgreement succeeds, so a failed fetch leaves the previous list in
     * place for checkData.
     */
    var agreements: List<OrderAgreement> = listOf()

    suspend fun getAgreement(selectedPaymentId: Int?, selectedDeliveryId: Int?): List<OrderAgreement>? =
        try {
            // The login state chooses the endpoint, and null payment or delivery ids are sent as
            // 0. A response that is not isSuccess becomes null and reports loadError; a successful
            // one is also cached into agreements.
            with(orderDaoAsync) {
                if (loginHelper.isLoged) {
                    getOrderAgreementLogged(
                        paymentType = selectedPaymentId ?: 0,
                        deliveryType = selectedDeliveryId ?: 0
                    )
                } else {
                    getOrderAgreement(
                        paymentType = selectedPaymentId ?: 0,
                        deliveryType = selectedDeliveryId ?: 0
                    )
                }
            }.takeIf { it.isSuccess }?.value?.also { agreements = it }
        } catch (e: Exception) {
            Timber.w(e)
            null
        } ?: run {
            listener.loadError("getAgreement")
            null
        }

    fun refreshAgreements(orderToSave: OrderOnline,  onSuccess: () -> Unit) {
        // Launched in GlobalScope on the main dispatcher, so it runs apart from the caller's own
        // scope. onSuccess runs for any non-null result, including an empty list.
        GlobalScope.launch(Dispatchers.Main) {
            getAgreement(orderToSave.payment?.typeId, orderToSave.delivery?.id)?.run {
                onSuccess()
            }
        }
    }

    var agreementsText = ""

    suspend fun getAgreementRalmetra() {
        val text = try {
            // A null at either value level counts as failure, and agreementsText keeps its earlier
            // content.
            orderDaoAsync.getTextsByDate(TextByDateType.DeliveryAndPayment.type).value?.value
        } catch (e: Exception) {
            Timber.w(e)
            null
        }
        if (text != null) {
            agreementsText = text
        } else {
            listener.loadError("getAgreementRalmetra")
        }
    }

    suspend fun saveOrder(body : OrderDetails, order: OrderOnline) {
        try {
            val response = orderDaoAsync.saveWithStep2(orderToken = body.orderToken, orderDetails = body)

            if ((response.isSuccess)) {
                // For logged-in users, a returned token that passes the checks below is sent to
                // the basket. backToBasket fires only if that update succeeds, while
                // successSaveOrder is called either way.
                if (loginHelper.isLoged) {
                    val token = response.value?.token
                    if (token != null) {
                        if (token != "00000000-0000-0000-0000-000000000000") {
                            if (basketDao.updateToken(UpdateOrderTokenBody(token)).isSuccessful) {
                                listener.backToBasket()
                            }
                        }
                    }
                }
                listener.successSaveOrder(response.value.orderId, orderDetails = body, orderOnline = order)
            } else if (response.isError || response.isWarning) {
                // The same token update is made on error or warning, but its result is ignored and
                // backToBasket is never called here.
                if (loginHelper.isLoged) {
                    val token = response.value?.token
                    if (token != null) {
                        if (token != "00000000-0000-0000-0000-000000000000") {
                            basketDao.updateToken(UpdateOrderTokenBody(token))
                        }
                    }
                }
                // When both flags are set, errors win over warnings.
                listener.loadError(
                    if (!response.isError) FormatUtils.displyStringArray(response.warnings) else FormatUtils.displyStringArray(response.errors), 1)
            } else
                listener.loadError(FormatUtils.displyStringArray(response.errors), 1)
        } catch (e: Exception) {
            Timber.w(e)
            // Any exception ends here, including one from updateToken or a listener callback.
            listener.loadError("saveOrder", 1)
        }
    }

    fun checkData(checkData: CheckDataListener) {
        // Logged-in users pass without their agreements being inspected.
        if (loginHelper.isLoged) {
            checkData.onSuccess()
        } else {
            // Every agreement is marked before the early return below. For [checked, unchecked,
            // unchecked], both unchecked ones get showError, onError fires once, and onSuccess is
            // skipped.
            agreements.forEach { it.showError = it.checked.not() }
            if (agreements.isNotEmpty())
                agreements.forEach { agreement ->
                    if (agreement.checked.not()) {
                        checkData.onError()
                        return
                    }
                }
            checkData.onSuccess()
        }
    }

}
