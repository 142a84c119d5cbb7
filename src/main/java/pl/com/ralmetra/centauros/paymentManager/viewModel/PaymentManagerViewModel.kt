/*
 * Builds the payment modules over one MutableLiveData and exposes it as read-only LiveData. P24,
 * PayU and gift card outcomes, plus the BLIK one-click key, all arrive in the same paymentStatus
 * stream. paymentModule is the entry point for starting payments and checking their status.
 */
package pl.com.ralmetra.centauros.paymentManager.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.helpers.PaymentHelper
import pl.com.ralmetra.centauros.basic.modules.client.UrlManager
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.P24Dao
import pl.com.ralmetra.centauros.basic.webApi.dao.PaymentsDaoV5
import pl.com.ralmetra.centauros.payU.dao.PayUDaoAsync
import pl.com.ralmetra.centauros.paymentManager.models.PaymentGroup
import pl.com.ralmetra.centauros.paymentManager.models.PaymentStatus
import pl.com.ralmetra.centauros.paymentManager.modules.GiftCardModule
import pl.com.ralmetra.centauros.paymentManager.modules.P24Module
import pl.com.ralmetra.centauros.paymentManager.modules.PayUModule
import pl.com.ralmetra.centauros.paymentManager.modules.PaymentModule

class PaymentManagerViewModel @Inject constructor(
    val urlManager: UrlManager,
    private val p24Dao: P24Dao,
    private val loginHelper: LoginHelper,
    private val payUDaoAsync: PayUDaoAsync,
    private val preferencesHelper: PreferencesHelper,
    private val paymentHelper: PaymentHelper,
    private val paymentsDaoV5: PaymentsDaoV5
) : RalmetraViewModel() {

    private val _paymentStatus: MutableLiveData<PaymentStatus> = MutableLiveData()
    val paymentStatus: LiveData<PaymentStatus> = _paymentStatus

    /**
     * The three modules and paymentModule share paymentHelper and _paymentStatus. Kotlin runs
     * property initializers in declaration order, so paymentModule must stay after the modules it
     * receives; moved earlier, it would be given null.
     */
    private val p24Module =
        P24Module(loginHelper, p24Dao, paymentHelper, _paymentStatus)
    private val payUModule = PayUModule(payUDaoAsync, preferencesHelper, paymentHelper, _paymentStatus)
    private val giftCardModule = GiftCardModule(paymentHelper, paymentsDaoV5, _paymentStatus)

    val paymentModule = PaymentModule(paymentHelper, p24Module, payUModule, giftCardModule, _paymentStatus)

    /**
     * This posts the key as a status instead of starting payment, so the observer decides when to
     * call payBlikOncClick. postValue delivers on the main thread, and quick successive posts can
     * collapse to the latest value.
     */
    fun setBlikOneClickKey(key: String){
        _paymentStatus.postValue(PaymentStatus.BlikOneClickPayment(key))
    }

    /**
     * This is true only for BLIK; BLIK_ONE_CLICK returns false.
     */
    fun isBlik(): Boolean = paymentHelper.orderPaymentGroup == PaymentGroup.BLIK
}
