/*
 * Loads the user's saved payment cards and deletes one on request, with each result exposed
 * through its own LiveData. Loading starts in init and can be repeated by calling loadCards. It
 * sets the inherited progressLiveData to true, then back to false once the request ends. It always
 * posts a list, which is empty when the reply fails or an exception is thrown. deleteCard posts
 * true or false for the outcome and does not reload the list itself.
 */
package pl.com.ralmetra.centauros.paymentCardList.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import javax.inject.Inject
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.PaymentDaoAsync
import pl.com.ralmetra.centauros.payU.model.CardDeletionRequest
import pl.com.ralmetra.centauros.payU.model.CardToDeleteToken
import pl.com.ralmetra.centauros.payment.model.CardToken

class PaymentCardListViewModel @Inject constructor(
    val paymentDaoAsync: PaymentDaoAsync,
    val preferencesHelper: PreferencesHelper
) : RalmetraViewModel() {

    private val cardListMutable = MutableLiveData<List<CardToken>>()
    val cardListObserver = cardListMutable as LiveData<List<CardToken>>

    private val removeCardMutable = MutableLiveData<Boolean>()
    val removeCardObserver = removeCardMutable as LiveData<Boolean>

    init {
        loadCards()
    }

    fun loadCards() {
        progressLiveData.postValue(true)
        viewModelScope.launch {
            try {
                val response = paymentDaoAsync.getPaymentMethods(5, true)

                if (response.isSuccess()) {
                    // Every returned token is marked crypted before the list is posted.
                    response.value?.cardTokens?.forEach {
                        it.crypted = true
                    }
                    // A null value or a null card list becomes an empty list, so observers never
                    // receive null.
                    cardListMutable.postValue(response.value?.cardTokens?.toMutableList() ?: mutableListOf())
                } else {
                    cardListMutable.postValue(mutableListOf())
                }

                progressLiveData.postValue(false)
            } catch (e: Exception) {
                // Progress is also cleared on failure, so the indicator does not stay on.
                cardListMutable.postValue(mutableListOf())
                progressLiveData.postValue(false)
            }
        }
    }

    fun deleteCard(cardToken: CardToken) {
        viewModelScope.launch {
            try {
                // A card whose value is null is sent with an empty string as its token.
                val response = paymentDaoAsync.deleteCardAsync(CardDeletionRequest(listOf(CardToDeleteToken(cardToken.value ?: ""))))
                removeCardMutable.postValue(response.isSuccess())

            } catch (e: Exception) {
                removeCardMutable.postValue(false)
            }
        }
    }

}
