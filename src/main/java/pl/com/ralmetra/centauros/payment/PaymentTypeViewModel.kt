/*
 * Turns a chosen payment tile into a one-shot action for the screen, fetching either the user's
 * card tokens or the bank pay-by-link options from the payment DAO. Both loaders run in
 * viewModelScope and set the loading flag before the request, then clear it after the result or
 * after any caught exception. loadBanks reads totalPrice and paymentTilesLiveData, so set these
 * before calling it. Results reach the UI through observeSelectedPaymentMethodEvent, each wrapped
 * in a new OneShotEvent.
 */
package pl.com.ralmetra.centauros.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.utils.Event as OneShotEvent
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.helpers.PaymentHelper
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.PaymentDaoAsync
import pl.com.ralmetra.centauros.payment.model.Bank
import pl.com.ralmetra.centauros.payment.model.BankPayType
import pl.com.ralmetra.centauros.payment.model.PaymentMethodAction
import pl.com.ralmetra.centauros.payment.model.PaymentTile

class PaymentTypeViewModel(
    val paymentDaoAsync: PaymentDaoAsync,
    val loginHelper: LoginHelper,
    val paymentHelper: PaymentHelper
) : BaseViewModel() {

    private val selectedPaymentMethodLiveData = MutableLiveData<OneShotEvent<PaymentMethodAction>>()
    val observeSelectedPaymentMethodEvent: LiveData<OneShotEvent<PaymentMethodAction>> = selectedPaymentMethodLiveData

    private val isLoadingLiveData = MutableLiveData<Boolean>()
    val observeIsLoading: LiveData<Boolean> = isLoadingLiveData

    /**
     * Sent only with the bank request; loadCards does not pass it.
     */
    var totalPrice = 0.0

    var isFromHistory = false

    /**
     * loadBanks reads this value for group and type filtering; if it is null, every bank pay type
     * fails the match and the bank list comes out empty.
     */
    val paymentTilesLiveData = MutableLiveData<List<PaymentTile>>()

    fun loadCards(paymentTile: PaymentTile) {
        // A logged-out user goes straight to AddCard, with no request and no loading flag.
        if (!loginHelper.isLoged) {
            selectedPaymentMethodLiveData.postValue(OneShotEvent(PaymentMethodAction.AddCard(paymentTile)))
            return
        }
        viewModelScope.launch {
            try {
                isLoadingLiveData.postValue(true)
                val cardPayMethods = paymentDaoAsync.getPaymentMethods(paymentTile.groupId, true)
                // A success with null cardTokens still leads to AddCard; a result that is neither
                // success nor warning posts no action.
                if (cardPayMethods.isSuccess && cardPayMethods.value != null) {
                    val cardTokens = cardPayMethods.value.cardTokens
                    if (cardTokens != null)
                        selectedPaymentMethodLiveData.postValue(OneShotEvent(PaymentMethodAction.ShowCard(cardTokens, paymentTile)))
                    else
                        selectedPaymentMethodLiveData.postValue(OneShotEvent(PaymentMethodAction.AddCard(paymentTile)))
                } else if (cardPayMethods.isWarning) {
                    selectedPaymentMethodLiveData.postValue(OneShotEvent(PaymentMethodAction.LoadWarning(paymentTile)))
                }
                isLoadingLiveData.postValue(false)
            } catch (e: Exception) {
                isLoadingLiveData.postValue(false)
            }
        }
    }

    fun loadBanks(paymentTile: PaymentTile) {
        viewModelScope.launch {
            try {
                isLoadingLiveData.postValue(true)
                val banqPayMethods = paymentDaoAsync.getPaymentMethods(paymentTile.groupId, true, totalPrice)
                // A result that is not successful posts no action, even if it carries a warning.
                if (banqPayMethods.isSuccess) {
                    val paymentTiles = mutableListOf<PaymentTile>()
                    // Tiles that share the chosen tile's groupId are passed along with the banks.
                    val payTilesFiltered = paymentTilesLiveData.value?.filter { it.groupId == paymentTile.groupId }
                    payTilesFiltered?.let {
                        paymentTiles.addAll(it)
                    }
                    if (banqPayMethods.value?.payByLinks != null) {
                        /**  banks with id 0 are filtered out */
                        var banks: List<Bank>? = banqPayMethods.value.payByLinks?.filter { it.id != 0 }
                        banks?.let {
                            it.forEach { bank ->
                                val payMethods = bank.payMethods
                                val filteredPayMethods = mutableListOf<BankPayType>()
                                // A pay type is kept only if some known tile has a matching
                                // typeId; for example, with tile typeIds 10 and 11, bank types 10
                                // and 12 become just 10.
                                payMethods.forEach { bankPayType ->
                                    val methodExists = paymentTilesLiveData.value?.any { it.typeId == bankPayType?.paymentTypeId }
                                            ?: false
                                    if (methodExists) {
                                        filteredPayMethods.add(bankPayType)
                                    }
                                }
                                // This replaces the list on the bank objects from the response.
                                bank.payMethods = filteredPayMethods
                            }
                        }
                        // Banks left with no matching pay types are dropped after filtering.
                        banks = banks?.filter { it.payMethods.isNotEmpty() }
                        // banks is not null here, because payByLinks was checked before the
                        // filter.
                        selectedPaymentMethodLiveData.postValue(OneShotEvent(PaymentMethodAction.Banks(banks!!, paymentTiles)))
                    } else {
                        if (banqPayMethods.isWarning) {
                            selectedPaymentMethodLiveData.postValue(OneShotEvent(PaymentMethodAction.LoadWarning(paymentTile)))
                        }
                    }
                }
                isLoadingLiveData.postValue(false)
            } catch (e: Exception) {
                isLoadingLiveData.postValue(false)
            }
        }
    }
}
