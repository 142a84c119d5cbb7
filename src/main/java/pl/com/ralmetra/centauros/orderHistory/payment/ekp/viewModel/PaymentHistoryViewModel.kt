/*
 * A view model for paying an existing order from order history. setupData must run first: it
 * stores the order and listener, builds the two modules that own payment and agreement state, and
 * loads both. Selection methods update selectedPayment and the shared selectedPaymentDetails,
 * adjust agreement id 2, and rebuild the item list. payOrder runs a chain of payment check, then
 * agreement check, then submit. A failed check flags the matching list item with showError.
 */
package pl.com.ralmetra.centauros.orderHistory.payment.ekp.viewModel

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
import pl.com.ralmetra.centauros.basic.webApi.dao.GiftCardDao
import pl.com.ralmetra.centauros.basic.webApi.dao.PaymentsDaoV5
import pl.com.ralmetra.centauros.checkout.forms.model.FieldToFill
import pl.com.ralmetra.centauros.checkout.forms.model.FormField
import pl.com.ralmetra.centauros.checkout.interfaces.CheckDataListener
import pl.com.ralmetra.centauros.checkout.model.PaymentAddress
import pl.com.ralmetra.centauros.checkout.useCase.DeliveryUseCase
import pl.com.ralmetra.centauros.checkoutV6.model.OrderAgreement
import pl.com.ralmetra.centauros.checkoutV6.usecase.PaymentUseCase
import pl.com.ralmetra.centauros.giftcard.model.GiftCardBank
import pl.com.ralmetra.centauros.giftcard.model.GiftCardMessageHelper
import pl.com.ralmetra.centauros.giftcard.model.GiftCardPayment
import pl.com.ralmetra.centauros.orderHistory.details.model.OrderHistoryResponse
import pl.com.ralmetra.centauros.orderHistory.payment.basic.interfaces.HistoryPaymentActionListener
import pl.com.ralmetra.centauros.orderHistory.payment.ekp.model.PaymentDetails
import pl.com.ralmetra.centauros.orderHistory.payment.ekp.model.PaymentHistoryItems
import pl.com.ralmetra.centauros.orderHistory.payment.ekp.modules.HistoryModule
import pl.com.ralmetra.centauros.orderHistory.payment.ekp.modules.PaymentHistoryModule
import pl.com.ralmetra.centauros.payment.model.CardToken
import pl.com.ralmetra.centauros.paymentManager.models.PaymentGroup
import pl.com.ralmetra.centauros.paymentManager.models.PaymentOperator

/**
 * The lateinit members below are only set in setupData, so getTotalPrice, refreshPayment and the
 * selection methods throw if they are called before it.
 */
class PaymentHistoryViewModel @Inject constructor(
    val loginHelper: LoginHelper,
    val paymentUseCase: PaymentUseCase,
    val availabilityHelper: ProvidersAvailabilityHelper,
    private val paymentsDaoV5: PaymentsDaoV5,
    private val giftCardDao: GiftCardDao,
    private val deliveryUseCase: DeliveryUseCase,
    private val giftCardMessageHelper: GiftCardMessageHelper
) : RalmetraViewModel() {
    private lateinit var listener: HistoryPaymentActionListener
    private val _itemListCheckout = MutableLiveData<List<PaymentHistoryItems>>()
    val itemListCheckout: LiveData<List<PaymentHistoryItems>> = _itemListCheckout
    val openView = SingleLiveEvent<Int>()
    val cityName = SingleLiveEvent<String?>()
    lateinit var orderHistory: OrderHistoryResponse
    lateinit var paymentHistoryModule: PaymentHistoryModule
    private lateinit var historyModule: HistoryModule
    /**
     * A null value means no method is chosen yet, so the list shows the full Payments choice
     * instead of the SelectedPayment cell.
     */
    var selectedPayment: GiftCardPayment? = null

    fun getTotalPrice(): Double {
        return orderHistory.paymentSummary.totalPrice
    }

    /**
     * Each call builds new modules from the injected dependencies, so any state the previous
     * modules held is dropped.
     */
    fun setupData(listener: HistoryPaymentActionListener, orderHistory: OrderHistoryResponse) {
        this.orderHistory = orderHistory
        this.listener = listener
        this.paymentHistoryModule = PaymentHistoryModule(
            listener,
            paymentsDaoV5,
            loginHelper,
            availabilityHelper,
            paymentUseCase
        )
        this.historyModule = HistoryModule(
            loginHelper,
            listener,
            giftCardDao,
            deliveryUseCase,
            giftCardMessageHelper
        )
        loadData()
    }

    private fun loadData() {
        // The two loads run one after the other on the IO dispatcher. The list is rebuilt only
        // after both finish, because updateStateCell reads the agreements and payment lists the
        // modules have just filled.
        viewModelScope.launch(Dispatchers.IO) {
            progressLiveData.postValue(true)
            historyModule.getGiftCardAgreement()
            paymentHistoryModule.loadPaymentList()
            withContext(Dispatchers.Main) { updateStateCell() }
        }
    }

    /**
     * Rebuilds the cells from the current module state without loading anything again.
     */
    fun refreshPayment() {
        updateStateCell()
    }

    private fun updateStateCell() {
        // Clears the loading state once the list is rebuilt.
        progressLiveData.postValue(false)
        // The list always holds exactly two items before sorting: one from getPayment and the
        // agreements cell.
        val list = ArrayList<PaymentHistoryItems>()
        list.addAll(getPayment())
        list.add(getAgreements())
        _itemListCheckout.postValue(list.sortList())
    }

    /**
     * sortedBy is stable, so items with the same rank keep their relative order. The when has no
     * else branch, so it must cover every PaymentHistoryItems subtype for this to compile.
     */
    private fun List<PaymentHistoryItems>.sortList(): List<PaymentHistoryItems> {
        return this.sortedBy {
            when (it) {
                is PaymentHistoryItems.Valid -> 0
                is PaymentHistoryItems.Payments -> 1
                is PaymentHistoryItems.SelectedPayment -> 2
                is PaymentHistoryItems.Agreements -> 3
            }
        }
    }

    private fun getPayment(): List<PaymentHistoryItems> {
        val list = ArrayList<PaymentHistoryItems>()
        // Exactly one item is returned. It is the SelectedPayment cell, with the card list and
        // details, when a method is chosen, and otherwise the Payments list.
        selectedPayment?.let {
            list.add(
                PaymentHistoryItems.SelectedPayment(
                    it,
                    paymentHistoryModule.paymentCardList.value,
                    selectedPaymentDetails,
                    loginHelper
                )
            )
        } ?: run {
            list.add(PaymentHistoryItems.Payments(paymentHistoryModule.paymentList))
        }
        return list
    }

    private fun getAgreements(): PaymentHistoryItems {
        return PaymentHistoryItems.Agreements(
            historyModule.agreementsText,
            historyModule.agreements,
            loginHelper
        )
    }

    fun changePayment() {
        clearPayment()
    }

    /**
     * Clears only the online bank from the details. The card token, code and address stay, so they
     * are still there if the same method is picked again.
     */
    private fun clearPayment() {
        selectedPayment = null
        selectedPaymentDetails.paymentOnline = null
        setAgreement()
        updateStateCell()
    }

    /**
     * currentSelectedPaymentTyp is stored first so selectedPaymentOnline or selectedPaymentPayPo
     * can finish the choice later. For the bank group, 10 is posted to openView and nothing is
     * selected yet.
     */
    fun selectPaymentType(payment: GiftCardPayment) {
        currentSelectedPaymentTyp = payment
        if (payment.id == PaymentGroup.BANK.id) {
            openView.postValue(10)
        } else selectedPayment(payment)
    }

    fun selectedPayment(payment: GiftCardPayment) {
        selectedPayment = payment
        setAgreement()
        updateStateCell()
    }

    // PayU payments add their regulations as agreement 2; other payments drop it
    fun setAgreement() {
        val selectedPayment = selectedPayment
        val paymentOnline = selectedPaymentDetails.paymentOnline
        // For the bank group, the operator comes from the chosen online bank. For any other group,
        // it comes from the payment itself. Example: a bank payment whose online bank has the
        // PAY_U operator id adds the bank's regulations as agreement 2.
        if (
            (selectedPayment?.id == PaymentGroup.BANK.id && paymentOnline?.operatorId == PaymentOperator.PAY_U.id) ||
            selectedPayment?.id != PaymentGroup.BANK.id && selectedPayment?.operatorId == PaymentOperator.PAY_U.id
        ) {
            val text =
                if (this.selectedPayment?.id == PaymentGroup.BANK.id) {
                    selectedPaymentDetails.paymentOnline?.regulations.orEmpty()
                } else {
                    this.selectedPayment?.regulations.orEmpty()
                }
            // The old id-2 entry is removed before adding, so repeated selections never leave two
            // copies. The new entry reuses id 2 with an empty first argument.
            historyModule.agreements.removeIf { item -> item.id == 2 }
            historyModule.agreements.add(OrderAgreement("", text, 2))
        } else {
            historyModule.agreements.removeIf { item -> item.id == 2 }
        }
    }

    /**
     * A mutable holder shared by reference with paymentHistoryModule.checkData,
     * historyModule.payOrder and the SelectedPayment cell. Changes made here are visible to each
     * of them without a rebuild.
     */
    val selectedPaymentDetails = PaymentDetails()

    fun setSelectedPaymentCard(cardToken: CardToken) {
        cardToken.selected = true
        selectedPaymentDetails.cardToken = cardToken
        paymentHistoryModule.selectedPaymentCard(cardToken)
    }

    var currentSelectedPaymentTyp: GiftCardPayment? = null
    var currentSelectedBank: GiftCardBank? = null
    /**
     * Re-runs selectedPayment with the stored type. This reapplies agreement 2 with the bank's
     * regulations and rebuilds the list. It does nothing if no type was stored.
     */
    fun selectedPaymentOnline(bank: GiftCardBank) {
        selectedPaymentDetails.paymentOnline = bank
        currentSelectedPaymentTyp?.let { paymentTyp -> selectedPayment(paymentTyp) }
    }

    fun selectedPaymentPayPo(address: List<FieldToFill>) {
        // currentSelectedBank is set only by the online list when PayPo is picked, so paymentOnline here may be null.
        selectedPaymentDetails.paymentOnline = currentSelectedBank
        selectedPaymentDetails.paymentAddress = PaymentAddress(address)
        currentSelectedPaymentTyp?.let { paymentTyp -> selectedPayment(paymentTyp) }
    }

    fun setAddPaymentCard(cardToken: CardToken) {
        cardToken.selected = true
        selectedPaymentDetails.cardToken = cardToken
        paymentHistoryModule.addPaymentCard(cardToken)
    }

    /**
     * The token in the details is cleared only when the deleted card was the selected one, so
     * deleting another card keeps the current choice.
     */
    fun deletePaymentCard(cardToken: CardToken) {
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

    /**
     * This overload only copies the checked flag and clears showError on the entry with a matching
     * id. An unknown id is ignored, and the list is not posted again.
     */
    fun setAgreement(agreement: OrderAgreement) {
        val item = historyModule.agreements.find { it.id == agreement.id }
        item?.apply {
            this.checked = agreement.checked
            this.showError = false
        }
    }

    /**
     * The progress flag is cleared by setValid on any failed check. The success path in this class
     * never clears it.
     */
    fun payOrder() {
        progressLiveData.postValue(true)
        checkPayment()
    }

    private fun checkPayment() {
        paymentHistoryModule.checkData(
            selectedPayment,
            selectedPaymentDetails,
            object : CheckDataListener {
                override fun onSuccess() {
                    checkAgreement()
                }

                override fun onError(error: String?, errorType: Int?) {
                    // An errorType of 1 flags the Payments list. Any other value, null included,
                    // flags the SelectedPayment cell.
                    if (errorType != 1) {
                        setValid(PaymentHistoryItems.SelectedPayment::class.java)
                    } else {
                        setValid(PaymentHistoryItems.Payments::class.java)
                    }
                }
            })
    }

    private fun checkAgreement() {
        historyModule.checkData(object : CheckDataListener {
            override fun onSuccess() {
                viewModelScope.launch {
                    // && binds tighter than ||, so this is (logged in and no saved one-click bank)
                    // or the add-new flag is true. For example, a guest who ticked add-new still
                    // registers.
                    val shouldRegisterOneClick =
                        loginHelper.isLoged && paymentHistoryModule.selectedBankBlikOneClick == null || selectedPaymentDetails.addNewBlikOneClick == true
                    // When orderDetails is null, 0 and an empty token are sent in place of the
                    // order id and token.
                    historyModule.payOrder(
                        selectedPayment,
                        selectedPaymentDetails,
                        orderHistory.orderDetails?.orderId ?: 0,
                        orderHistory.orderDetails?.orderToken ?: "",
                        shouldRegisterOneClick
                    )
                }
            }

            override fun onError(error: String?, errorType: Int?) {
                setValid(PaymentHistoryItems.Agreements::class.java)
            }
        })
    }

    private fun setValid(targetType: Class<out PaymentHistoryItems>, showError: Boolean = true) {
        // Items are changed in place, and each is returned by also. Only instances of targetType
        // get showError set to true, and all other items are reset to false. If the list was never
        // posted, an empty list is posted.
        val list = _itemListCheckout.value?.map {
            it.also { item -> item.showError = targetType.isInstance(item) && showError }
        }.orEmpty()
        _itemListCheckout.postValue(list.sortList())
        progressLiveData.postValue(false)
    }

    fun getFieldPayPoList(): List<FormField> {
        return paymentHistoryModule.payPoForm
    }

    fun loadCity(zipCode: String) {
        // Runs on viewModelScope's default dispatcher. The result, which may be null, is posted as
        // a one-shot event.
        viewModelScope.launch {
            val city = historyModule.loadCityName(zipCode)
            cityName.postValue(city)
        }
    }

    fun getPaymentOnlineList(): List<GiftCardBank> {
        return paymentHistoryModule.bankList
    }
}
