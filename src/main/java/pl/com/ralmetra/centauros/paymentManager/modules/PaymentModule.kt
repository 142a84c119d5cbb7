/*
 * Starts a checkout payment by routing it to a gift card, P24 or PayU module, based on the order's
 * settings read from paymentHelper. All outcomes are reported through one MutableLiveData of
 * PaymentStatus that this class and the three modules share. initPayment chooses between the
 * gift-card multi-payment path and the online path. For online payments, the operator type picks
 * the provider, and for PayU the payment group picks the method. Any operator or group that is not
 * handled posts CancelPayment.
 */
package pl.com.ralmetra.centauros.paymentManager.modules

import androidx.lifecycle.MutableLiveData
import pl.com.ralmetra.centauros.basic.helpers.PaymentHelper
import pl.com.ralmetra.centauros.payU.model.AlternativeBlik
import pl.com.ralmetra.centauros.paymentManager.models.PaymentGroup
import pl.com.ralmetra.centauros.paymentManager.models.PaymentOperator
import pl.com.ralmetra.centauros.paymentManager.models.PaymentStatus

class PaymentModule(
    private val paymentHelper: PaymentHelper,
    private val p24Module: P24Module,
    private val payUModule: PayUModule,
    private val giftCardModule: GiftCardModule,
    private val _paymentStatus: MutableLiveData<PaymentStatus>
) {

    fun initPayment() {
        // The gift-card multi-payment flag is checked first, so it overrides any payment group or
        // operator.
        if (paymentHelper.isMultiPaymentByGiftCard) {
            giftCardModule.init()
        } else {
            initPaymentOnline()
        }
    }

    fun initPaymentOnline() {
        // PERSONAL posts SuccessPayment without contacting any operator.
        if (paymentHelper.orderPaymentGroup == PaymentGroup.PERSONAL) {
            _paymentStatus.postValue(PaymentStatus.SuccessPayment)
        } else {
            checkOperationPayment()
        }
    }

    /**
     * Uses the same operator dispatch as checkOperationPayment, but asks for the status instead of
     * starting a payment.
     */
    fun checkStatus() {
        when (paymentHelper.orderPaymentOperatorType) {
            PaymentOperator.P24 -> p24Module.checkP24Status()
            PaymentOperator.PAY_U -> payUModule.checkStatus()
            else -> _paymentStatus.postValue(PaymentStatus.CancelPayment())
        }
    }

    fun payBlikOncClick(key: String) {
        payUModule.payBlikOneClickWithAppKey(key)
    }

    fun payGooglePay(token: String) {
        payUModule.payGooglePayu(token)
    }

    private fun checkOperationPayment() {
        when (paymentHelper.orderPaymentOperatorType) {
            PaymentOperator.P24 -> p24Module.payP24()
            PaymentOperator.PAY_U -> payPayU()
            else -> _paymentStatus.postValue(PaymentStatus.CancelPayment())
        }
    }

    private fun payPayU() {
        when (paymentHelper.orderPaymentGroup) {
            PaymentGroup.BANK -> payUModule.payBank()
            PaymentGroup.BLIK -> payUModule.payBlik()
            PaymentGroup.BLIK_ONE_CLICK -> payUModule.payBlikOneClick()
            PaymentGroup.CARD -> payUModule.payPayUCard()
            // No PayU call is made here. StartGooglePay goes to the observer, and payGooglePay is
            // the method that passes a token to PayU.
            PaymentGroup.G_PAY -> _paymentStatus.postValue(PaymentStatus.StartGooglePay)
            else -> _paymentStatus.postValue(PaymentStatus.CancelPayment())
        }
    }

    /**
     * This reads through to payUModule on every access, so the list always matches the module's
     * current state.
     */
    val blikTokenList: List<AlternativeBlik>
        get() = payUModule.blikTokenList

}
