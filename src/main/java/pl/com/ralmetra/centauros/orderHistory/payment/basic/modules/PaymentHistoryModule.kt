/*
 * Offers and checks payment options when paying for an order from history. loadPaymentType fetches
 * tiles through PaymentUseCase, filters them and caches them in paymentList; it also loads banks,
 * saved cards and a BLIK one-click token into this module's fields and card LiveData.
 * getPaymentList narrows that cache for a delivery, the card methods edit the posted card list,
 * and checkData validates the user's choices through CheckDataListener. loadPaymentType must
 * finish before getPaymentList, or the cache is still empty; failures are logged and passed to
 * listener.error with the method name.
 */
package pl.com.ralmetra.centauros.orderHistory.payment.basic.modules

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper
import pl.com.ralmetra.centauros.checkout.forms.model.FormField
import pl.com.ralmetra.centauros.checkout.interfaces.CheckDataListener
import pl.com.ralmetra.centauros.checkout.model.BankWithMessageResponse
import pl.com.ralmetra.centauros.checkout.model.PaymentDetails
import pl.com.ralmetra.centauros.checkoutV6.usecase.PaymentUseCase
import pl.com.ralmetra.centauros.orderHistory.payment.basic.interfaces.HistoryPaymentActionListener
import pl.com.ralmetra.centauros.payment.model.Bank
import pl.com.ralmetra.centauros.payment.model.BankId
import pl.com.ralmetra.centauros.payment.model.BlikToken
import pl.com.ralmetra.centauros.payment.model.CardToken
import pl.com.ralmetra.centauros.payment.model.PaymentTile
import pl.com.ralmetra.centauros.paymentManager.models.PaymentType
import timber.log.Timber

class PaymentHistoryModule(
    private val listener: HistoryPaymentActionListener,
    private val paymentUseCase: PaymentUseCase,
    private val loginHelper: LoginHelper,
    private val availabilityHelper: ProvidersAvailabilityHelper
) {
    /**
     * Cache filled by loadPaymentType and read by getPaymentList; it stays empty until a load
     * succeeds.
     */
    private var paymentList: List<PaymentTile> = listOf()

    private val _paymentCardList = MutableLiveData<List<CardToken>>()
    /**
     * Card add, select and delete copy the current value, edit the copy and post it; postValue
     * applies later on the main thread, so a read right after a post still sees the old list.
     */
    var paymentCardList: LiveData<List<CardToken>> = _paymentCardList

    /**
     * Set by loadBlikOneClickTokens; a null here after loading removes the BLIK one-click tile.
     */
    var selectedBankBlikOneClick: BlikToken? = null

    /**
     * Filled by loadBanks; with several bank tiles, the last one loaded wins.
     */
    var paymentOnlineList: List<Bank> = listOf()
    var paymentOnlineMessages: List<String> = listOf()

    /**
     * Loaded only when the bank list contains PayPo.
     */
    var payPoForm: List<FormField> = listOf()

    fun getPaymentList(deliveryId: Int, offlinePaymentCash: Double?): List<PaymentTile> {
        // Keeps tiles whose deliveries include deliveryId; a tile with null deliveries is always
        // dropped. For example, deliveryId 3 keeps a tile listing types 1 and 3.
        val newList = paymentList.filter { payment -> if (payment.deliveries == null) false else payment.deliveries!!.any { it.deliveryTypeId == deliveryId } }
        // Writes into the shared tile object, so the cached tile in paymentList gets the same
        // price; a null cash value sets 0.0.
        newList.firstOrNull { it.typeId == PaymentType.PERSONAL.id }?.price = offlinePaymentCash ?: 0.0
        return newList
    }

    suspend fun loadPaymentType(totalPrice: Double): List<PaymentTile>? {
        try {
            val result = paymentUseCase.loadPaymentTile(totalPrice, "20240424")
            // A null or empty response is treated as a failure.
            if (result.isNullOrEmpty()) {
                listener.error("loadPaymentType")
                return null
            }
            // Drops Apple Pay and gift card tiles, then keeps the first tile of each groupId;
            // groups [1, 1, 2] leave the first tile of group 1 and the tile of group 2.
            val tempList = result.filter { it.typeId != PaymentType.APPLE_PAY.id && it.typeId != PaymentType.GIFT_CARD.id }.distinctBy { it.groupId }
            paymentList = tempList.toMutableList()
            // Google Pay is hidden on the HMS provider.
            if (availabilityHelper.getProvider() == ProvidersAvailabilityHelper.Provider.HMS)
                paymentList = paymentList.filter { it.typeId != PaymentType.G_PAY.id }

            // The loaders run one after another and each catches its own exceptions, so one
            // failing loader does not stop the rest.
            paymentList.filter { it.typeId == PaymentType.BANK_PAYU.id || it.typeId == PaymentType.BANK_P24.id }.forEach { payment -> loadBanks(payment, totalPrice) }
            paymentList.filter { it.typeId == PaymentType.CARD.id }.forEach { payment -> loadCards(payment) }
            paymentList.filter { it.typeId == PaymentType.BLIK_ONE_CLICK.id }.forEach { payment -> loadBlikOneClickTokens(payment) }

            // BLIK one-click is shown only to a logged-in user who has a loaded token.
            if (!loginHelper.isLoged || selectedBankBlikOneClick == null) {
                paymentList = paymentList.filter { it.typeId != PaymentType.BLIK_ONE_CLICK.id }
            }
        } catch (e: Exception) {
            Timber.w(e)
            listener.error("loadPaymentType")
            return null
        }
        return paymentList
    }


    private suspend fun loadBlikOneClickTokens(payment: PaymentTile) {
        try {
            // A null token leaves the previous value in place.
            paymentUseCase.loadBlikOneClickToken(payment.groupId)?.let { token ->
                selectedBankBlikOneClick = token
            }
        } catch (e: Exception) {
            Timber.w(e)
        }
    }

    suspend fun loadCards(payment: PaymentTile) {
        try {
            var result = paymentUseCase.loadPaymentsCards(payment.groupId)
            // Marks server cards as crypted, which addPaymentCard and deletePaymentCard use to
            // tell them from a card entered locally.
            result?.forEach { it.crypted = true }
            _paymentCardList.postValue(result ?: listOf())
        } catch (e: Exception) {
            Timber.w(e)
            listener.error("loadCards")
        }
    }

    fun addPaymentCard(cardToken: CardToken) {
        val newList = (paymentCardList.value ?: listOf()).toMutableList()
        // Only a local (non-crypted) card is added, and at most one is kept: an earlier local card
        // is replaced.
        if (!cardToken.crypted) {
            newList.firstOrNull { !it.crypted }?.let { newList.remove(it) }
            newList.add(cardToken)
            _paymentCardList.postValue(newList)
        }
    }

    fun selectedPaymentCard(cardToken: CardToken) {
        val newList = (paymentCardList.value ?: listOf()).toMutableList()
        // Clears every flag, then selects by matching value; if nothing matches, no card is left
        // selected. The CardToken objects are shared with the current list, so they change at
        // once.
        newList.forEach { it.selected = false }
        newList.firstOrNull { it.value == cardToken.value }?.selected = true
        _paymentCardList.postValue(newList)
    }

    fun deletePaymentCard(cardToken: CardToken) {
        // Only a saved card of a logged-in user is deleted on the server; other cards are removed
        // locally.
        if (cardToken.crypted && loginHelper.isLoged) {
            // The coroutine is not tied to any lifecycle and the function returns before deletion
            // finishes; observers see the result through paymentCardList.
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    val result = paymentUseCase.deleteCard(cardToken.value ?: "")
                    if (result?.isSuccess == true) {
                        val newList = (paymentCardList.value ?: listOf()).toMutableList()
                        // Removes every card with the same value, not just the first.
                        newList.removeAll { it.value == cardToken.value }
                        _paymentCardList.postValue(newList)
                    } else {
                        listener.error("deletePaymentCard")
                    }
                } catch (e: Exception) {
                    Timber.w(e)
                    listener.error("deletePaymentCard")
                }
            }
        } else {
            val newList = (paymentCardList.value ?: listOf()).toMutableList()
            newList.removeAll { it.value == cardToken.value }
            _paymentCardList.postValue(newList)
        }
    }

    private suspend fun loadBanks(payment: PaymentTile, totalPrice: Double) {
        try {
            paymentUseCase.loadBanksWithMessage(payment.groupId, totalPrice)?.let { result ->
                paymentOnlineList = (result.payByLinks?.filter { it.id != 0 }) ?: listOf()
                paymentOnlineMessages = (result.messages) ?: listOf()
                paymentOnlineList.firstOrNull { it.id == BankId.PayPo.id }?.let {
                    // A null form response leaves the previous payPoForm.
                    paymentUseCase.loadPayPoForm()?.let { result ->
                        payPoForm = result
                    }
                }
            }
        } catch (e: Exception) {
            Timber.w(e)
            listener.error("loadBanks")
        }

    }


    fun checkData(payment: PaymentTile?, paymentDetails: PaymentDetails, totalPrice: Double, checkDataListener: CheckDataListener) {
        if (payment == null) {
            // The only error call with arguments: a null tile reports code 1.
            checkDataListener.onError(null, 1)
            return
        }
        when (PaymentType.getByPaymentTypeId(payment.typeId)) {
            PaymentType.BLIK -> {
                // Checks the length only: a null code or any length other than 6 fails.
                if (paymentDetails.blikCode?.length == 6) {
                    checkDataListener.onSuccess()
                } else {
                    checkDataListener.onError()
                }
            }

            PaymentType.BLIK_ONE_CLICK -> {
                // Null means no choice was made, so it fails; true means a new code must be
                // entered and needs 6 characters; false uses the stored token and succeeds.
                if (paymentDetails.addNewBlikOneClick == null) {
                    checkDataListener.onError()
                } else if (paymentDetails.addNewBlikOneClick!!) {
                    if (paymentDetails.blikCode?.length != 6) {
                        checkDataListener.onError()
                    } else {
                        checkDataListener.onSuccess()
                    }
                } else {
                    checkDataListener.onSuccess()
                }
            }

            PaymentType.BANK_PAYU, PaymentType.BANK_P24 -> {
                if (paymentDetails.paymentOnline == null) {
                    checkDataListener.onError()
                } else {
                    // PayPo is checked only for an address, not against the bank list.
                    if (paymentDetails.paymentOnline!!.id == BankId.PayPo.id) {
                        checkPayPoForm(paymentDetails, checkDataListener)
                    } else {
                        checkBankIsExist(payment, paymentDetails, totalPrice, checkDataListener)
                    }
                }
            }

            PaymentType.CARD -> {
                if (paymentDetails.cardToken == null) {
                    checkDataListener.onError()
                } else {
                    checkDataListener.onSuccess()
                }
            }

            PaymentType.PERSONAL -> checkDataListener.onSuccess()
            PaymentType.G_PAY -> checkDataListener.onSuccess()

            else -> checkDataListener.onError()
        }
    }

    private fun checkPayPoForm(paymentDetails: PaymentDetails, checkDataListener: CheckDataListener) {
        if (paymentDetails.paymentAddress != null)
            checkDataListener.onSuccess()
        else {
            checkDataListener.onError()
        }
    }


    /**
     * Reloads the bank list instead of using paymentOnlineList, so the answer reaches the listener
     * asynchronously, after checkData has returned.
     */
    private fun checkBankIsExist(payment: PaymentTile?, paymentDetails: PaymentDetails, totalPrice: Double, checkDataListener: CheckDataListener) {
        if (payment == null) {
            checkDataListener.onError()
            return
        }
        var result: BankWithMessageResponse?
        CoroutineScope(Dispatchers.Main).launch {
            try {
                result = paymentUseCase.loadBanksWithMessage(payment.groupId, totalPrice)
                result?.let { result ->
                    val onlineBanks = (result.payByLinks?.filter { it.id != 0 })
                    // Succeeds only if the chosen bank's id is in the freshly loaded list.
                    if (onlineBanks?.any { it.id != 0 && paymentDetails.paymentOnline != null && it.id == paymentDetails.paymentOnline!!.id } == true) {
                        checkDataListener.onSuccess()
                    } else {
                        checkDataListener.onError()
                    }
                } ?: checkDataListener.onError()
            } catch (e: Exception) {
                Timber.w(e)
                checkDataListener.onError()
            }
        }
    }

    /**
     * Marks one pay method of the given bank as selected, in place, and returns the same object;
     * an exception gives null.
     */
    suspend fun randomOperator(bank: Bank): Bank? {
        try {
            // With a single method, no request is made.
            if (bank.payMethods.size == 1) {
                bank.payMethods.firstOrNull()?.selected = true
                return bank
            }

            // The response is a payment type id; the matching method is selected, otherwise the
            // first one. A null response also selects the first. With no methods nothing is
            // selected, but the bank is still returned, and flags that were set before are not
            // cleared.
            paymentUseCase.randomOperator(bank.id)?.let { paymentTypeIdFromC4U ->
                (bank.payMethods.firstOrNull { it.paymentTypeId == paymentTypeIdFromC4U } ?: bank.payMethods.firstOrNull())?.selected = true
            } ?: run { bank.payMethods.firstOrNull()?.selected = true }
            return bank
        } catch (e: Exception) {
            return null
        }
    }

}
