/*
 * Builds the list of payment methods offered when paying from order history, and keeps the user's
 * saved cards and BLIK One Click token beside it. loadPaymentList fetches the groups and drops
 * Apple Pay, and drops Google Pay on HMS devices. It then loads cards and the One Click token when
 * those groups are present, and hides One Click unless the user is logged in and has a token. Card
 * edits copy the current LiveData value and post a new list. checkData checks the chosen group
 * against PaymentDetails and reports through CheckDataListener.
 */
package pl.com.ralmetra.centauros.orderHistory.payment.rgo.modules

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper
import pl.com.ralmetra.centauros.basic.webApi.dao.TakeAndGoDao
import pl.com.ralmetra.centauros.checkout.interfaces.CheckDataListener
import pl.com.ralmetra.centauros.checkout.model.PaymentDetails
import pl.com.ralmetra.centauros.checkoutV6.usecase.PaymentUseCase
import pl.com.ralmetra.centauros.orderHistory.payment.basic.interfaces.HistoryPaymentActionListener
import pl.com.ralmetra.centauros.payment.model.BlikToken
import pl.com.ralmetra.centauros.payment.model.CardToken
import pl.com.ralmetra.centauros.paymentManager.models.PaymentGroup
import pl.com.ralmetra.centauros.takeAndGo.payment.model.TakeAndGoPaymentItem
import timber.log.Timber

class PaymentHistoryModule (
    private val listener: HistoryPaymentActionListener,
    private val takeAndGoDao: TakeAndGoDao,
    private val loginHelper: LoginHelper,
    private val availabilityHelper: ProvidersAvailabilityHelper,
    private val paymentUseCase: PaymentUseCase) {

    /**
     * Replaced only after a load succeeds; a failed load leaves the previous list in place.
     */
    var paymentList = listOf<TakeAndGoPaymentItem>()
    /**
     * Set only when loadBlikOneClickTokens returns a non-null token and never reset to null in
     * this class.
     */
    var selectedBankBlikOneClick: BlikToken? = null


    private val _paymentCardList = MutableLiveData<List<CardToken>>()
    var paymentCardList: LiveData<List<CardToken>> = _paymentCardList


    suspend fun loadPaymentList() {
        try {
            // Declared var so each filter step below can replace the list.
            var data = takeAndGoDao.getPaymentListV2().data

            if (data == null) {
                listener.error("loadPaymentType")
                return
            }

            data = data.filter {
                it.id != PaymentGroup.APPLE_PAY.id
            }

            if (availabilityHelper.getProvider() == ProvidersAvailabilityHelper.Provider.HMS) {
                data = data.filter {
                    it.id != PaymentGroup.G_PAY.id
                }
            }

            // These loads must run before the One Click check below, because that check reads
            // selectedBankBlikOneClick.
            data.firstOrNull { it.id == PaymentGroup.CARD.id }?.let {
                loadCards(it)
            }

            data.firstOrNull { it.id == PaymentGroup.BLIK_ONE_CLICK.id }?.let {
                loadBlikOneClickTokens(it)
            }

            // Example: a logged-in user with no saved token still loses the One Click entry, and
            // so does a logged-out user who has a token.
            if(!loginHelper.isLoged || selectedBankBlikOneClick == null)
                data = data.filter { it.id != PaymentGroup.BLIK_ONE_CLICK.id }

            paymentList = data
        }
        catch (e: Exception) {
            Timber.w(e)
            listener.error("loadPaymentType")
        }
    }


    /**
     * Pobranie Blik One Click zapisane przez usera
     */
    private suspend fun loadBlikOneClickTokens(payment: TakeAndGoPaymentItem) {
        try {
            // A null result keeps any earlier token. Errors are only logged and not reported to
            // the listener, unlike loadCards.
            paymentUseCase.loadBlikOneClickToken(payment.id)?.let {
                selectedBankBlikOneClick = it
            }
        }
        catch (e: Exception) {
            Timber.w(e)
        }
    }



    /**
     * Pobranie lsity kart userra dla danego providera
     */
    suspend fun loadCards(payment: TakeAndGoPaymentItem) {
        try {
            val cards = paymentUseCase.loadPaymentsCards(payment.id)

            // Cards from the backend are flagged crypted, so addPaymentCard leaves them alone and
            // deletePaymentCard removes them through the backend.
            cards?.forEach { card ->
                card.crypted = true
            }

            // A null result is posted as an empty list, so observers always receive a list.
            _paymentCardList.postValue(cards ?: emptyList())
        }
        catch (e: Exception) {
            Timber.w(e)
            listener.error("loadCards")
        }
    }


    /**
     * Dodanie karty jedynie do wyswietlenia
     */
    fun addPaymentCard(cardToken: CardToken) {
        // Starts from an empty list when nothing has been posted yet.
        val updatedCardList = paymentCardList.value?.toMutableList() ?: emptyList<CardToken>().toMutableList()

        // Only one non-crypted card is kept: adding a second unsaved card replaces the first.
        // Crypted cards passed in are ignored.
        if (!cardToken.crypted) {
            // Usuniecie poprzednio dodanej karty (niezaszyfrowanej) + dodanie do listy
            updatedCardList.firstOrNull { !it.crypted }?.let {
                updatedCardList.remove(it)
            }

            updatedCardList.add(cardToken) // Dodanie karty do listy kart
            _paymentCardList.postValue(updatedCardList)
        }
    }


    /**
     * Sets the flags on the existing CardToken objects, matched by value. If no card matches,
     * every card ends up deselected.
     */
    fun selectedPaymentCard(cardToken: CardToken) {
        val updatedCardList = paymentCardList.value?.toMutableList() ?: emptyList<CardToken>().toMutableList()
        updatedCardList.forEach {
            it.selected = false
        }

        updatedCardList.firstOrNull { it.value == cardToken.value }?.let {
            it.selected = true
        }

        _paymentCardList.postValue(updatedCardList)
    }



    /**
     * Usuniecie karty
     */
    fun deletePaymentCard(cardToken: CardToken) {
        // Jezeli karta nie jest zapisana w backendzie lub user nie jest zalogowany
        if (!cardToken.crypted || !loginHelper.isLoged) {
            // Usuniecie jedynie z listy
            val updatedCardList = paymentCardList.value?.toMutableList() ?: emptyList<CardToken>().toMutableList()
            // Removes every card with the same value, not just the first.
            updatedCardList.removeAll {
                it.value == cardToken.value
            }

            _paymentCardList.postValue(updatedCardList)
        }
        else {
            // Usuniecie karty w backendzie
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    val response = paymentUseCase.deleteCard(cardToken.value ?: "")
                    // The list changes only after the backend confirms. A null response counts as
                    // a failure.
                    if (response?.isSuccess == true) {
                        // Usuniecie karty z listy
                        val updatedCardList = paymentCardList.value?.toMutableList() ?: emptyList<CardToken>().toMutableList()
                        updatedCardList.removeAll {
                            it.value == cardToken.value
                        }
                        _paymentCardList.postValue(updatedCardList)
                    }
                    else {
                        listener.error("deletePaymentCard")
                    }
                }
                catch (e: Exception) {
                    Timber.w(e)
                    listener.error("deletePaymentCard")
                }
            }
        }
    }



    fun checkData(payment: TakeAndGoPaymentItem?, paymentDetails: PaymentDetails, checkDataListener: CheckDataListener) {
        if (payment == null) {
            // Only a missing payment reports code 1. Every other failure uses onError's
            // default.
            checkDataListener.onError(code = 1)
            return
        }

        // The group is resolved from the payment id. Ids that map to no handled group fall to the
        // else branch.
        when(PaymentGroup.getPaymentType(payment.id)) {
            PaymentGroup.BLIK_ONE_CLICK -> {
                // A null flag is an error. False means the saved token is used, so no code is
                // needed. True requires a six-character BLIK code.
                paymentDetails.addNewBlikOneClick?.let { addingBlikOneClick ->
                    if (addingBlikOneClick) {
                        paymentDetails.blikCode?.let { blikCode ->
                            if (blikCode.length == 6) {
                                checkDataListener.onSuccess()
                            }
                            else {
                                checkDataListener.onError()
                            }
                        } ?: kotlin.run {
                            checkDataListener.onError()
                        }
                    }
                    else {
                        checkDataListener.onSuccess()
                    }
                } ?: kotlin.run {
                    checkDataListener.onError()
                }
            }

            PaymentGroup.BLIK -> {
                val blikCode = paymentDetails.blikCode

                // Only the length is checked, so any six-character string passes.
                if (blikCode != null && blikCode.length == 6) {
                    checkDataListener.onSuccess()
                }
                else {
                    checkDataListener.onError()
                }
            }

            PaymentGroup.CARD -> {
                paymentDetails.cardToken?.let {
                    checkDataListener.onSuccess()
                } ?: kotlin.run {
                    checkDataListener.onError()
                }
            }

            // Google Pay needs no details from PaymentDetails.
            PaymentGroup.G_PAY -> {
                checkDataListener.onSuccess()
            }

            else -> {
                checkDataListener.onError()
            }
        }
    }
}
