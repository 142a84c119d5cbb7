/*
 * Loads and validates the payment options for a gift card purchase. loadPaymentList fetches the
 * payment groups and drops unsupported ones. For the BLIK one-click, bank and card groups it then
 * fills state in this order: the one-click token, the bank list with the PayPo form, and the card
 * list, which is published through LiveData. Card edits copy the current LiveData list, change it
 * and post a new list. checkData checks the user's PaymentDetails against the chosen group and
 * answers through a CheckDataListener; the bank check depends on the bank list loaded earlier.
 */
package pl.com.ralmetra.centauros.giftcard.redesign.module

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper
import pl.com.ralmetra.centauros.basic.webApi.dao.PaymentsDaoV5
import pl.com.ralmetra.centauros.checkout.forms.model.FormField
import pl.com.ralmetra.centauros.checkout.interfaces.CheckDataListener
import pl.com.ralmetra.centauros.checkoutV6.usecase.PaymentUseCase
import pl.com.ralmetra.centauros.giftcard.model.GiftCardBank
import pl.com.ralmetra.centauros.giftcard.model.GiftCardPayment
import pl.com.ralmetra.centauros.giftcard.redesign.listener.GiftCardActionListener
import pl.com.ralmetra.centauros.orderHistory.payment.ekp.model.PaymentDetails
import pl.com.ralmetra.centauros.payment.model.BankId
import pl.com.ralmetra.centauros.payment.model.BlikToken
import pl.com.ralmetra.centauros.payment.model.CardToken
import pl.com.ralmetra.centauros.paymentManager.models.PaymentGroup
import timber.log.Timber

class PaymentModule(
    private val listener: GiftCardActionListener,
    private val paymentsDaoV5: PaymentsDaoV5,
    private val loginHelper: LoginHelper,
    private val availabilityHelper: ProvidersAvailabilityHelper,
    private val paymentUseCase: PaymentUseCase,
) {
    /**
     * Stays empty until loadBanks finds PayPo among the banks and loadPayPoForm returns a non-null
     * form.
     */
    var payPoForm = listOf<FormField>()

    private val _paymentCardList = MutableLiveData<List<CardToken>>()
    /**
     * Reads in the add, select and delete methods go through this property, so pointing it at
     * another LiveData would split those reads from the posts to _paymentCardList.
     */
    var paymentCardList: LiveData<List<CardToken>> = _paymentCardList

    private var paymentOnlineList = listOf<GiftCardBank>()

    val bankList: List<GiftCardBank>
        get() = paymentOnlineList

    var paymentList: List<GiftCardPayment> = emptyList()
    /**
     * Read by the final filter in loadPaymentList; if the token load throws, the value from an
     * earlier call remains.
     */
    var selectedBankBlikOneClick: BlikToken? = null

    /**
     * The loads below run one after another in the caller's coroutine. Null data or any exception
     * reports "loadPaymentType" and leaves paymentList as it was.
     */
    suspend fun loadPaymentList() {
        try {
            val response = paymentsDaoV5.getPaymentGroupsAndBanksAsync()
            val data = response.data
            if (data == null) listener.loadError("loadPaymentType")
            else {
                // Apple Pay is always removed. Google Pay is removed only when the provider is
                // HMS.
                var list = (data as List<GiftCardPayment>).filter {
                    it.id != PaymentGroup.APPLE_PAY.id && !(availabilityHelper.getProvider() == ProvidersAvailabilityHelper.Provider.HMS && it.id == PaymentGroup.G_PAY.id)
                }
                // This must run before the filter below, which reads selectedBankBlikOneClick.
                list.firstOrNull { it.id == PaymentGroup.BLIK_ONE_CLICK.id }?.let {
                    loadBlikOneClickTokens(it)
                }
                list.firstOrNull { it.id == PaymentGroup.BANK.id }?.let {
                    loadBanks(it.payObjects)
                }
                list.firstOrNull { it.id == PaymentGroup.CARD.id }?.let {
                    loadCards(it)
                }
                // For example, a logged-in user whose token load returned null does not get the
                // one-click group.
                if (!loginHelper.isLoged || selectedBankBlikOneClick == null)
                    list = list.filter { it.id != PaymentGroup.BLIK_ONE_CLICK.id }
                paymentList = list
            }
        } catch (e: Exception) {
            Timber.w(e)
            listener.loadError("loadPaymentType")
        }
    }

    /**
     * Entries with id 0 are dropped. A failure here reports "loadBanks" but does not stop
     * loadPaymentList.
     */
    private suspend fun loadBanks(list: List<GiftCardBank>) {
        try {
            paymentOnlineList = list.filter {
                it.id != 0
            }
            if (paymentOnlineList.firstOrNull { it.id == BankId.PayPo.id } != null) {
                // A null result keeps the previous payPoForm.
                paymentUseCase.loadPayPoForm()?.let {
                    payPoForm = it
                }
            }
        } catch (e: Exception) {
            Timber.w(e)
            listener.loadError("loadBanks")
        }
    }

    /**
     * Failures are only logged, so no load error reaches the listener for one-click.
     */
    private suspend fun loadBlikOneClickTokens(payment: GiftCardPayment) {
        try {
            selectedBankBlikOneClick = paymentUseCase.loadBlikOneClickToken(payment.id)
        } catch (e: Exception) {
            Timber.w(e)
        }
    }


    /**
     * Server cards are marked crypted; addPaymentCard and deletePaymentCard branch on that flag.
     * postValue lets this run off the main thread, but observers see the list only after it is
     * dispatched.
     */
    suspend fun loadCards(payment: GiftCardPayment) {
        try {
            val response = paymentUseCase.loadPaymentsCards(payment.id)
            response?.forEach {
                it.crypted = true
            }
            _paymentCardList.postValue(response ?: emptyList())
        } catch (e: Exception) {
            Timber.w(e)
            listener.loadError("loadCards")
        }
    }

    fun addPaymentCard(cardToken: CardToken) {
        // value reflects an earlier postValue only once that post has been dispatched to the main
        // thread.
        val items = (paymentCardList.value ?: emptyList()).toMutableList()
        // Crypted cards are ignored here; they enter the list only through loadCards.
        if (!cardToken.crypted) {
            // Only one not yet saved card is kept; a new one replaces it
            items.firstOrNull { !it.crypted }?.let {
                items.remove(it)
            }
            items.add(cardToken)

            _paymentCardList.postValue(items)
        }
    }

    /**
     * Matching is by value, and only the first match is selected. The flags are changed in place
     * on the CardToken objects, which the current list also holds.
     */
    fun selectedPaymentCard(cardToken: CardToken) {
        val items = (paymentCardList.value ?: emptyList()).toMutableList()
        items.forEach {
            it.selected = false
        }
        items.firstOrNull { it.value == cardToken.value }?.let {
            it.selected = true
        }
        _paymentCardList.postValue(items)
    }

    fun deletePaymentCard(cardToken: CardToken) {
        // A saved card of a logged-in user is removed locally only after the server delete reports
        // isSuccess true. A null value is sent as an empty string.
        if (cardToken.crypted && loginHelper.isLoged) {
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    if (paymentUseCase.deleteCard(cardToken.value ?: "")?.isSuccess == true) {
                        val items = (paymentCardList.value ?: emptyList()).toMutableList()
                        items.removeAll { it.value == cardToken.value }
                        _paymentCardList.postValue(items)
                    }
                } catch (e: Exception) {
                    Timber.w(e)
                }
            }
        } else {
            // Unsaved cards, or any card of a logged-out user, are removed from the local list
            // only.
            val items = (paymentCardList.value ?: emptyList()).toMutableList()
            items.removeAll { it.value == cardToken.value }
            _paymentCardList.postValue(items)
        }
    }


    fun checkData(
        payment: GiftCardPayment?,
        paymentDetails: PaymentDetails,
        checkDataListener: CheckDataListener
    ) {
        // Only this case passes the explicit code 1; every other failure uses onError's defaults.
        if (payment == null) {
            checkDataListener.onError(null, 1)
            return
        }
        when (PaymentGroup.getPaymentType(payment.id)) {
            PaymentGroup.BANK -> {
                paymentDetails.paymentOnline?.let { bank ->
                    if (bank.id == BankId.PayPo.id) checkPayPoForm(paymentDetails, checkDataListener)
                    else checkBankIsExist(payment, paymentDetails, checkDataListener)
                } ?: checkDataListener.onError()
            }
            PaymentGroup.BLIK -> {
                // The code must be exactly 6 characters; for example, "12345" fails.
                paymentDetails.blikCode?.let { blik ->
                    if (blik.length == 6) checkDataListener.onSuccess()
                    else checkDataListener.onError()
                } ?: checkDataListener.onError()
            }
            PaymentGroup.BLIK_ONE_CLICK -> {
                // If addNewBlikOneClick is true, a 6-character code is required; if it is false,
                // the stored token suffices; if it is null, the check fails.
                paymentDetails.addNewBlikOneClick?.let {
                    if (it && (paymentDetails.blikCode == null || paymentDetails.blikCode?.length != 6)) checkDataListener.onError()
                    else checkDataListener.onSuccess()
                } ?: checkDataListener.onError()
            }
            PaymentGroup.CARD -> {
                paymentDetails.cardToken?.let {
                    checkDataListener.onSuccess()
                } ?: checkDataListener.onError()
            }
            // Google Pay needs no details here.
            PaymentGroup.G_PAY -> checkDataListener.onSuccess()
            else -> checkDataListener.onError()
        }
    }

    private fun checkPayPoForm(
        paymentDetails: PaymentDetails,
        checkDataListener: CheckDataListener
    ) {
        // PayPo only needs a paymentAddress; payPoForm is not checked.
        if (paymentDetails.paymentAddress != null) {
            checkDataListener.onSuccess()
        } else checkDataListener.onError()
    }

    private fun checkBankIsExist(
        payment: GiftCardPayment?,
        paymentDetails: PaymentDetails,
        checkDataListener: CheckDataListener
    ) {
        if (payment == null) {
            checkDataListener.onError()
            return
        }
        try {
            // The bank must appear in the list loaded by loadBanks. If banks were never loaded,
            // the list is empty and every bank fails.
            paymentDetails.paymentOnline.let { bank ->
                val paymentOnline = paymentOnlineList.filter {
                    it.id != 0
                }.firstOrNull {
                    bank != null && it.id == bank.id
                }
                if (paymentOnline != null) {
                    checkDataListener.onSuccess()
                } else checkDataListener.onError()
            }
        } catch (ex: Exception) {
            Timber.w(ex)
            checkDataListener.onError()
        }
    }
}
