/*
 * Loads the saved payment cards for the card payment group on a background thread as soon as the
 * view model is built, and publishes them through cards. The loader marks each returned token as
 * encrypted and wraps the first token flagged preferred into a holder on a private stream. Only
 * then does it post the full list. An unsuccessful result or a thrown exception publishes an empty
 * list instead.
 */
package pl.com.ralmetra.centauros.giftcard.history.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.PaymentDaoAsync
import pl.com.ralmetra.centauros.giftcard.model.GiftCardPaymentGroup
import pl.com.ralmetra.centauros.giftcard.model.TransactionAvailablePayMethods
import pl.com.ralmetra.centauros.payment.model.CardHelperHolder
import pl.com.ralmetra.centauros.payment.model.CardToken

class GiftCardSelectionCardViewModel @Inject constructor(private val paymentDaoAsync: PaymentDaoAsync) : BaseViewModel() {
    private val cardsLiveData = MutableLiveData<List<CardToken>>()
    val cards: LiveData<List<CardToken>> = cardsLiveData

    private val preferredCardHolderLiveData = MutableLiveData<CardHelperHolder>()
    private val preferredCardHolder: LiveData<CardHelperHolder> = preferredCardHolderLiveData

    init {
        loadCards()
    }

    private fun loadCards() {
        // Runs off the main thread, which is why every update below uses postValue rather than
        // setValue.
        viewModelScope.launch(Dispatchers.IO) {
            val paymentGroupId = GiftCardPaymentGroup.CARD.paymentGroupId
            loadCardsAsync(paymentGroupId)
        }
    }

    private suspend fun loadCardsAsync(paymentGroupId: Int) {
        try {
            val availablePayMethods = paymentDaoAsync.getPaymentMethods(paymentGroupId, true)

            if (availablePayMethods.isSuccess()) {
                // The cast assumes a successful value is this type; any other type throws, which
                // the catch turns into an empty list.
                val methods = availablePayMethods.value as TransactionAvailablePayMethods
                val cardTokens = methods.cardTokens
                if (cardTokens != null) {
                    for (cardToken in cardTokens) {
                        // Marking runs before the preferred holder is built, so isCardCrypted
                        // below copies true.
                        cardToken.crypted = true
                    }
                }

                // When several tokens are preferred, the first one wins; when none is, no holder
                // is posted.
                val preferredCardToken = cardTokens?.firstOrNull { cardToken -> cardToken.preferred }

                preferredCardToken?.let {
                    val cardHelperHolder = CardHelperHolder().apply {
                        cardName = preferredCardToken.cardNumberMasked
                        cardBrandUrl = preferredCardToken.brandImageUrl
                        cardTokenValue = preferredCardToken.value
                        cardToken = preferredCardToken
                        isCardCrypted = preferredCardToken.crypted
                    }
                    preferredCardHolderLiveData.postValue(cardHelperHolder)
                }

                // A successful result with null tokens posts null here, not an empty list.
                cardsLiveData.postValue(cardTokens?.toMutableList())
            } else {
                cardsLiveData.postValue(ArrayList())
            }
        } catch (exc: Exception) {
            cardsLiveData.postValue(ArrayList())
        }
    }
}
