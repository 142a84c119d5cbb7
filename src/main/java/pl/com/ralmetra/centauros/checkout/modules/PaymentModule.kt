/*
 * Holds the checkout's payment state and rules: which payment tiles are offered, the saved cards,
 * bank lists, gift cards and the gift-card agreement. loadPaymentType must run first, because it
 * fills the cached tile list and starts the bank, card, BLIK and gift-card loads that
 * getPaymentList, getLastPayment, getLastPaymentOnline and checkBank read later. Card and
 * gift-card lists live in LiveData that the UI observes, while selectedGiftCardList mirrors which
 * gift cards are ticked. checkData then validates the order against this state and reports the
 * outcome through CheckDataListener, in some cases after an asynchronous bank lookup.
 */
package pl.com.ralmetra.centauros.checkout.modules

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.BuildConfig
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper
import pl.com.ralmetra.centauros.basic.model.ServerError
import pl.com.ralmetra.centauros.basic.webApi.dao.GiftCardDao
import pl.com.ralmetra.centauros.checkout.forms.model.FormField
import pl.com.ralmetra.centauros.checkout.interfaces.CheckDataListener
import pl.com.ralmetra.centauros.checkout.interfaces.CheckoutActionListener
import pl.com.ralmetra.centauros.checkout.model.AddGiftCardStatus
import pl.com.ralmetra.centauros.checkout.model.AddUserGiftCardBody
import pl.com.ralmetra.centauros.checkout.model.DeliveryItem
import pl.com.ralmetra.centauros.checkout.model.GiftCardItem
import pl.com.ralmetra.centauros.checkout.model.OrderOnline
import pl.com.ralmetra.centauros.checkoutV6.model.OrderAgreement
import pl.com.ralmetra.centauros.checkoutV6.model.OrderPayment
import pl.com.ralmetra.centauros.checkoutV6.usecase.PaymentUseCase
import pl.com.ralmetra.centauros.giftcard.model.GiftCardMessageHelper
import pl.com.ralmetra.centauros.giftcard.model.GiftCardMessageType
import pl.com.ralmetra.centauros.payment.model.Bank
import pl.com.ralmetra.centauros.payment.model.BankId
import pl.com.ralmetra.centauros.payment.model.BlikToken
import pl.com.ralmetra.centauros.payment.model.CardToken
import pl.com.ralmetra.centauros.payment.model.PaymentTile
import pl.com.ralmetra.centauros.paymentManager.models.PaymentType
import timber.log.Timber

/**
 * Payment state for one checkout, built from its use case, login and provider helpers, and the
 * gift card DAO and message helper; errors from loads are reported to the checkout listener by
 * name.
 */
class PaymentModule (
    private val orderToken: String,
    private val listener: CheckoutActionListener,
    private val paymentUseCase: PaymentUseCase,
    private val loginHelper: LoginHelper,
    private val availabilityHelper: ProvidersAvailabilityHelper,
    private val giftCardDao: GiftCardDao,
    private val giftCardMessageHelper: GiftCardMessageHelper,
) {

    /**
     * When true, checkData first applies the gift-card rules before checking any other payment
     * method.
     */
    var isActiveMultiPayment : Boolean = false
    /**
     * Set by loadBlikOneClickTokens; while null, loadPaymentType drops the BLIK one-click tile.
     */
    var selectedBankBlikOneClick: BlikToken? = null

    /**
     * Filtered tile cache written by loadPaymentType and read by getPaymentList; empty until that
     * load succeeds.
     */
    private var paymentList: List<PaymentTile> = listOf()

    /**
     * Banks from the most recent loadBanks, with id 0 removed; if both PayU and P24 tiles exist,
     * the one loaded last overwrites the other.
     */
    var paymentOnlineList: List<Bank> = emptyList()

    var paymentOnlineMessages: List<String> = emptyList()

    /**
     * Filled only when the bank list contains PayPo; otherwise keeps its previous value.
     */
    var payPoForm: List<FormField> = emptyList()

    private val _paymentCardList = MutableLiveData<List<CardToken>>()
    var paymentCardList : LiveData<List<CardToken>> = _paymentCardList

    private val _giftCardList = MutableLiveData<List<GiftCardItem>>()
    var giftCardList : LiveData<List<GiftCardItem>> = _giftCardList

    private val addGiftCardMutable = MutableLiveData<AddGiftCardStatus>()
    val addGiftCardObserver : LiveData<AddGiftCardStatus> = addGiftCardMutable

    private val agreementGiftCardMutable = MutableLiveData<OrderAgreement>()
    val agreementGiftCardObserver : LiveData<OrderAgreement> = agreementGiftCardMutable


    /**
     * Gift cards the user ticked, kept in step with giftCardList; getTotalBalanceGiftCard and
     * checkData read it.
     */
    val selectedGiftCardList : MutableList<GiftCardItem> = mutableListOf()

    fun setDefaultStatusForGiftCard(){
        addGiftCardMutable.postValue(AddGiftCardStatus.None)
    }

    /**
     * Guard that lets addGiftCard return early instead of sending another request.
     */
    var canAddGiftCard = true

    fun setMultiPayment(isMultiPayment : Boolean) {
        isActiveMultiPayment = isMultiPayment
    }

    /**
     * Replaces the selection with only the items marked selected, so the selection and the posted
     * list agree.
     */
    fun setGiftCardList(list: List<GiftCardItem>) {
        selectedGiftCardList.clear()
        selectedGiftCardList.addAll(list.filter { it.cardIsSelected })

        _giftCardList.postValue(list)
    }

    /**
     * Resets only the multi-payment flag and selection; the LiveData lists keep their values.
     */
    fun clearPayment() {
        isActiveMultiPayment = false
        selectedGiftCardList.clear()
    }

    /**
     * Keeps tiles whose deliveries include the given delivery id, so a null delivery yields an
     * empty list. The filtered list holds the same tile objects as the cache, so the PERSONAL
     * tile's price is changed in place: a delivery with charge 5.0 sets it to 5.0, and a null
     * delivery or charge sets it to 0.0.
     */
    fun getPaymentList(deliveryItem: DeliveryItem?): List<PaymentTile> {
        val paymentFilter = paymentList.filter { it.deliveries?.any { payment ->  deliveryItem != null && payment.deliveryTypeId == deliveryItem.id } == true   }

        paymentFilter.firstOrNull {
            it.typeId == PaymentType.PERSONAL.id
        }?.price = deliveryItem?.offlinePaymentCharge ?: 0.00

        return paymentFilter
    }

    /**
     * Loads tiles for the total, filters them, starts the per-type detail loads and caches the
     * result. Returns null and calls loadError on an empty response or any exception.
     */
    suspend fun loadPaymentType(totalPrice: Double): List<PaymentTile>? {
        try {
            val paymentTileList = paymentUseCase.loadPaymentTile(totalPrice, "20240424")
            if (paymentTileList.isNullOrEmpty()) {
                listener.loadError("loadPaymentType")
                return null
            }
            /**
             Apple Pay and gift card tiles are left out here; the gift card tile is added back at the end
             */

            val filteredPaymentList =
                paymentTileList.filter { it.typeId != PaymentType.APPLE_PAY.id && it.typeId != PaymentType.GIFT_CARD.id }.distinctBy { it.groupId }
                    .toMutableList()

            // Only the first gift-card tile is kept, and it is appended last so it appears at the
            // end of the list.
            val paymentGiftCard = paymentTileList.firstOrNull {
                it.typeId == PaymentType.GIFT_CARD.id
            }

            if (paymentGiftCard != null) {
                filteredPaymentList.add(paymentGiftCard)
            }

            paymentList = filteredPaymentList

            // G_PAY is removed when the provider helper reports HMS.
            if (availabilityHelper.getProvider() == ProvidersAvailabilityHelper.Provider.HMS) {
                paymentList = paymentList.filter { it.typeId != PaymentType.G_PAY.id }
            }

            // Each detail loader catches its own exceptions, so a failing bank, card or BLIK load
            // does not stop the others.
            paymentList.filter { it.typeId == PaymentType.BANK_PAYU.id ||
                    it.typeId == PaymentType.BANK_P24.id }.forEach {
                loadBanks(it, totalPrice)
            }

            paymentList.filter { it.typeId == PaymentType.CARD.id }.forEach {
                loadCards(it)
            }
            paymentList.filter { it.typeId == PaymentType.BLIK_ONE_CLICK.id }.forEach {
                loadBlikOneClickTokens(it)
            }

            // This check has to follow the token load above, because loadBlikOneClickTokens is
            // what sets selectedBankBlikOneClick.
            if(!loginHelper.isLoged || selectedBankBlikOneClick == null){
                paymentList = paymentList.filter {
                    it.typeId != PaymentType.BLIK_ONE_CLICK.id
                }
            }

            // Without the build flag the gift-card tile is removed; with it, at most one gift-card
            // tile is present, so cards and the agreement load once.
            if(!BuildConfig.paymentEkp){
                paymentList = paymentList.filter {
                    it.typeId != PaymentType.GIFT_CARD.id
                }
            }else{
                paymentList.filter { it.typeId == PaymentType.GIFT_CARD.id }.forEach {
                    loadGiftCards()
                    getGiftCardAgreement()
                }
            }

            return paymentList
        } catch (ex: Exception) {
            Timber.w(ex)
            listener.loadError("loadPaymentType")
        }
        return null
    }

    /**
     * Stores the token only when one is returned, so an earlier token is kept on null; failures
     * are only logged.
     */
    private suspend fun loadBlikOneClickTokens(payment: PaymentTile) {
        try {
            val blikOneClickToken = paymentUseCase.loadBlikOneClickToken(payment.groupId)
            blikOneClickToken?.let {
                selectedBankBlikOneClick = it
            }
        } catch (ex: Exception) {
            Timber.w(ex)
        }
    }

    /**
     * Every card from the server is marked crypted, which addPaymentCard and deletePaymentCard use
     * to tell saved cards from a card entered in this session. A null result posts an empty list.
     */
    suspend fun loadCards(payment: PaymentTile) {
        try {
            val cardList = paymentUseCase.loadPaymentsCards(payment.groupId)
            cardList?.forEach { it.crypted = true }

            _paymentCardList.postValue(cardList ?: emptyList())
        } catch (ex: Exception) {
            Timber.w(ex)
            listener.loadError("loadCards")
        }
    }

    /**
     * Accepts only non-crypted cards and replaces any existing non-crypted one, so the list holds
     * at most one such card; crypted tokens are ignored.
     */
    fun addPaymentCard(cardToken: CardToken) {
        val cardList = paymentCardList.value.orEmpty().toMutableList()
        if(!cardToken.crypted){
            cardList.find { !it.crypted }?.let {
                cardList.remove(it)
            }
            cardList.add(cardToken)
            _paymentCardList.postValue(cardList)
        }
    }

    /**
     * Clears every flag and then selects the first card with the same value, so at most one card
     * stays selected.
     */
    fun selectedPaymentCard(cardToken: CardToken){
        val cardList = paymentCardList.value.orEmpty().toMutableList()
        cardList.forEach {
            it.selected = false
        }
        cardList.firstOrNull { it.value == cardToken.value }?.selected = true
        _paymentCardList.postValue(cardList)
    }

    /**
     * Saved cards of a logged-in user are deleted on the server first, and the local list changes
     * only after a successful response; any other card is removed from the local list at once.
     * Both paths remove every entry with the same value.
     */
    fun deletePaymentCard(cardToken: CardToken) {
        if (cardToken.crypted && loginHelper.isLoged){
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    val responseCardList = paymentUseCase.deleteCard(cardToken.value ?: "")
                    if (responseCardList != null) {
                        if (true==responseCardList.isSuccess) {
                            val listCardToken = paymentCardList.value.orEmpty().toMutableList()
                            listCardToken.removeAll { cardToken.value == it.value }
                            _paymentCardList.postValue(listCardToken)
                        }
                    }
                } catch (ex: Exception) {
                    Timber.w(ex)
                }
            }
        }else{
            val cardList = paymentCardList.value.orEmpty().toMutableList()
            cardList.removeAll { cardToken.value == it.value }
            _paymentCardList.postValue(cardList)
        }
    }

    /**
     * Fills paymentOnlineList and paymentOnlineMessages from the response; a null response leaves
     * both unchanged.
     */
    private suspend fun loadBanks(payment: PaymentTile, totalPrice: Double) {
        try {
            val banksWithMessage = paymentUseCase.loadBanksWithMessage(payment.groupId, totalPrice)
            if (banksWithMessage != null) {
                paymentOnlineList = banksWithMessage.payByLinks?.filter { it.id != 0 } ?: emptyList()
                paymentOnlineMessages = banksWithMessage.messages ?: emptyList()

                // The PayPo form is fetched only when PayPo is among the banks, and a null form
                // keeps the old one.
                if (paymentOnlineList.any { it.id == BankId.PayPo.id}) {
                    val listResult = paymentUseCase.loadPayPoForm()
                    listResult?.let {
                        payPoForm = it
                    }
                }
            }
        } catch (ex: Exception) {
            Timber.w(ex)
            listener.loadError("loadBanks")
        }
    }


    /**
     * Posts only active cards. A non-successful response posts nothing, and exceptions are only
     * logged.
     */
    private suspend fun loadGiftCards() {
        try {
            val response = giftCardDao.getUserCards()
            if (response.isSuccessful) {
                val userCardListResponse: MutableList<GiftCardItem> =
                    response.body()?.userCards?.filter { it.cardIsActive }?.toMutableList()
                        ?: mutableListOf()
                // Carries the local selection over to the fresh server objects by cardId, so a
                // reload keeps ticked cards, their remaining balance and their order; cards no
                // longer returned drop out of the display.
                selectedGiftCardList.forEach {
                    userCardListResponse.firstOrNull { lst -> lst.cardId == it.cardId }?.apply {
                        cardIsSelected = true
                        cardBalanceRemaining = it.cardBalanceRemaining
                        selectedOrderCard = it.selectedOrderCard
                    }
                }
                _giftCardList.postValue(userCardListResponse)
            }
        } catch (ex: Exception) {
            Timber.w(ex)
        }
    }

    /**
     * Toggles a card and returns it only when it became selected. It deselects when the card is
     * already selected, when the selected balance already covers the total, or when three cards
     * are selected. Example: total 100 with one card of balance 60 selected, selecting a card of
     * 50 gives order 2, summed balance 110 and remaining 10.
     */
    fun selectedPaymentGiftCard(card: GiftCardItem, totalPrice: Double): GiftCardItem? {
        val cardList = giftCardList.value.orEmpty()
        val cardGift = cardList.firstOrNull { it.cardId == card.cardId }

        if (cardGift == null) {
            _giftCardList.postValue(cardList)
            return null
        }

        // getTotalBalanceGiftCard reads selectedGiftCardList before this card is added, so only
        // cards selected earlier count toward covering the total.
        if (cardGift.cardIsSelected || getTotalBalanceGiftCard() >= totalPrice || cardList.filter { lst -> lst.cardIsSelected }.size >= 3) {
            selectedGiftCardList.removeAll { it.cardId == card.cardId }
            cardGift.cardIsSelected = false
            cardGift.selectedOrderCard = 0
        } else {
            cardGift.cardIsSelected = true
            // The count is taken after this card is flagged, so it is the card's 1-based selection
            // order.
            cardGift.selectedOrderCard = cardList.filter { lst -> lst.cardIsSelected }.size
            val totalBalance = cardList.filter { lst -> lst.cardIsSelected }.sumOf { it.cardBalance }
            // Remaining is 0 while the selected cards do not cover the total; otherwise it is the
            // surplus.
            cardGift.cardBalanceRemaining = if (totalPrice - totalBalance > 0)  0.0 else totalBalance - totalPrice
            selectedGiftCardList.add(card)
            _giftCardList.postValue(cardList)
            return cardGift
        }

        _giftCardList.postValue(cardList)
        return null
    }


    /**
     * Each path ends in exactly one onError or onSuccess call, but the PayU and P24 path may call
     * back later from a coroutine. Code 2 marks gift-card problems and code 1 a missing payment
     * method.
     */
    fun checkData(orderToSave: OrderOnline, totalPrice: Double, checkDataListener: CheckDataListener) {
        if (isActiveMultiPayment) {
            // An empty gift-card list stops validation here; a list not yet loaded (null) skips
            // this check.
            giftCardList.value?.let { list ->
                if (list.isEmpty()) {
                    checkDataListener.onError("Prosimy dodać e-kartę podarunkową.", 2)
                    return
                }
            }

            if (selectedGiftCardList.isEmpty() || selectedGiftCardList.none { it.cardIsSelected }) {
                checkDataListener.onError("Prosimy wybrać e-kartę podarunkową.", 2)
                return
            } else if (getTotalBalanceGiftCard() < totalPrice && orderToSave.payment == null) {
                checkDataListener.onError("Wybierz dodatkową metodę płatności lub wybierz/dodaj kolejną kartę podarunkową", 2)
                return
            } else if (orderToSave.payment == null) {
                checkDataListener.onSuccess()
                return
            }
        }

        val method = orderToSave.payment?.typeId?.let {
            PaymentType.getByPaymentTypeId(it)
        }
        if (orderToSave.payment == null) {
            /**
             Select Payment Mandatory !
             */
            checkDataListener.onError(code = 1)
            return
        }
        when (method) {
            PaymentType.BLIK -> {
                // A BLIK code must be exactly 6 characters long; its content is not checked.
                if (orderToSave.paymentDetails.blikCode.isNullOrEmpty() || orderToSave.paymentDetails.blikCode?.length != 6) {
                    checkDataListener.onError()
                } else {
                    checkDataListener.onSuccess()
                }
            }
            PaymentType.BLIK_ONE_CLICK -> {
                // A null addNewBlikOneClick fails. When true, a 6-character code is required; when
                // false, the saved token is used and validation succeeds.
                orderToSave.paymentDetails.addNewBlikOneClick?.let { newBlikOneClickAdded ->
                    val blikCode = when {
                        newBlikOneClickAdded -> orderToSave.paymentDetails.blikCode
                        else -> null
                    }

                    if (newBlikOneClickAdded && (blikCode.isNullOrEmpty() || blikCode.length != 6)) {
                        checkDataListener.onError()
                    } else {
                        checkDataListener.onSuccess()
                    }
                } ?: run {
                    checkDataListener.onError()
                }
            }
            // Bank payments need a chosen bank. PayPo needs a payment address, and any other bank
            // is checked against a freshly loaded bank list.
            PaymentType.BANK_PAYU, PaymentType.BANK_P24 -> {
                if (orderToSave.paymentDetails.paymentOnline == null) {
                    checkDataListener.onError()
                } else if (orderToSave.paymentDetails.paymentOnline?.id == BankId.PayPo.id) {
                    checkPayPoForm(orderToSave, checkDataListener)
                } else {
                    checkBankIsExist(orderToSave, totalPrice, checkDataListener)
                }
            }
            PaymentType.G_PAY -> {
                checkDataListener.onSuccess()
            }
            PaymentType.CARD -> {
                if (orderToSave.paymentDetails.cardToken == null) {
                    checkDataListener.onError()
                } else {
                    checkDataListener.onSuccess()
                }
            }
            PaymentType.PERSONAL -> {
                checkDataListener.onSuccess()
            }
            PaymentType.GIFT_CARD -> {
                checkDataListener.onSuccess()
            }
            else -> {
                checkDataListener.onError()
            }
        }
    }


    /**
     * Only the presence of a payment address is checked, not its fields.
     */
    private fun checkPayPoForm(orderToSave: OrderOnline, checkDataListener: CheckDataListener) {
        if (orderToSave.paymentDetails.paymentAddress == null) {
            checkDataListener.onError()
        } else {
            checkDataListener.onSuccess()
        }
    }

    /**
     * Reloads the bank list for the payment's group and succeeds only if the chosen bank id is
     * still offered (ignoring id 0). The listener is called later on the main dispatcher, and
     * errors are reported as onError.
     */
    private fun checkBankIsExist(orderToSave: OrderOnline, totalPrice: Double, checkDataListener: CheckDataListener) {
        val payment = orderToSave.payment
        if(payment == null) {
            checkDataListener.onError()
            return
        }

        CoroutineScope(Dispatchers.Main).launch {
            try {
                val banksWithMessage =
                    paymentUseCase.loadBanksWithMessage(orderToSave.payment?.groupId!!, totalPrice)
                if (banksWithMessage != null) {
                    val selectedBank = banksWithMessage.payByLinks?.filter { it.id != 0 }
                        ?.find { it.id == orderToSave.paymentDetails.paymentOnline?.id }
                    if (selectedBank != null) {
                        checkDataListener.onSuccess()
                    } else {
                        checkDataListener.onError()
                    }
                } else {
                    checkDataListener.onError()
                }

            } catch (ex: Exception) {
                Timber.w(ex)
                checkDataListener.onError()
            }
        }
    }


    /**
     * Finds the tile for a previous order's payment among tiles valid for the delivery. P24 and
     * PayU count as interchangeable, so an order paid with either matches whichever bank tile is
     * offered.
     */
    fun getLastPayment(order: OrderPayment, deliveryItem: DeliveryItem?): PaymentTile? {
        val payment = getPaymentList(deliveryItem).find {
            (it.typeId == order.typeId)
                    || ((it.typeId == PaymentType.BANK_P24.id || it.typeId == PaymentType.BANK_PAYU.id)
                    && (order.typeId == PaymentType.BANK_P24.id || order.typeId == PaymentType.BANK_PAYU.id))
        }

        return payment
    }

    /**
     * Resolves a previous order's bank from the current list; unknown or inactive banks give null,
     * otherwise randomOperator picks its operator.
     */
    suspend fun getLastPaymentOnline(order: OrderPayment): Bank? {
        val bank = paymentOnlineList.find { it.id == order.bankId }

        if (bank == null) return null

        if (!bank.isActive) return null

        return randomOperator(bank)
    }

    /**
     * False for a null or unknown id, otherwise the bank's active flag.
     */
    fun checkBank(bankId: Int?): Boolean {
        val bank = paymentOnlineList.find { it.id == bankId }

        if (bank == null) return false

        return bank.isActive
    }


    /**
     * Appends to the current LiveData value, without checking whether the card is already in the
     * list.
     */
    private fun addGiftCardLocal(card: GiftCardItem){
        val listCardToken = giftCardList.value.orEmpty().toMutableList()
        listCardToken.add(card)
        _giftCardList.postValue(listCardToken)
    }

    /**
     * Deletes the card on the server only for logged-in users and leaves the local lists
     * unchanged; removeGiftCardLocal handles those.
     */
    fun removedGiftCard(card: GiftCardItem){
        if (loginHelper.isLoged){
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    giftCardDao.removeUserCard(card.cardId)
                } catch (ex: Exception) {
                    Timber.w(ex)
                }
            }
        }
    }

    /**
     * Removes the card by cardId from both the displayed list and the selection, keeping the two
     * in step.
     */
    fun removeGiftCardLocal(card: GiftCardItem){
        val listCardToken = giftCardList.value.orEmpty().toMutableList()
        listCardToken.removeAll { it.cardId == card.cardId }
        selectedGiftCardList.removeAll { it.cardId == card.cardId }
        _giftCardList.postValue(listCardToken)
    }

    /**
     * Sums balances of selected entries only; an empty selection gives 0.0.
     */
    fun getTotalBalanceGiftCard(): Double {
        return selectedGiftCardList.filter { it.cardIsSelected }.sumOf { it.cardBalance }
    }

    /**
     * Posts Success with the added card and its single-use flag, or Fail with the server message
     * when one can be parsed. Exceptions post Fail with no message.
     */
    fun addGiftCard(cardNumber: String, pinNumber: String, isOnlyUse: Boolean) {
        if (!canAddGiftCard) return
        CoroutineScope(Dispatchers.Main).launch {
            try {
                canAddGiftCard = false
                val body = AddUserGiftCardBody(cardNumber, pinNumber, isOnlyUse)
                val response = giftCardDao.addUserCard(body)
                val card = response.body()
                if (card != null) {
                    addGiftCardLocal(card)
                    addGiftCardMutable.postValue(AddGiftCardStatus.Success(card, isOnlyUse))
                } else {
                    // Gson returns null for a null error body, so the message may be absent from Fail.
                    val serverError =
                        Gson().fromJson(
                            response.errorBody()?.string(),
                            ServerError::class.java
                        )

                    addGiftCardMutable.postValue(AddGiftCardStatus.Fail(serverError?.message))
                }
            } catch (ex: Exception) {
                Timber.w(ex)
                addGiftCardMutable.postValue(AddGiftCardStatus.Fail())
            }
        }
    }

    /**
     * Refreshes the helper's messages and then wraps the EKP form agreement text; if that message
     * is missing, the agreement is posted with a null text.
     */
    private suspend fun getGiftCardAgreement() {
        try {
            giftCardMessageHelper.getGiftCardMessages()
            val value = giftCardMessageHelper.giftCardMessages?.find { it.id == GiftCardMessageType.EKP_FORM_AGREEMENT.type }?.value
            val agreement = OrderAgreement("", value, 1)
            agreementGiftCardMutable.postValue(agreement)
        }catch (ex: Exception) {
            Timber.w(ex)
        }
    }

    /**
     * Sets showError when the agreement is unchecked and returns it; returns null if no agreement
     * has been loaded yet.
     */
    fun isCheckAgreement(): OrderAgreement? {
        agreementGiftCardMutable.value?.apply {
            showError = agreementGiftCardMutable.value?.checked == false
        }
        return agreementGiftCardMutable.value
    }

    /**
     * Marks one pay method as selected on the given bank and returns that same object. A single
     * method is chosen directly; otherwise the use case picks an operator id, and the first method
     * is used when that id is null. An id that matches no method selects nothing. Any exception
     * gives null.
     */
    suspend fun randomOperator(bank: Bank): Bank? {
        try{
            if (bank.payMethods.size == 1) {
                bank.payMethods.firstOrNull()?.selected = true
            } else {
                val selectedOperatorId = paymentUseCase.randomOperator(bank.id)
                if (selectedOperatorId != null) {
                    bank.payMethods.find { it.paymentTypeId == selectedOperatorId }?.selected =
                        true
                } else {
                    bank.payMethods.firstOrNull()?.selected = true
                }
            }

            return bank
        }catch (e: Exception){
            return null
        }
    }
}
