/*
 * Loads and holds the details of one gift card order for a screen, and exposes cancelling the
 * order and fetching a saved BLIK token. loadData fetches the order footer, header, payment
 * summary and gift card list one after another on the IO dispatcher. It then publishes either the
 * combined GiftCardOrderData or, for a cancelled order viewed while logged out, only the header.
 * Server warnings and errors from each step go to the message stream, and cancelOrder reloads the
 * order on success. Every result is posted to LiveData, so observers get it on the main thread.
 */
package pl.com.ralmetra.centauros.giftcard.history.viewModel

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.giftcard.redesign.analytics.GiftCardHistoryOrder as GiftCardOrderDetailsEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.utils.FormatUtils
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel
import pl.com.ralmetra.centauros.basic.viewModels.SingleLiveEvent as Event
import pl.com.ralmetra.centauros.basic.webApi.dao.GiftCardDao
import pl.com.ralmetra.centauros.basic.webApi.dao.OrderDaoAsync
import pl.com.ralmetra.centauros.basic.webApi.dao.PaymentDaoAsync
import pl.com.ralmetra.centauros.giftcard.model.GiftCardOrderData
import pl.com.ralmetra.centauros.giftcard.model.GiftCardPaymentGroup
import pl.com.ralmetra.centauros.giftcard.model.GiftCardsHistory
import pl.com.ralmetra.centauros.order.model.OrderHistoryFooter
import pl.com.ralmetra.centauros.order.model.OrderHistoryHeader
import pl.com.ralmetra.centauros.order.model.OrderHistorySummary
import pl.com.ralmetra.centauros.payment.model.BlikToken
import pl.com.ralmetra.centauros.payment.model.CardHelperHolder

class GiftCardOrderDetailsViewModel @Inject constructor(
    private val paymentDaoAsync: PaymentDaoAsync,
    private val orderDaoAsync: OrderDaoAsync,
    private val giftCardDao: GiftCardDao,
    private val loginHelper: LoginHelper,
    private val analyticsHelper: AnalyticsHelper
) : BaseViewModel() {

    /**
     * Set through setCardHelper and handed out as the mutable instance by getCardHelper; this
     * class never reads it.
     */
    private val cardHelper: MutableLiveData<CardHelperHolder> = MutableLiveData()
    /**
     * Written only with postValue from loadData's IO coroutine; orderData is the read-only view
     * handed to observers.
     */
    private val orderDataMutable = MutableLiveData<GiftCardOrderData>()
    private val orderData: LiveData<GiftCardOrderData> = orderDataMutable
    /**
     * Gets a value only in loadData's cancelled-and-logged-out branch, in place of
     * orderDataMutable.
     */
    private val headerMutable = MutableLiveData<OrderHistoryHeader>()
    private val header: LiveData<OrderHistoryHeader> = headerMutable
    /**
     * Receives joined server warnings or errors, or the fixed retry text after an exception.
     */
    private val messageMutable = MutableLiveData<String>()
    private val message: LiveData<String> = messageMutable
    /**
     * Holds the first BLIK token, or null when none could be loaded.
     */
    private val blikTokenLiveData = MutableLiveData<BlikToken>()
    /**
     * One-shot event that re-sends the current order data each time publishOrderData is called.
     */
    private val orderEvent = Event<GiftCardOrderData>()
    var orderToken: String = ""

    /**
     * The BLIK code entered for paying this order; empty until the user enters one.
     */
    var blikCode: String = ""

    /**
     * Warnings win: if both flags are set, only the warnings are shown, and if neither is set
     * nothing is posted. It uses postValue so it can run from IO coroutines. When several steps
     * post in quick succession, observers may only see the last message.
     */
    private fun postWarningsOrErrors(warning: Boolean, error: Boolean, warnings: List<String>, errors: List<String>) {
        if (warning) messageMutable.postValue(FormatUtils.displyStringArray(warnings)) else if (error) messageMutable.postValue(FormatUtils.displyStringArray(errors))
    }

    /**
     * A null data list becomes an empty list; this response's warning and error flags are not
     * checked.
     */
    private suspend fun getGiftCards(orderId: Int, orderToken: String): List<GiftCardsHistory> {
        val giftCardsHistory = giftCardDao.getGiftCardsHistory(orderId, orderToken)
        return giftCardsHistory.data.orEmpty()
    }

    /**
     * Posts any warnings or errors, then returns the value whatever the flags say.
     */
    private suspend fun getHistoryFooter(orderId: Int, orderToken: String): OrderHistoryFooter {
        val orderHistoryFooter =
            orderDaoAsync.orderHistoryFooter(loginHelper.userId, orderId, orderToken)
        postWarningsOrErrors(
            orderHistoryFooter.isWarning,
            orderHistoryFooter.isError,
            orderHistoryFooter.warnings,
            orderHistoryFooter.errors
        )
        return orderHistoryFooter.value
    }

    private suspend fun getHistoryHeader(orderId: Int, orderToken: String): OrderHistoryHeader {
        val orderHistoryHeader =
            orderDaoAsync.orderHistoryHeader(loginHelper.userId, orderId, orderToken)
        postWarningsOrErrors(
            orderHistoryHeader.isWarning,
            orderHistoryHeader.isError,
            orderHistoryHeader.warnings,
            orderHistoryHeader.errors
        )
        return orderHistoryHeader.value
    }

    /**
     * Reads the order's payment endpoint; the result serves as the summary part of
     * GiftCardOrderData.
     */
    private suspend fun getHistorySummary(orderId: Int, orderToken: String): OrderHistorySummary {
        val orderHistoryPayment =
            orderDaoAsync.orderHistoryPayment(loginHelper.userId, orderId, orderToken)
        postWarningsOrErrors(
            orderHistoryPayment.isWarning,
            orderHistoryPayment.isError,
            orderHistoryPayment.warnings,
            orderHistoryPayment.errors
        )
        return orderHistoryPayment.value
    }

    fun trackEvent(orderId: Int) {
        analyticsHelper.logEvent(
            GiftCardOrderDetailsEvent(
                orderId = orderId
            )
        )
    }

    fun setCardHelper(cardHelperHolder: CardHelperHolder) {
        this.cardHelper.value = cardHelperHolder
    }

    /**
     * Assigning the same value again makes observers fire once more without a request. It uses
     * setValue, so it must be called on the main thread.
     */
    fun refreshOrderData() {
        orderDataMutable.value = orderDataMutable.value
    }

    fun publishOrderData() {
        // Posts null if loadData has not yet delivered order data.
        orderEvent.postValue(orderDataMutable.value)
    }

    fun getLoginHelper(): LoginHelper {
        return loginHelper
    }

    fun getPaymentDaoAsync(): PaymentDaoAsync {
        return paymentDaoAsync
    }

    /**
     * On success it reloads the whole order through loadData, which starts its own coroutine. On
     * failure it posts the server messages, and any exception posts the retry text instead.
     */
    fun cancelOrder(orderId: Int, orderToken: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val serverResponse = orderDaoAsync.cancelOrder(loginHelper.userId, orderId, orderToken)
                when {
                    serverResponse.isSuccess -> loadData(
                        orderId,
                        orderToken
                    )
                    else -> postWarningsOrErrors(
                        serverResponse.isWarning,
                        serverResponse.isError,
                        serverResponse.warnings,
                        serverResponse.errors
                    )
                }
            } catch (e: Exception) {
                messageMutable.postValue("Spróbuj ponownie później")
            }
        }
    }

    fun getBlikTokenLiveData(): MutableLiveData<BlikToken> {
        return blikTokenLiveData
    }

    fun loadData(orderId: Int, orderToken: String) {
        // The four requests run in sequence, so an exception in any of them drops the whole load.
        // The finally block clears the progress flag on both success and failure.
        viewModelScope.launch(Dispatchers.IO) {
            progressLiveData.postValue(true)
            try {
                val historyFooter = getHistoryFooter(orderId, orderToken)
                val historyHeader = getHistoryHeader(orderId, orderToken)
                val historySummary = getHistorySummary(orderId, orderToken)
                val giftCards = getGiftCards(orderId, orderToken)
                val giftCardOrderData =
                    GiftCardOrderData(historyFooter, historyHeader, historySummary, giftCards)
                // "Anulowane" is the status name of a cancelled order
                if (historyHeader.statusName == "Anulowane" && !loginHelper.isLoged)
                    // In this branch orderData keeps its previous value, so only header observers
                    // react.
                    headerMutable.postValue(historyHeader)
                else
                    orderDataMutable.postValue(giftCardOrderData)
            } catch (e: Exception) {
                messageMutable.postValue("Spróbuj ponownie później")
            } finally {
                progressLiveData.postValue(false)
            }

        }
    }

    fun getMessage(): LiveData<String> {
        return message
    }

    fun getOrderData(): LiveData<GiftCardOrderData> {
        return orderData
    }

    fun getHeader(): LiveData<OrderHistoryHeader> {
        return header
    }

    fun getOrderDaoAsync() = orderDaoAsync

    fun getOrderEvent(): Event<GiftCardOrderData> {
        return orderEvent
    }

    fun getCardHelper(): MutableLiveData<CardHelperHolder> {
        return cardHelper
    }

    fun loadBlikTokenAsync() {
        // Runs on viewModelScope's default dispatcher, not IO, and still uses postValue.
        viewModelScope.launch {
            try {
                // Asks for the BLIK one-click payment group, passing true as the second argument.
                val serverResponse = paymentDaoAsync.getPaymentMethods(
                    GiftCardPaymentGroup.BLIK_ONE_CLICK.paymentGroupId,
                    true
                )
                when {
                    // A successful response with an empty token list also yields null, the same as
                    // a failed response or an exception.
                    serverResponse.isSuccess -> blikTokenLiveData.postValue(serverResponse.value.blikTokens.firstOrNull())
                    else -> blikTokenLiveData.postValue(null)
                }
            } catch (e: Exception) {
                blikTokenLiveData.postValue(null)
            }
        }
    }

}
