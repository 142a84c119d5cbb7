/*
 * Drives payment of an order through PayU and reports each outcome to the screen through LiveData.
 * Each pay method builds an IntiatePayUTransactionBody for one way of paying (bank, BLIK code,
 * BLIK one-click, BLIK with a bank app key, Google Pay token, card token), calls payUInitialize,
 * and maps the response to a PaymentResult plus an optional message through publishResponse.
 * checkStatus polls the order status every three seconds until it completes, is canceled or the
 * deadline passes. The pay methods are suspend functions, so the caller supplies the coroutine.
 * blikCode, alternatives and selectedBankAppKey carry state from one BLIK one-click call to the
 * next.
 */
package pl.com.ralmetra.centauros.giftcard.payment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.model.BaseServerResponse
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.OrderDaoAsync
import pl.com.ralmetra.centauros.payU.dao.PayUDaoAsync
import pl.com.ralmetra.centauros.payU.model.AlternativeBlik
import pl.com.ralmetra.centauros.payU.model.IntiatePayUTransactionBody
import pl.com.ralmetra.centauros.payU.model.PayUResponseFlatten
import pl.com.ralmetra.centauros.payU.model.StatusPayUType
import pl.com.ralmetra.centauros.payment.model.CardHelperHolder
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper
import pl.com.ralmetra.centauros.basic.utils.FormatUtils

class GiftCardPayUViewModel @Inject constructor(
    private val payUDaoAsync: PayUDaoAsync,
    private val preferencesHelper: PreferencesHelper,
    private val loginHelper: LoginHelper,
    private val orderDaoAsync: OrderDaoAsync
) : BaseViewModel() {

    /**
     * Every outcome goes through this one holder via postValue, so several posts made before the
     * main thread runs can merge, and an observer may then see only the last one.
     */
    private val paymentResultData: MutableLiveData<PaymentResult> = MutableLiveData()
    val paymentResult: LiveData<PaymentResult> = paymentResultData

    private val messageData: MutableLiveData<String> = MutableLiveData()
    val message: LiveData<String> = messageData

    private val priceData: MutableLiveData<Double> = MutableLiveData()
    val price: LiveData<Double> = priceData

    /**
     * toPaymentResult posts the response content here on every failed card or Google Pay attempt,
     * before any result is chosen.
     */
    val contentData: MutableLiveData<String> = MutableLiveData()

    /**
     * Fixed once, when the view model is built: 60 * 1000 = 60000 ms from then, not from the first
     * checkStatus. Polling that starts 20 s after construction therefore gives up after about 40
     * s.
     */
    private val deadline = System.currentTimeMillis() + 60 * 1000

    val progressState: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Set to null when a one-click payment comes back with alternatives, so the screen asks for a
     * fresh code.
     */
    var blikCode: String? = null

    /**
     * Filled only by payBlikOneClick when the response is a warning; the screen offers these
     * banks, and the choice comes back through selectBankAppKey.
     */
    var alternatives: List<AlternativeBlik> = ArrayList()
        private set

    /**
     * The app key of the BLIK bank chosen after a one-click payment asked for one; payRequested
     * then tells the screen to pay with it.
     */
    var selectedBankAppKey: String? = null
        private set

    val payRequested: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * The only way to set selectedBankAppKey from outside, because its setter is private.
     */
    fun selectBankAppKey(appKey: String?) {
        selectedBankAppKey = appKey
    }

    /**
     * Gives "CARD_CYPHERED" only when the holder exists and isCardCrypted is true. A null holder
     * or a false flag gives null, so the body carries no token type.
     */
    private fun cipherType(cardHelperHolder: CardHelperHolder?) =
        if (cardHelperHolder?.isCardCrypted == true) {
            "CARD_CYPHERED"
        } else {
            null
        }

    /**
     * Posts sumOrder only when the response reports success. A failed response or any exception
     * posts nothing, so observers of price keep the value they had.
     */
    suspend fun getPrice(orderId: Int, paymentMethod: String?) {
        try {
            val orderHistoryPayment =
                orderDaoAsync.orderHistoryPayment(
                    loginHelper.userId,
                    orderId,
                    paymentMethod
                )
            if (orderHistoryPayment.isSuccess()) {
                priceData.postValue(orderHistoryPayment.value!!.sumOrder)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Gives null for the two "continue" codes, so publishResponse posts no warning text for them,
     * because they lead to a CVV or 3DS step. Any other code, and a null status, give the prefix.
     */
    private fun paymentWarningMessage(value: PayUResponseFlatten): String? {
        return if (value.status?.statusCode == "WARNING_CONTINUE_CVV") {
            null
        } else if (value.status?.statusCode == "WARNING_CONTINUE_3DS") {
            null
        } else {
            "Payment warning Card:"
        }
    }

    /**
     * Maps the CVV and 3DS continue codes to results that carry the response content. Any other
     * code gives null, so publishResponse then posts only the error action.
     */
    private fun toPaymentResult(value: PayUResponseFlatten): PaymentResult? {
        contentData.postValue(value.content)
        return if (value.status?.statusCode == "WARNING_CONTINUE_CVV") {
            PaymentResult.CardCVV(value.content)
        } else if (value.status?.statusCode == "WARNING_CONTINUE_3DS") {
            PaymentResult.Card3DS(value.content)
        } else {
            null
        }
    }

    /**
     * Both message strings are built up front, but each is posted only when the response has that
     * flag and its prefix is not null. Of the two results, the warning action is posted after the
     * error action, so it wins. For example, a card response with WARNING_CONTINUE_3DS posts
     * ErrorPayment and then Card3DS, and an observer may see only Card3DS.
     */
    private fun publishResponse(
            prefixErrorMessage: String?,
            prefixWarningMessage: String?,
            response: BaseServerResponse<PayUResponseFlatten>,
            onErrorAction: PaymentResult?,
            onWarningAction: PaymentResult?
    ) {
        val warningMessage = "$prefixWarningMessage ${FormatUtils.displyStringArray(response.warnings)}"
        val errorMessage = "$prefixErrorMessage ${FormatUtils.displyStringArray(response.errors)}"
        if (response.isWarning() && prefixWarningMessage != null) {
            messageData.postValue(warningMessage)
        }
        if (response.isError() && prefixErrorMessage != null) {
            messageData.postValue(errorMessage)
        }
        // The actions are posted whether or not the response reports an error or a warning.
        if (onErrorAction != null) {
            paymentResultData.postValue(onErrorAction)
        }
        if (onWarningAction != null) {
            paymentResultData.postValue(onWarningAction)
        }
    }

    /**
     * Runs in viewModelScope, so polling stops when the view model is cleared.
     */
    fun checkStatus(
            orderId: Int,
            orderNo: Int
    ) {
        viewModelScope.launch { checkStatusAsync(orderId, orderNo) }
    }

    /**
     * Reads only the first order in the response. No order, or any exception, ends polling with
     * ErrorPayment. Each pending check waits 3 s and calls itself again, so within the 60 s window
     * there are about 20 nested calls at most.
     */
    private suspend fun checkStatusAsync(
            orderId: Int,
            orderNo: Int
    ) {
        try {
            val response = payUDaoAsync.payUStatus(orderId)
            val order = response.value?.orders?.firstOrNull()
            if (order == null) {
                paymentResultData.postValue(PaymentResult.ErrorPayment())
            } else {
                //Force finish after 60s
                if (System.currentTimeMillis() >= deadline
                        && StatusPayUType.getStatusPayUType(order.status) != StatusPayUType.COMPLETED) {
                    paymentResultData.postValue(PaymentResult.ErrorPayment())
                    return
                }
                // Statuses outside the four handled here post nothing and end polling.
                when (StatusPayUType.getStatusPayUType(order.status)) {
                    StatusPayUType.PENDING, StatusPayUType.WAITING_FOR_CONFIRMATION -> {
                        delay(3000)
                        checkStatusAsync(orderId, orderNo)
                    }
                    StatusPayUType.CANCELED -> paymentResultData.postValue(PaymentResult.ErrorPayment())
                    StatusPayUType.COMPLETED -> paymentResultData.postValue(PaymentResult.CompletedPayment)
                    else -> {}
                }
            }
        } catch (e: Exception) {
            paymentResultData.postValue(PaymentResult.ErrorPayment())
        }
    }

    /**
     * Sends "CARD_CYPHERED" with no value and posts the returned content in BankSuccessPayment.
     * When value is null, the !! throws and the catch posts ErrorPayment. A response with no
     * content posts ErrorPayment through both actions.
     */
    suspend fun payBank(orderNo: Int) {
        progressLiveData.postValue(true)
        try {
            val payment =
                payUDaoAsync.payUInitialize(
                    IntiatePayUTransactionBody(value = null, tokenType = "CARD_CYPHERED", deviceFingerprint = preferencesHelper.uuid),
                    orderNo,
                    true
                )
            if (payment.value!!.content != null) {
                paymentResultData.postValue(PaymentResult.BankSuccessPayment(payment.value!!.content))
            } else {
                publishResponse(
                    "Payment Error BANK:",
                    "Payment Warning BANK:",
                    payment,
                    PaymentResult.ErrorPayment(),
                    PaymentResult.ErrorPayment()
                )
            }
        } catch (e: Exception) {
            paymentResultData.postValue(PaymentResult.ErrorPayment())
        } finally {
            progressLiveData.postValue(false)
        }
    }

    /**
     * manyStages is passed as registerToken. Success needs both the response flag and
     * status.isSuccess.
     */
    suspend fun payBlik(orderNo: Int, value: String?, manyStages: Boolean) {
        progressLiveData.postValue(true)
        try {
            val transaction = payUDaoAsync
                .payUInitialize(
                    IntiatePayUTransactionBody(
                        tokenType = null,
                        value = value,
                        deviceFingerprint = preferencesHelper.uuid,
                        registerToken = manyStages
                    ),
                    orderNo,
                    true
                )
            if (transaction.isSuccess()) {
                if (transaction.value!!.status?.isSuccess == true
                        && transaction.value != null) {
                    paymentResultData.postValue(PaymentResult.BlikSuccessPayment)
                } else {
                    // ErrorPayment is posted before publishResponse, which is given no actions and
                    // so adds only the error message, and only when the response is an error.
                    paymentResultData.postValue(PaymentResult.ErrorPayment())
                    publishResponse(
                        "Payment error BLIK:",
                        null,
                        transaction,
                        null,
                        null
                    )
                }
            } else {
                // Here the error carries the response errors joined by FormatUtils.
                paymentResultData.postValue(
                    PaymentResult.ErrorPayment(FormatUtils.displyStringArray(transaction.errors))
                )
                publishResponse(
                    "Payment error BLIK:",
                    null,
                    transaction,
                    null,
                    null
                )
            }
        } catch (e: Exception) {
            paymentResultData.postValue(PaymentResult.ErrorPayment())
        } finally {
            progressLiveData.postValue(false)
        }
    }

    /**
     * Sends the value as a BLIK_TOKEN. Unlike payBlik, it has a warning branch that lets the user
     * pick another bank.
     */
    suspend fun payBlikOneClick(orderNo: Int, value: String?) {
        progressLiveData.postValue(true)
        try {
            val transaction = payUDaoAsync
                .payUInitialize(
                    IntiatePayUTransactionBody(
                        tokenType = "BLIK_TOKEN",
                        value = value,
                        deviceFingerprint = preferencesHelper.uuid
                    ),
                    orderNo,
                    true
                )
            if (transaction.isSuccess()) {
                if (transaction.value!!.status?.isSuccess == true
                        && transaction.value != null) {
                    paymentResultData.postValue(PaymentResult.BlikSuccessPayment)
                } else {
                    paymentResultData.postValue(PaymentResult.ErrorPayment())
                    publishResponse(
                        "Payment error BLIK ONE CLICK:",
                        null,
                        transaction,
                        null,
                        null
                    )
                }
            } else if (transaction.isWarning()) {
                // A warning status stores the offered banks and posts ErrorBlikOneClickPayment,
                // which starts the bank choice that continues in payBlikOneClickWithAppKey. If
                // alternatives is null, the !! throws and the catch posts ErrorPayment.
                if (transaction.value!!.status?.isWarning == true
                        && transaction.value != null) {
                    alternatives = transaction.value?.alternatives!!
                    blikCode = null
                    paymentResultData.postValue(PaymentResult.ErrorBlikOneClickPayment())
                } else {
                    paymentResultData.postValue(PaymentResult.ErrorPayment())
                    publishResponse(
                        "Payment error BLIK ONE CLICK:",
                        null,
                        transaction,
                        null,
                        null
                    )
                }
            } else {
                paymentResultData.postValue(
                    PaymentResult.ErrorPayment(FormatUtils.displyStringArray(transaction.errors))
                )
                publishResponse(
                    "Payment error BLIK ONE CLICK:",
                    null,
                    transaction,
                    null,
                    null
                )
            }
        } catch (e: Exception) {
            paymentResultData.postValue(PaymentResult.ErrorPayment())
        } finally {
            progressLiveData.postValue(false)
        }
    }

    /**
     * Sends the token with the chosen appKey and no token type. It has no warning branch, so a
     * warning response falls to the else and posts ErrorPayment with the joined errors.
     */
    suspend fun payBlikOneClickWithAppKey(orderNo: Int, token: String?, appKey: String?) {
        progressLiveData.postValue(true)
        try {
            val transaction = payUDaoAsync
                .payUInitialize(
                    IntiatePayUTransactionBody(
                        tokenType = null,
                        value = token,
                        deviceFingerprint = preferencesHelper.uuid,
                        appKey = appKey
                    ),
                    orderNo,
                    true
                )
            if (transaction.isSuccess()) {
                if (transaction.value!!.status?.isSuccess == true
                        && transaction.value != null) {
                    paymentResultData.postValue(PaymentResult.BlikSuccessPayment)
                } else {
                    paymentResultData.postValue(PaymentResult.ErrorPayment())
                    publishResponse(
                        "Payment error BLIK ONE CLICK:",
                        null,
                        transaction,
                        null,
                        null
                    )
                }
            } else {
                paymentResultData.postValue(
                    PaymentResult.ErrorPayment(FormatUtils.displyStringArray(transaction.errors))
                )
                publishResponse(
                    "Payment error BLIK ONE CLICK:",
                    null,
                    transaction,
                    null,
                    null
                )
            }
        } catch (e: Exception) {
            paymentResultData.postValue(PaymentResult.ErrorPayment())
        } finally {
            progressLiveData.postValue(false)
        }
    }

    /**
     * Unlike the other pay methods, this one does not toggle progressLiveData.
     */
    suspend fun payGooglePayu(orderNo: Int, value: String?) {
        try {
            val transaction = payUDaoAsync
                .payUInitialize(
                    IntiatePayUTransactionBody(
                        tokenType = null,
                        value = value,
                        deviceFingerprint = preferencesHelper.uuid
                    ),
                    orderNo,
                    true
                )
            if (transaction.isSuccess()
                    && transaction.value?.status?.isSuccess == true) {
                paymentResultData.postValue(PaymentResult.CardSuccessPayment)
            } else {
                // paymentWarningMessage and toPaymentResult run before publishResponse, so
                // contentData is already posted. When value is null, the !! throws and the catch
                // posts a plain ErrorPayment with no message.
                publishResponse(
                    "Payment error Card:",
                    paymentWarningMessage(transaction.value!!),
                    transaction,
                    PaymentResult.ErrorPayment(),
                    toPaymentResult(transaction.value!!)
                )
            }
        } catch (e: Exception) {
            paymentResultData.postValue(PaymentResult.ErrorPayment())
        }
    }

    suspend fun payPayUCard(orderNo: Int, value: CardHelperHolder?) {
        progressLiveData.postValue(true)
        try {
            val token = value?.cardTokenValue
            // A null holder or a null token makes no network call and posts ErrorPayment with a
            // fixed message for the user.
            if (token == null) {
                paymentResultData.postValue(
                    PaymentResult.ErrorPayment(
                        "Wystąpił nieoczekiwany błąd prosimy spróbować ponownie"
                    )
                )
            } else {
                val transaction = payUDaoAsync
                    .payUInitialize(
                        IntiatePayUTransactionBody(
                            tokenType = cipherType(value),
                            value = token,
                            deviceFingerprint = preferencesHelper.uuid
                        ),
                        orderNo,
                        true
                    )
                // Same outcome handling as payGooglePayu: success only when both flags agree,
                // otherwise CVV/3DS results override ErrorPayment.
                if (transaction.isSuccess() && transaction.value?.status?.isSuccess == true) {
                    paymentResultData.postValue(PaymentResult.CardSuccessPayment)
                } else {
                    publishResponse(
                        "Payment error Card:",
                        paymentWarningMessage(transaction.value!!),
                        transaction,
                        PaymentResult.ErrorPayment(),
                        toPaymentResult(transaction.value!!)
                    )
                }
            }
        } catch (e: Exception) {
            paymentResultData.postValue(PaymentResult.ErrorPayment())
        } finally {
            progressLiveData.postValue(false)
        }
    }

    /**
     * The error variants carry an optional message; BankSuccessPayment, CardCVV and Card3DS carry
     * the response content; the objects carry no data.
     */
    sealed class PaymentResult {
        data class ErrorPayment(val message: String? = null) : PaymentResult()
        data class ErrorBlikOneClickPayment(val message: String? = null) : PaymentResult()
        object BlikSuccessPayment : PaymentResult()
        object CardSuccessPayment : PaymentResult()
        object CompletedPayment : PaymentResult()
        data class BankSuccessPayment(val content: String?) : PaymentResult()
        data class CardCVV(val content: String?) : PaymentResult()
        data class Card3DS(val content: String?) : PaymentResult()
    }
}
