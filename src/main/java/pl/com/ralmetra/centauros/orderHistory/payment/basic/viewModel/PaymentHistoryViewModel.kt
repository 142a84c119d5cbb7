/*
 * Drives the screen for paying an order that already exists in the order history: it holds the
 * chosen payment tile and its details, builds the list of screen items and runs the payment.
 * setupData must be called first, since it stores the order, creates the payment and history
 * modules and starts loading payment types and agreements on the IO dispatcher before the first
 * list is built. Each change of selection rebuilds the list through updateStateCell. Paying checks
 * the payment through paymentHistoryModule, then the agreements through historyModule, and only
 * then calls historyModule.payOrder. Any failed check instead flags the matching item through
 * setValid.
 */
package pl.com.ralmetra.centauros.orderHistory.payment.basic.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.viewModels.SingleLiveEvent
import pl.com.ralmetra.centauros.basic.webApi.dao.OrderDaoAsync
import pl.com.ralmetra.centauros.checkout.forms.model.FieldToFill
import pl.com.ralmetra.centauros.checkout.forms.model.FormField
import pl.com.ralmetra.centauros.checkout.interfaces.CheckDataListener
import pl.com.ralmetra.centauros.checkout.model.PaymentAddress
import pl.com.ralmetra.centauros.checkout.model.PaymentDetails
import pl.com.ralmetra.centauros.checkout.useCase.DeliveryUseCase
import pl.com.ralmetra.centauros.checkoutV6.model.OrderAgreement
import pl.com.ralmetra.centauros.checkoutV6.usecase.PaymentUseCase
import pl.com.ralmetra.centauros.orderHistory.details.model.OrderHistoryResponse
import pl.com.ralmetra.centauros.orderHistory.payment.basic.interfaces.HistoryPaymentActionListener
import pl.com.ralmetra.centauros.orderHistory.payment.basic.model.PaymentHistoryItems
import pl.com.ralmetra.centauros.orderHistory.payment.basic.modules.HistoryModule
import pl.com.ralmetra.centauros.orderHistory.payment.basic.modules.PaymentHistoryModule
import pl.com.ralmetra.centauros.payment.model.Bank
import pl.com.ralmetra.centauros.payment.model.CardToken
import pl.com.ralmetra.centauros.payment.model.PaymentTile
import pl.com.ralmetra.centauros.paymentManager.models.PaymentType

class PaymentHistoryViewModel @Inject constructor(
    val loginHelper: LoginHelper,
    val paymentUseCase: PaymentUseCase,
    val availabilityHelper: ProvidersAvailabilityHelper,
    private val orderDaoAsync: OrderDaoAsync,
    private val deliveryUseCase: DeliveryUseCase,
) : RalmetraViewModel() {

    /**
     * Only read in selectedPaymentPayPo, which copies it into the payment details; this class
     * never assigns it, so it stays null unless set from outside.
     */
    var currentSelectedBank: Bank? = null
    /**
     * Tile picked in selectPaymentType, kept while the bank picker is open; selectedPaymentOnline
     * overwrites its typeId and then selects it.
     */
    var currentSelectedPaymentTyp: PaymentTile? = null

    private val _itemListCheckout = MutableLiveData<List<PaymentHistoryItems>>()
    val itemListCheckout: LiveData<List<PaymentHistoryItems>>
    get() = _itemListCheckout

    /**
     * Both modules are lateinit and created in setupData, so calling any method that uses them
     * before setupData throws UninitializedPropertyAccessException.
     */
    lateinit var paymentHistoryModule: PaymentHistoryModule
    internal lateinit var historyModule: HistoryModule
    /**
     * selectPaymentType posts 10 here for the two bank payment types.
     */
    val openView = SingleLiveEvent<Int>()
    val cityName = SingleLiveEvent<String?>()

    lateinit var orderHistory: OrderHistoryResponse
    var selectedPayment: PaymentTile? = null
    /**
     * The same instance lives for the whole screen; clearPayment resets only paymentOnline, so a
     * card token or BLIK code set earlier survives a change of payment.
     */
    var selectedPaymentDetails: PaymentDetails = PaymentDetails()
    private var listener: HistoryPaymentActionListener? = null

    /**
     * Adds the chosen tile's surcharge to the order total, e.g. totalPrice 100.0 with a tile price
     * of 2.5 gives 102.5; with no tile selected, the surcharge is 0.
     */
    fun getTotalPrice() = orderHistory.paymentSummary.totalPrice + getPaymentPrice()

    /**
     * A null toPay counts as 0, so with no toPay and a tile price of 3.0 the result is 3.0.
     */
    fun getTotalPriceToPay(): Double = (orderHistory.paymentSummary.toPay ?: 0.0)  + getPaymentPrice()

    fun getPaymentPrice(): Double = selectedPayment?.price ?: 0.0

    fun setupData(
        listener: HistoryPaymentActionListener,
        orderHistory: OrderHistoryResponse,
    ) {
        this.orderHistory = orderHistory
        this.listener = listener
        this.paymentHistoryModule =
            PaymentHistoryModule(
                listener,
                paymentUseCase,
                loginHelper,
                availabilityHelper
            )
        this.historyModule = HistoryModule(
            loginHelper,
            listener,
            orderDaoAsync,
            deliveryUseCase
        )
        // Runs only after both modules exist, because loadData calls into both of them.
        loadData()
    }

    private fun loadData() {
        viewModelScope.launch(Dispatchers.IO) {
            progressLiveData.postValue(true)
            // At first load selectedPayment is normally null, so the amount passed is just toPay.
            paymentHistoryModule.loadPaymentType(getTotalPriceToPay())
            // The type id is usually null here because nothing has been selected yet.
            historyModule.getAgreement(selectedPayment?.typeId ,orderHistory.deliveryAddress?.deliveryId)
            historyModule.getAgreementRalmetra()
            withContext(Dispatchers.Main) {
                updateStateCell()
            }
        }
    }

    fun refreshPayment() {
        updateStateCell()
    }

    internal fun updateStateCell() {
        // Every rebuild hides the progress spinner, including the one shown by loadData.
        progressLiveData.postValue(false)
        val list = arrayListOf<PaymentHistoryItems>()
        list.addAll(getPayment())
        list.add(getAgreements())
        // The list always holds exactly one payment item and one agreements item, so after sorting
        // the payment item comes before the agreements item.
        _itemListCheckout.postValue(sortList(list))
    }

    /**
     * Orders items by rank: Valid 0, Payments 1, SelectedPayment 2, Agreements 3. sortedWith is
     * stable, so items with equal rank keep their order.
     */
    private fun sortList(list: List<PaymentHistoryItems>): List<PaymentHistoryItems> {
        return list.sortedWith(compareBy {
            when (it) {
                is PaymentHistoryItems.Valid -> 0
                is PaymentHistoryItems.Payments -> 1
                is PaymentHistoryItems.SelectedPayment -> 2
                is PaymentHistoryItems.Agreements -> 3
            }
        })
    }

    private fun getPayment(): List<PaymentHistoryItems> {
        val list = arrayListOf<PaymentHistoryItems>()
        // With a tile chosen, the SelectedPayment item is shown along with the module's current
        // card list; otherwise the full choice list is shown.
        if (selectedPayment != null) {
            list.add(
                PaymentHistoryItems.SelectedPayment(
                    selectedPayment!!,
                    paymentHistoryModule.paymentCardList.value,
                    selectedPaymentDetails,
                    loginHelper,
                )
            )
        } else {
            // Here payment is always null; a missing delivery address falls back to delivery id 0.
            list.add(
                PaymentHistoryItems.Payments(
                    payment = selectedPayment,
                    payments = paymentHistoryModule.getPaymentList(
                        orderHistory.deliveryAddress?.deliveryId ?: 0,
                        orderHistory.paymentSummary.offlinePaymentCash
                    ).toMutableList(),
                    totalPrice = orderHistory.paymentSummary.totalPrice
                )
            )
        }
        return list
    }

    /**
     * Copies the list, but the agreement objects are shared, so the checked flags set by
     * setAgreement appear in the next rebuild.
     */
    private fun getAgreements(): PaymentHistoryItems =
        PaymentHistoryItems.Agreements(
            agreement = historyModule.agreementsText,
            agreements = historyModule.agreements.toMutableList(),
            loginHelper = loginHelper
        )

    fun changePayment() {
        clearPayment()
    }

    private fun clearPayment() {
        selectedPayment = null
        // Clears the chosen bank along with the tile, then rebuilds, so the Payments choice list
        // comes back.
        selectedPaymentDetails.paymentOnline = null
        updateStateCell()
    }

    fun selectPaymentType(payment: PaymentTile) {
        currentSelectedPaymentTyp = payment
       // The two bank types open the bank picker instead of selecting; the selection then finishes
       // in selectedPaymentOnline.
       when (payment.typeId) {
           PaymentType.BANK_P24.id, PaymentType.BANK_PAYU.id -> {
               openView.postValue(10)
           }
           else -> selectedPayment(payment)
       }
    }

    fun selectedPayment(payment: PaymentTile) {
        selectedPayment = payment
        val selected = currentSelectedPaymentTyp
        // For a bank type, takes the id from currentSelectedPaymentTyp when one is set, since
        // selectedPaymentOnline may have replaced it with the operator's method id; otherwise uses
        // the tile's own id.
        val typeId = if (
            (payment.typeId == PaymentType.BANK_P24.id ||
                    payment.typeId == PaymentType.BANK_PAYU.id) &&
            selected != null
            ) {
            selected.typeId
        } else {
            payment.typeId
        }
        // The list is rebuilt only in the callback, after the agreements for the new type have
        // been refreshed.
        historyModule.refreshAgreements(
            typeId,
            orderHistory.deliveryAddress?.deliveryId ?: 0
        ) {
            updateStateCell()
        }
    }

    fun setSelectedPaymentCard(cardToken: CardToken) {
        // Marks the card as chosen before the module receives it.
        cardToken.selected = true
        selectedPaymentDetails.cardToken = cardToken
        paymentHistoryModule.selectedPaymentCard(cardToken)
    }

    fun selectedPaymentOnline(bank: Bank) {
        viewModelScope.launch {
            // Picks an operator for the bank, then writes the id of its first selected pay method
            // into the current tile, or 1 when there is none. The tile is changed in place before
            // it is selected.
            val operator = paymentHistoryModule.randomOperator(bank)
            selectedPaymentDetails.paymentOnline = bank
            currentSelectedPaymentTyp?.typeId =
                operator?.payMethods?.firstOrNull { it.selected }?.paymentTypeId ?: 1
            currentSelectedPaymentTyp?.let { selectedPayment(it) }
        }
    }

    fun selectedPaymentPayPo(address: List<FieldToFill>) {
        // Copies currentSelectedBank, which may be null, together with the filled form address.
        selectedPaymentDetails.paymentOnline = currentSelectedBank
        selectedPaymentDetails.paymentAddress = PaymentAddress(address)
        currentSelectedPaymentTyp?.let { selectedPayment(it) }
    }

    fun setAddPaymentCard(cardToken: CardToken) {
        cardToken.selected = true
        selectedPaymentDetails.cardToken = cardToken
        paymentHistoryModule.addPaymentCard(cardToken)
    }

    fun deletePaymentCard(cardToken: CardToken) {
        // The chosen card is removed from the details only when the deleted card is the one
        // flagged as selected.
        if (cardToken.selected) {
            selectedPaymentDetails.cardToken = null
        }
        paymentHistoryModule.deletePaymentCard(cardToken)
    }

    fun setCodeBlik(code: String) {
        selectedPaymentDetails.blikCode = code
    }

    fun setActionTypeBlikOneClick(isAddNew: Boolean) {
        selectedPaymentDetails.addNewBlikOneClick = isAddNew
    }

    fun setAgreement(agreementChecked: OrderAgreement) {
        // Matches by id, so an unknown id is ignored. The list is not rebuilt here, so the cleared
        // error shows only on the next rebuild.
        val agreement = historyModule.agreements.firstOrNull { it.id == agreementChecked.id }
        agreement?.let {
            it.checked = agreementChecked.checked
            it.showError = false
        }
    }

    fun payOrder() {
        progressLiveData.postValue(true)
        this.checkPayment()
    }

    private fun checkPayment() {
        // The payment is checked first; the agreements are checked only if it passes.
        paymentHistoryModule.checkData(
            selectedPayment, selectedPaymentDetails, getTotalPriceToPay(),
            object : CheckDataListener {
                override fun onSuccess() {
                    checkAgreement()
                }

                override fun onError(message: String?, payment: Int?) {
                    // An error code of 1 flags the Payments item; any other code, including null,
                    // flags SelectedPayment.
                    if (payment == 1) {
                        setValid(PaymentHistoryItems.Payments::class.java)
                    } else {
                        setValid(PaymentHistoryItems.SelectedPayment::class.java)
                    }
                }

            }
        )
    }

    private fun checkAgreement() {
        historyModule.checkData(
            object : CheckDataListener {
                override fun onSuccess() {
                    viewModelScope.launch {
                        val addNewOneClickTransaction =
                            (loginHelper.isLoged && paymentHistoryModule.selectedBankBlikOneClick == null) == true || selectedPaymentDetails.addNewBlikOneClick == true

                        // A missing orderDetails falls back to order id 0 and an empty token.
                        historyModule.payOrder(
                            payment = selectedPayment!!,
                            paymentDetails = selectedPaymentDetails,
                            orderId = orderHistory.orderDetails?.orderId ?: 0,
                            orderToken = orderHistory.orderDetails?.orderToken ?: "",
                            isRegisterBlikOneClick = addNewOneClickTransaction
                        )
                    }
                }

                override fun onError(message: String?, code: Int?) {
                    setValid(PaymentHistoryItems.Agreements::class.java)
                }
            }
        )
    }

    // Marks items of the given type with showError and clears the error on all others.
    private fun setValid(type: Class<out PaymentHistoryItems>, showError: Boolean = true) {
        // Works on the current list value; if there is none yet, an empty list is posted.
        val collection = (_itemListCheckout.value ?: listOf()).map {
            if (type.isInstance(it)) {
                // The items are changed in place, so the same objects are posted again with new
                // flags.
                it.showError = showError
            } else {
                it.showError = false
            }
            return@map it
        }
        // Besides updateStateCell, this is the only place in this class that posts progress
        // false. After payOrder, the spinner is hidden only by a validation error.
        _itemListCheckout.postValue(sortList(collection))
        progressLiveData.postValue(false)
    }

    fun getFieldPayPoList(): List<FormField> {
        return paymentHistoryModule.payPoForm
    }

    fun getPaymentOnlineList(): List<Bank>? {
        return paymentHistoryModule.paymentOnlineList
    }

    fun getPaymentOnlineMessages():List<String>?{
        return paymentHistoryModule.paymentOnlineMessages
    }

    fun loadCity(zipCode: String) {
        viewModelScope.launch {
            // Posts whatever the lookup returns, including null.
            cityName.postValue(historyModule.loadCityName(zipCode))
        }
    }
}
