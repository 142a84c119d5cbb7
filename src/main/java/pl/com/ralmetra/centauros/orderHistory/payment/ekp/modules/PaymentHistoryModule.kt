/*
 * Loads the payment groups offered for paying an order from history, trims them to what this
 * device and user can use, and validates the payment the user picks. loadPaymentList is the entry
 * point: it fetches the groups, filters them, then runs the one-click, bank and card loaders in
 * turn, which fill selectedBankBlikOneClick, paymentOnlineList with payPoForm, and the card
 * LiveData. The add, select and delete methods edit a copy of that card list and post it back.
 * checkData reads paymentOnlineList, so bank choices can pass only after loadPaymentList has
 * filled it. Failures go to the listener with a tag naming the step that failed.
 */
package pl.com.ralmetra.centauros.orderHistory.payment.ekp.modules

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
import pl.com.ralmetra.centauros.orderHistory.payment.basic.interfaces.HistoryPaymentActionListener
import pl.com.ralmetra.centauros.orderHistory.payment.ekp.model.PaymentDetails
import pl.com.ralmetra.centauros.payment.model.BankId
import pl.com.ralmetra.centauros.payment.model.BlikToken
import pl.com.ralmetra.centauros.payment.model.CardToken
import pl.com.ralmetra.centauros.paymentManager.models.PaymentGroup
import timber.log.Timber

class PaymentHistoryModule(private val listener: HistoryPaymentActionListener,
                           private val paymentsDaoV5: PaymentsDaoV5,
                           private val loginHelper: LoginHelper,
                           private val availabilityHelper: ProvidersAvailabilityHelper,
                           private val paymentUseCase: PaymentUseCase) {

    /**
     * Set by loadBlikOneClickTokens; if it is still null when loading ends, the BLIK one-click
     * group is left out of paymentList.
     */
    var selectedBankBlikOneClick: BlikToken? = null
    /**
     * Holds the BANK group's entries without id 0; bankList exposes it and checkBankIsExist checks
     * choices against it.
     */
    private var paymentOnlineList: List<GiftCardBank> = listOf()
    var paymentList: List<GiftCardPayment> = listOf()
    var payPoForm: List<FormField> = listOf()

    /**
     * Every write goes through postValue, so reading paymentCardList.value straight after an edit
     * can still return the list from before a post that is still pending.
     */
    private val _paymentCardList: MutableLiveData<List<CardToken>> = MutableLiveData()
    var paymentCardList: LiveData<List<CardToken>> = _paymentCardList

    suspend fun loadPaymentList() {
        try {
            val paymentWebResp = paymentsDaoV5.getPaymentGroupsAndBanksAsync()
            paymentWebResp.data?.let { payments ->
                var _paymentList = payments.toMutableList()

                // Apple Pay is always dropped, and Google Pay only when the provider helper
                // reports HMS; with any other provider the second filter keeps every group.
                val _payments = _paymentList.filter { it.id != PaymentGroup.APPLE_PAY.id}
                        .filter {if(availabilityHelper.getProvider() == ProvidersAvailabilityHelper.Provider.HMS){
                            it.id != PaymentGroup.G_PAY.id
                        }else{
                            true
                        }}
                _paymentList = _payments.toMutableList()

                // The loaders are awaited one after another, so the one-click token is already
                // known when the visibility check below runs.
                val paymentBlikOneClick = _paymentList.firstOrNull { it.id == PaymentGroup.BLIK_ONE_CLICK.id }
                paymentBlikOneClick?.let {
                    loadBlikOneClickTokens(it)
                }

                val bank = _paymentList.firstOrNull { it.id == PaymentGroup.BANK.id }
                bank?.let {
                    loadBanks(it.payObjects)
                }

                val card = _paymentList.firstOrNull { it.id == PaymentGroup.CARD.id }
                card?.let {
                    loadCards(it)
                }

                // For example, a logged-in user whose token load failed or returned null still
                // does not see BLIK one-click, and neither does any logged-out user.
                if (!loginHelper.isLoged || selectedBankBlikOneClick == null) {
                    paymentList = _paymentList.filter { it.id !=  PaymentGroup.BLIK_ONE_CLICK.id}
                } else {
                    paymentList = _paymentList
                }
            } ?: kotlin.run {
                listener.error("loadPaymentType")
            }
        } catch (e: Exception) {
            Timber.w(e)
            listener.error("loadPaymentType")
        }
    }

    private suspend fun loadBanks(list: List<GiftCardBank>) {
        try {
            // The PayPo form is fetched only if PayPo is among the kept banks, and a null form
            // response leaves the previous payPoForm in place.
            paymentOnlineList =  list.filter { it.id != 0 }
            val payPo = paymentOnlineList.firstOrNull { it.id == BankId.PayPo.id }
            payPo?.let {
                val  webResp = paymentUseCase.loadPayPoForm()
                webResp?.let {
                    this.payPoForm = it
                }
            }
        } catch (e: Exception) {
            Timber.w(e)
            listener.error("loadBanks")
        }
    }

    /**
     * A failure here is only logged, not reported to the listener, and selectedBankBlikOneClick
     * keeps its earlier value.
     */
    private suspend fun loadBlikOneClickTokens(payment: GiftCardPayment) {
        try {
            val token = paymentUseCase.loadBlikOneClickToken(payment.id)
            selectedBankBlikOneClick = token
        } catch (e: Exception) {
            Timber.w(e)
        }
    }

    suspend fun loadCards(payment: GiftCardPayment) {
        try{
            // Cards from the server are marked crypted, which addPaymentCard and deletePaymentCard
            // use to tell saved cards from a locally entered one; a null result posts an empty
            // list.
            val tokens = paymentUseCase.loadPaymentsCards(payment.id)
            // ustawiamy crypted
            tokens?.forEach { it.crypted = true }
            _paymentCardList.postValue(tokens ?: listOf())
        } catch (e: Exception){
            Timber.w(e)
            listener.error("loadCards")
        }
    }

    /**
     * Only a non-crypted card is added and a crypted one is ignored; at most one non-crypted card
     * stays in the list, so adding a second replaces the first.
     */
    fun addPaymentCard(cardToken: CardToken){
        val paymentCardTokenList = paymentCardList.value ?: listOf()
        val cards = paymentCardTokenList.toMutableList()
        if(!cardToken.crypted){
            // remove old add card
            cards.firstOrNull { !it.crypted }?.let {
                cards.remove(it)
            }

            cards.add(cardToken)
            _paymentCardList.postValue(cards)
        }
    }

    /**
     * Every card is cleared first and then only the first card with a matching value is selected;
     * if no card matches, none stays selected.
     */
    fun selectedPaymentCard(cardToken: CardToken){
        val paymentCardTokenList = paymentCardList.value ?: listOf()
        val cards = paymentCardTokenList.toMutableList()
        cards.forEach { it.selected = false }
        cards.firstOrNull { it.value == cardToken.value }?.let {
            it.selected = true
        }
        _paymentCardList.postValue(cards)
    }

    fun deletePaymentCard(cardToken: CardToken){
        // A saved card of a logged-in user is removed from the list only after the server reports
        // success; any other card is removed locally only. The coroutine runs in a new main-thread
        // scope that the caller cannot cancel.
        if(cardToken.crypted && loginHelper.isLoged) {
            CoroutineScope(Dispatchers.Main).launch {
                try{
                    // A card with a null value sends an empty string.
                    val resp = paymentUseCase.deleteCard(cardToken.value ?: "")
                    if(resp?.isSuccess == true){
                        // remove card from list
                        val paymentCardTokenList = paymentCardList.value ?: listOf()
                        val cards = paymentCardTokenList.toMutableList()
                        cards.removeAll { it.value == cardToken.value }
                        _paymentCardList.postValue(cards)
                    }else{
                        listener.error("deletePaymentCard")
                    }
                }catch (e: Exception){
                    Timber.w(e)
                    listener.error("deletePaymentCard")
                }
            }
        }else{
            val paymentCardTokenList = paymentCardList.value ?: listOf()
            val cards = paymentCardTokenList.toMutableList()
            cards.removeAll { it.value == cardToken.value }
            _paymentCardList.postValue(cards)
        }
    }

    val bankList : List<GiftCardBank> get(){
        return paymentOnlineList
    }


    /**
     * Each call ends in exactly one onSuccess or onError callback, chosen by the payment's group
     * type.
     */
    fun checkData(payment: GiftCardPayment?, paymentDetails: PaymentDetails, checkDataListener: CheckDataListener){
        if(payment != null) {
            when (PaymentGroup.getPaymentType(payment.id)) {
                PaymentGroup.BLIK -> {
                    // Only the length is checked, so "12345" fails and any six characters pass.
                    if (paymentDetails.blikCode == null || paymentDetails.blikCode?.length != 6) {
                        // blik error
                        checkDataListener.onError()
                    }else {
                        checkDataListener.onSuccess()
                    }
                }
                PaymentGroup.BLIK_ONE_CLICK -> {
                    val addNewBlikOneClick = paymentDetails.addNewBlikOneClick
                    // A null flag is an error, false passes without a code, and true needs a
                    // six-character code.
                    if (addNewBlikOneClick == null) {
                        checkDataListener.onError()
                    } else if (addNewBlikOneClick && paymentDetails.blikCode?.length != 6) {
                        // a new blik one click needs a valid code
                        checkDataListener.onError()
                    } else {
                        checkDataListener.onSuccess()
                    }
                }
                PaymentGroup.BANK -> {
                    if (paymentDetails.paymentOnline != null) {
                        // PayPo needs only a payment address, while any other bank must be one of
                        // the loaded entries.
                        if(paymentDetails.paymentOnline?.id == BankId.PayPo.id){
                            // pay po check form
                            checkPayPoForm(paymentDetails, checkDataListener)
                        } else {
                            checkBankIsExist(payment, paymentDetails, checkDataListener)
                        }
                    }else{
                        // bank selection error
                        checkDataListener.onError()
                    }
                }
                PaymentGroup.CARD -> {
                    if(paymentDetails.cardToken != null) {
                        checkDataListener.onSuccess()
                    }else{
                        // card error
                        checkDataListener.onError()
                    }
                }

                // Google Pay passes without checking any details; any group type not listed above
                // fails.
                PaymentGroup.G_PAY -> {
                    checkDataListener.onSuccess()
                }

                else -> {
                    checkDataListener.onError()
                }
            }
        }else {
            // A missing payment is the only case that passes a code, with the value 1.
            checkDataListener.onError(code = 1)
        }
    }

    private fun checkPayPoForm(paymentDetails: PaymentDetails,  checkDataListener: CheckDataListener ){
        if(paymentDetails.paymentAddress != null){
            checkDataListener.onSuccess()
        }else {
            // show error
            checkDataListener.onError()
        }
    }

    /**
     * checkData already rules out a null payment here, so the null check matters only for other
     * callers.
     */
    private fun checkBankIsExist(payment: GiftCardPayment?, paymentDetails: PaymentDetails,  checkDataListener: CheckDataListener ){
        if (payment == null) {
            checkDataListener.onError()
            return
        }
        try {
            // While paymentOnlineList is still empty, for example before loadPaymentList, no bank
            // matches and the check fails.
            val bank =
                paymentOnlineList.filter { it.id != 0 }.firstOrNull { it.id == paymentDetails.paymentOnline?.id }
            if (bank != null) {
                checkDataListener.onSuccess()
            }else {
                // show error
                checkDataListener.onError()
            }
        } catch (e: Exception) {
            Timber.w(e)
            checkDataListener.onError()
        }
    }
}
