/*
 * Drives the screen for paying an existing order from history. setupData stores the order and
 * listener, builds both modules and loads payment methods off the main thread, then rebuilds the
 * cell list. updateStateCell derives the cells from selectedPayment and selectedPaymentDetails,
 * which the selection, card and BLIK setters change. payOrder validates the payment, then the
 * agreements, and only then pays through historyModule; a failure at either step flags one cell
 * type through setValid. setupData must run first, since the lateinit fields are assigned there.
 */
package pl.com.ralmetra.centauros.orderHistory.payment.rgo.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.comparisons.compareBy
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.viewModels.SingleLiveEvent
import pl.com.ralmetra.centauros.basic.webApi.dao.TakeAndGoDao
import pl.com.ralmetra.centauros.checkout.interfaces.CheckDataListener
import pl.com.ralmetra.centauros.checkout.model.PaymentDetails
import pl.com.ralmetra.centauros.checkoutV6.model.OrderAgreement
import pl.com.ralmetra.centauros.checkoutV6.usecase.PaymentUseCase
import pl.com.ralmetra.centauros.orderHistory.details.model.OrderHistoryResponse
import pl.com.ralmetra.centauros.orderHistory.payment.basic.interfaces.HistoryPaymentActionListener
import pl.com.ralmetra.centauros.orderHistory.payment.rgo.model.PaymentHistoryItems
import pl.com.ralmetra.centauros.orderHistory.payment.rgo.modules.HistoryModule
import pl.com.ralmetra.centauros.orderHistory.payment.rgo.modules.PaymentHistoryModule
import pl.com.ralmetra.centauros.payment.model.CardToken
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessageType
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessagesHelper
import pl.com.ralmetra.centauros.takeAndGo.payment.model.TakeAndGoPaymentItem

class PaymentHistoryViewModel @Inject constructor(
        val loginHelper: LoginHelper,
        val paymentUseCase: PaymentUseCase,
        val availabilityHelper: ProvidersAvailabilityHelper,
        private val takeAndGoDao: TakeAndGoDao,
        private val takeAndGoMessagesHelper: TakeAndGoMessagesHelper
) : RalmetraViewModel() {

    /**
     * Set only in setupData; reading totalPrice or paying before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var orderHistory: OrderHistoryResponse

    /**
     * Holds the agreement state that setAgreement edits and checkAgreement validates, and performs
     * the final payOrder call.
     */
    private lateinit var historyModule: HistoryModule

    lateinit var paymentHistoryModule: PaymentHistoryModule

    /**
     * Null makes the list show every payment method; a value replaces that with a single
     * SelectedPayment cell.
     */
    var selectedPayment: TakeAndGoPaymentItem? = null

    private var listener: HistoryPaymentActionListener? = null

    private val _itemListCheckout = MutableLiveData<List<PaymentHistoryItems>>()
    val itemListCheckout: LiveData<List<PaymentHistoryItems>> = _itemListCheckout

    val openView = SingleLiveEvent<Int>()

    /**
     * One instance for the whole screen, changed in place by the setters below and passed to
     * paymentHistoryModule.checkData.
     */
    val selectedPaymentDetails = PaymentDetails()

    val totalPrice
        get() = orderHistory.paymentSummary.totalPrice

    fun setupData(
            listener: HistoryPaymentActionListener,
            orderHistory: OrderHistoryResponse) {
        this.orderHistory = orderHistory
        this.listener = listener
        // Both modules get the same listener, so their callbacks reach the same screen.
        paymentHistoryModule = PaymentHistoryModule(listener, takeAndGoDao, loginHelper, availabilityHelper, paymentUseCase)
        historyModule = HistoryModule(loginHelper, listener, takeAndGoDao)
        loadData()
    }

    private fun loadData() {
        // The list request runs on the IO dispatcher, so progress is set with postValue rather
        // than value.
        viewModelScope.launch(Dispatchers.IO) {
            progressLiveData.postValue(true)
            paymentHistoryModule.loadPaymentList()

            // Cells are built only after loadPaymentList returns, so the Payments cell reads the
            // loaded paymentList.
            withContext(Dispatchers.Main) {
                updateStateCell()
            }
        }
    }

    fun refreshPayment() {
        updateStateCell()
    }

    internal fun updateStateCell() {
        // Every rebuild hides the progress indicator, including the one started by loadData.
        progressLiveData.postValue(false)
        // Example: with no selection the list is just one Payments cell; with an operator 2
        // payment whose regulations text exists, it is SelectedPayment plus Agreements.
        mutableListOf<PaymentHistoryItems>().apply {
            addAll(getPayment())
            getAgreements()?.let {
                add(it)
            }
        }.also {
            _itemListCheckout.postValue(sortList(it))
        }
    }

    // Fixed cell order: validation, payment list, selected payment, agreements
    private fun sortList(list: List<PaymentHistoryItems>): List<PaymentHistoryItems> = list.sortedWith(compareBy {
        when (it) {
            is PaymentHistoryItems.Valid -> 0
            is PaymentHistoryItems.Payments -> 1
            is PaymentHistoryItems.SelectedPayment -> 2
            is PaymentHistoryItems.Agreements -> 3
        }
    })

    /**
     * Always yields exactly one cell: SelectedPayment when a payment is chosen, otherwise
     * Payments.
     */
    private fun getPayment() = mutableListOf<PaymentHistoryItems>().apply {
        selectedPayment?.let {
            add(
                    PaymentHistoryItems.SelectedPayment(
                            payment = it,
                            cards = paymentHistoryModule.paymentCardList.value,
                            paymentDetails = selectedPaymentDetails,
                            loginHelper = loginHelper
                    )
            )
        } ?: run {
            add(PaymentHistoryItems.Payments(paymentHistoryModule.paymentList))
        }
    }

    // Regulations are only shown for payments handled by operator 2
    private fun getAgreements(): PaymentHistoryItems? = selectedPayment?.let { payment ->
        if (payment.operatorId == 2) {
            // A null message list, no regulations message or a null value each give null, so no
            // Agreements cell is added.
            takeAndGoMessagesHelper.listMessages?.let {
                it.firstOrNull { it.id == TakeAndGoMessageType.SNG_MODAL_BOTTOM_REGULATIONS_PAYU.type }?.let {
                    it.value?.let {
                        PaymentHistoryItems.Agreements(
                                it,
                                loginHelper
                        )
                    }
                }
            }
        } else null
    }

    fun changePayment() = clearPayment()

    private fun clearPayment() {
        selectedPayment = null
        // Only paymentOnline is reset; a chosen card token, BLIK code and BLIK action flag stay in
        // the details.
        selectedPaymentDetails.paymentOnline = null
        updateStateCell()
    }

    fun selectedPayment(payment: TakeAndGoPaymentItem) {
        selectedPayment = payment
        updateStateCell()
    }

    fun setSelectedPaymentCard(cardToken: CardToken) {
        // Marking the token selected lets deletePaymentCard know to drop it from the details
        // later.
        cardToken.selected = true
        selectedPaymentDetails.cardToken = cardToken
        paymentHistoryModule.selectedPaymentCard(cardToken)
    }

    fun setAddPaymentCard(cardToken: CardToken) {
        cardToken.selected = true
        selectedPaymentDetails.cardToken = cardToken
        paymentHistoryModule.addPaymentCard(cardToken)
    }

    fun deletePaymentCard(cardToken: CardToken) {
        // Only a selected card is cleared from the details; deleting another card leaves the
        // current choice intact.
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

    fun setAgreement(agreement: OrderAgreement) {
        // Matched by id; an unknown id is ignored, and the cell list is not rebuilt here.
        historyModule.agreements.firstOrNull {
            it.id == agreement.id
        }?.let {
            it.checked = agreement.checked
            it.showError = false
        }
    }

    fun payOrder() {
        // On failure setValid hides this indicator; on success nothing in this class hides it.
        progressLiveData.postValue(true)
        checkPayment()
    }

    private fun checkPayment() {
        paymentHistoryModule.checkData(selectedPayment, selectedPaymentDetails, object : CheckDataListener {
            override fun onSuccess() {
                checkAgreement()
            }

            override fun onError(message: String?, code: Int?) {
                // Code 1 flags the Payments cell; any other code, null included, flags the
                // SelectedPayment cell.
                when (code) {
                    1 -> {
                        setValid(PaymentHistoryItems.Payments::class.java)
                    }
                    else -> {
                        setValid(PaymentHistoryItems.SelectedPayment::class.java)
                    }
                }
            }

        })
    }

    private fun checkAgreement() {
        // Runs only after payment validation succeeds, so agreement errors appear only once the
        // payment itself is valid.
        historyModule.checkData(object : CheckDataListener {
            override fun onSuccess() {
                viewModelScope.launch {
                    // Example: a logged-in user with no BLIK one-click bank chosen gives true; a
                    // logged-in user with a chosen bank and addNewBlikOneClick not true gives
                    // false; a guest adding a new BLIK one-click gives true.
                    val isSaveCredentials = (loginHelper.isLoged && paymentHistoryModule.selectedBankBlikOneClick == null) || selectedPaymentDetails.addNewBlikOneClick == true
                    // When orderDetails is null the order id sent is 0.
                    historyModule.payOrder(selectedPayment, orderHistory.orderDetails?.orderId ?: 0, isSaveCredentials)
                }
            }

            override fun onError(message: String?, code: Int?) {
                setValid(PaymentHistoryItems.Agreements::class.java)
            }
        })
    }

    private fun setValid(clazz: Class<out PaymentHistoryItems>, showError: Boolean = true) {
        // Items are changed in place by apply and then reposted: the cell whose class matches gets
        // showError, every other cell is cleared. If no list was ever posted, an empty list is
        // posted.
        _itemListCheckout.value?.map {
            if (clazz.isInstance(it)) {
                it.apply {
                    this.showError = showError
                }
            } else {
                it.apply {
                    this.showError = false
                }
            }
        }.orEmpty().let { newList ->
            _itemListCheckout.postValue(sortList(newList))
        }
        // Each validation failure ends here, which hides the indicator shown by payOrder.
        progressLiveData.postValue(false)
    }
}
