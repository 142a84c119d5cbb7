/*
 * Loads the user's saved payment cards as soon as the view model is built and publishes them for a
 * card-selection screen. The init block starts a coroutine on the IO dispatcher that asks
 * PaymentDaoAsync for the card payment group's methods. On success every token is marked crypted,
 * the first preferred token is copied into a CardHelperHolder, and the list is posted to cards. An
 * unsuccessful response or a thrown exception posts an empty list instead.
 */
package pl.com.ralmetra.centauros.takeAndGo.payment.viewmodel

import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.PaymentDaoAsync
import pl.com.ralmetra.centauros.giftcard.model.GiftCardPaymentGroup
import pl.com.ralmetra.centauros.giftcard.model.TransactionAvailablePayMethods
import pl.com.ralmetra.centauros.payment.model.CardHelperHolder
import pl.com.ralmetra.centauros.payment.model.CardToken

class TakeAndGoOrderHistorySelectionCardViewModel @Inject constructor(private val paymentDaoAsync: PaymentDaoAsync) :
    BaseViewModel() {

    private val mutableCards = MutableLiveData<List<CardToken>>()
    val cards: LiveData<List<CardToken>> = mutableCards

    /**
     * Receives the preferred card's details. It is private and has no public LiveData view here.
     */
    private val mutableCardHelper = MutableLiveData<CardHelperHolder>()

    init {
        loadCards()
    }

    private fun loadCards() {
        // The work runs off the main thread, so every update below uses postValue, because
        // setValue would throw on this thread.
        viewModelScope.launch(Dispatchers.IO) {
            loadCardsAsync(
                GiftCardPaymentGroup.CARD.paymentGroupId
            )
        }
    }

    private suspend fun loadCardsAsync(paymentGroupId: Int) {
        try {
            val response = paymentDaoAsync.getPaymentMethods(paymentGroupId, true)
            if (response.isSuccess()) {
                // If the value is some other type, the cast throws ClassCastException, and the
                // catch below turns that into an empty list.
                val cardTokens = (response.value as TransactionAvailablePayMethods).cardTokens
                cardTokens?.forEach {
                    it.crypted = true
                }

                // Only the first token with preferred set is used. If none is preferred or the
                // list is null, no holder is posted.
                val token = cardTokens?.firstOrNull {
                    it.preferred
                }
                if (token != null) {
                    val cardHelperHolder = CardHelperHolder()
                    cardHelperHolder.cardName = token.cardNumberMasked
                    cardHelperHolder.cardBrandUrl = token.brandImageUrl
                    cardHelperHolder.cardTokenValue = token.value
                    cardHelperHolder.cardToken = token
                    cardHelperHolder.isCardCrypted = token.crypted
                    mutableCardHelper.postValue(cardHelperHolder)
                }
                // A null cardTokens posts null here, not an empty list.
                mutableCards.postValue(cardTokens?.toMutableList())
            } else {
                mutableCards.postValue(ArrayList<CardToken>())
            }
        } catch (ex: Exception) {
            mutableCards.postValue(ArrayList<CardToken>())
        }
    }
}
