/*
 * Runs PayU payment attempts for the current order and reports each outcome by posting
 * PaymentStatus values into the LiveData the caller passes in. Each pay method launches a
 * GlobalScope coroutine. It builds an IntiatePayUTransactionBody from PaymentHelper data plus the
 * device fingerprint from PreferencesHelper, calls payUInitialize with the order id, and maps the
 * response to a status such as BlikPayment, CheckStatus, Card3DS, CardCVV, BankSuccessPayment or
 * CancelPayment. checkStatus polls the order status every three seconds until it gets a final
 * answer or the module's three-minute deadline passes. Exceptions are logged and turned into
 * CancelPayment.
 */
package pl.com.ralmetra.centauros.paymentManager.modules

import androidx.lifecycle.MutableLiveData

import java.util.ArrayList

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import pl.com.ralmetra.centauros.basic.helpers.PaymentHelper
import pl.com.ralmetra.centauros.basic.utils.FormatUtils
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper
import pl.com.ralmetra.centauros.payU.dao.PayUDaoAsync
import pl.com.ralmetra.centauros.payU.model.AlternativeBlik
import pl.com.ralmetra.centauros.payU.model.IntiatePayUTransactionBody
import pl.com.ralmetra.centauros.payU.model.StatusPayUType
import pl.com.ralmetra.centauros.payment.model.CardHelperHolder
import pl.com.ralmetra.centauros.paymentManager.models.PaymentStatus

import timber.log.Timber

class PayUModule(
    private val payUDaoAsync: PayUDaoAsync,
    private val preferencesHelper: PreferencesHelper,
    private val paymentHelper: PaymentHelper,
    private val _paymentStatus: MutableLiveData<PaymentStatus>
) {

    /**
     * The deadline is fixed when the instance is constructed, not when polling starts: 3 * 60 *
     * 1000 = 180000 ms after construction. Any poll finishing after that posts CancelPayment.
     */
    private val maxTime = System.currentTimeMillis() + 3 * 60 * 1000
    /**
     * Starts empty and is replaced only by payBlikOneClick, when both the response and its status
     * report a warning.
     */
    var blikTokenList: List<AlternativeBlik> = ArrayList()

    /**
     * Returns at once. The result reaches observers only through the posted LiveData value.
     */
    fun checkStatus() {
        GlobalScope.launch {
            checkStatusAsync()
        }
    }

    /**
     * Each PENDING or WAITING_FOR_CONFIRMATION answer waits 3000 ms and then calls this method
     * again. Within the 180000 ms window that allows at most about 180000 / 3000 = 60 rounds,
     * fewer once request time is counted.
     */
    private suspend fun checkStatusAsync() {
        try {
            val response = payUDaoAsync.payUStatus(paymentHelper.orderId)
            val status =
                response.value?.orders?.firstOrNull() ?: run {
                    _paymentStatus.postValue(PaymentStatus.CancelPayment())
                    return
                }
            // The deadline is checked after the status has been fetched and before it is examined,
            // so any status read past the deadline leads to CancelPayment.
            if (System.currentTimeMillis() >= maxTime) {
                _paymentStatus.postValue(PaymentStatus.CancelPayment())
                return
            }

            // Only COMPLETED gives success. CANCELED and every other mapped type end in
            // CancelPayment.
            when (StatusPayUType.getStatusPayUType(status.status)) {
                StatusPayUType.COMPLETED -> _paymentStatus.postValue(PaymentStatus.SuccessPayment)
                StatusPayUType.PENDING, StatusPayUType.WAITING_FOR_CONFIRMATION -> {
                    delay(3000)
                    checkStatusAsync()
                }
                StatusPayUType.CANCELED -> _paymentStatus.postValue(PaymentStatus.CancelPayment())
                else -> _paymentStatus.postValue(PaymentStatus.CancelPayment())
            }
        } catch (e: Exception) {
            // Each nested round has its own try block, so a failed request in any round posts
            // CancelPayment and ends the chain; the outer rounds then just return.
            Timber.w(e)
            _paymentStatus.postValue(PaymentStatus.CancelPayment())
        }
    }

    /**
     * No token value is sent, only the CARD_CYPHERED type. The response's isSuccess flag is not
     * checked: any non-null content is passed on in BankSuccessPayment, and null content cancels.
     */
    fun payBank() {
        GlobalScope.launch {
            try {
                val model = IntiatePayUTransactionBody(
                    null,
                    tokenType = "CARD_CYPHERED",
                    deviceFingerprint = preferencesHelper.uuid
                )
                val response = payUDaoAsync.payUInitialize(model, paymentHelper.orderId)

                val value = response.value

                value.content?.let {
                    _paymentStatus.postValue(PaymentStatus.BankSuccessPayment(it))
                } ?: run { _paymentStatus.postValue(PaymentStatus.CancelPayment()) }

            } catch (e: Exception) {
                Timber.w(e)
                _paymentStatus.postValue(PaymentStatus.CancelPayment())
            }

        }
    }

    /**
     * The typed BLIK code is sent as the token, together with the helper's flag for registering a
     * BLIK token. Success needs both the response and its status to report success. Otherwise the
     * response errors are joined by FormatUtils and carried in CancelPayment.
     */
    fun payBlik() {
        GlobalScope.launch {
            try {
                val model = IntiatePayUTransactionBody(
                    paymentHelper.blikCode,
                    null,
                    deviceFingerprint = preferencesHelper.uuid,
                    registerToken = paymentHelper.isRegisterTokenBlik
                )
                val response = payUDaoAsync.payUInitialize(model, paymentHelper.orderId)
                if (response.isSuccess) {
                    if (response.value.status?.isSuccess == true && response.value != null) {
                        _paymentStatus.postValue(PaymentStatus.BlikPayment)
                    } else {
                        val errors = FormatUtils.displyStringArray(response.errors)
                        _paymentStatus.postValue(PaymentStatus.CancelPayment(errors))
                    }
                } else {
                    val errors = FormatUtils.displyStringArray(response.errors)
                    _paymentStatus.postValue(PaymentStatus.CancelPayment(errors))
                }
            } catch (e: Exception) {
                Timber.w(e)
                _paymentStatus.postValue(PaymentStatus.CancelPayment())
            }
        }
    }

    /**
     * Pays with the stored BLIK token value under the BLIK_TOKEN type. A warning at both the
     * response and status level is not treated as a failure.
     */
    fun payBlikOneClick() {
        GlobalScope.launch {
            try {
                val model = IntiatePayUTransactionBody(
                    paymentHelper.blikToken?.value,
                    tokenType = "BLIK_TOKEN",
                    deviceFingerprint = preferencesHelper.uuid
                )
                val response = payUDaoAsync.payUInitialize(model, paymentHelper.orderId)
                if (response.isSuccess && response.value?.status?.isSuccess == true) {
                    _paymentStatus.postValue(PaymentStatus.BlikPayment)
                } else if (response.isWarning && response.value?.status?.isWarning == true) {
                    // The alternatives returned with the warning replace blikTokenList before
                    // ErrorBlikOneClick is posted, so observers can read them once they react to
                    // that status.
                    blikTokenList = response.value.alternatives as List<AlternativeBlik>
                    _paymentStatus.postValue(PaymentStatus.ErrorBlikOneClick)
                } else {
                    val errors = FormatUtils.displyStringArray(response.errors)
                    _paymentStatus.postValue(PaymentStatus.CancelPayment(errors))
                }
            } catch (e: Exception) {
                Timber.w(e)
                _paymentStatus.postValue(PaymentStatus.CancelPayment())
            }
        }

    }

    /**
     * Sends the helper's orderToken as the token and adds the given appKey. The result is handled
     * the same way as in payBlik.
     */
    fun payBlikOneClickWithAppKey(appKey: String) {
        GlobalScope.launch {
            try {
                val model = IntiatePayUTransactionBody(
                    paymentHelper.orderToken,
                    null,
                    deviceFingerprint = preferencesHelper.uuid,
                    appKey = appKey
                )
                val response = payUDaoAsync.payUInitialize(model, paymentHelper.orderId)
                if (response.isSuccess) {
                    if (response.value.status?.isSuccess == true && response.value != null) {
                        _paymentStatus.postValue(PaymentStatus.BlikPayment)
                    } else {
                        val errors = FormatUtils.displyStringArray(response.errors)
                        _paymentStatus.postValue(PaymentStatus.CancelPayment(errors))
                    }
                } else {
                    val errors = FormatUtils.displyStringArray(response.errors)
                    _paymentStatus.postValue(PaymentStatus.CancelPayment(errors))
                }
            } catch (e: Exception) {
                Timber.w(e)
                _paymentStatus.postValue(PaymentStatus.CancelPayment())
            }
        }

    }


    /**
     * The caller's Google Pay token is sent as the token value. On full success this posts
     * CheckStatus rather than a final success.
     */
    fun payGooglePayu(googlePayToken: String?) {
        GlobalScope.launch {
            try {
                val model = IntiatePayUTransactionBody(
                    googlePayToken,
                    null,
                    deviceFingerprint = preferencesHelper.uuid
                )
                val response = payUDaoAsync.payUInitialize(model, paymentHelper.orderId)
                if (response.isSuccess && response.value?.status?.isSuccess == true) {
                    _paymentStatus.postValue(PaymentStatus.CheckStatus)
                } else if (response.isWarning) {
                    // The warning's status code picks the follow-up step, passing along the
                    // response content or an empty string. A null code becomes "" and, like any
                    // other unlisted code, posts no status.
                    when (response.value.status?.statusCode ?: "") {
                        "WARNING_CONTINUE_3DS" -> {
                            _paymentStatus.postValue(
                                PaymentStatus.Card3DS(
                                    response.value?.content ?: ""
                                )
                            )
                        }
                        "WARNING_CONTINUE_CVV" -> {
                            _paymentStatus.postValue(
                                PaymentStatus.CardCVV(
                                    content = response.value?.content ?: ""
                                )
                            )
                        }
                        else -> {
                        }
                    }
                } else {
                    _paymentStatus.postValue(PaymentStatus.CancelPayment())
                }
            } catch (e: Exception) {
                Timber.w(e)
                _paymentStatus.postValue(PaymentStatus.CancelPayment())
            }
        }
    }

    /**
     * The card holder is checked on the calling thread before launching. If it is null,
     * CancelPayment is posted and no request is made.
     */
    fun payPayUCard() {
        paymentHelper.cardHelperHolder ?: run {
            _paymentStatus.postValue(PaymentStatus.CancelPayment())
            return
        }
        GlobalScope.launch {
            try {
                // The token type depends on whether the card is encrypted, as decided by
                // getCardCyphered. The response is then handled the same way as in payGooglePayu.
                val model = IntiatePayUTransactionBody(
                    paymentHelper.cardHelperHolder?.cardTokenValue,
                    tokenType = getCardCyphered(paymentHelper.cardHelperHolder),
                    deviceFingerprint = preferencesHelper.uuid
                )
                val response = payUDaoAsync.payUInitialize(model, paymentHelper.orderId)
                if (response.isSuccess && response.value?.status?.isSuccess == true) {
                    _paymentStatus.postValue(PaymentStatus.CheckStatus)
                } else if (response.isWarning) {
                    when (response.value.status?.statusCode ?: "") {
                        "WARNING_CONTINUE_3DS" -> {
                            _paymentStatus.postValue(
                                PaymentStatus.Card3DS(
                                    response.value?.content ?: ""
                                )
                            )
                        }
                        "WARNING_CONTINUE_CVV" -> {
                            _paymentStatus.postValue(
                                PaymentStatus.CardCVV(
                                    content = response.value?.content ?: ""
                                )
                            )
                        }
                        else -> {
                        }
                    }
                } else {
                    _paymentStatus.postValue(PaymentStatus.CancelPayment())
                }
            } catch (e: Exception) {
                Timber.w(e)
                _paymentStatus.postValue(PaymentStatus.CancelPayment())
            }
        }
    }

    /**
     * Returns CARD_CYPHERED only when isCardCrypted is true. A null holder, or a false or null
     * flag, gives null.
     */
    private fun getCardCyphered(cardHelperHolder: CardHelperHolder?): String? =
        if (cardHelperHolder?.isCardCrypted == true) "CARD_CYPHERED" else null


}
