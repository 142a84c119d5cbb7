/*
 * Drives a multi-step gift-card purchase screen: it holds the user's choices, rebuilds the ordered
 * list of screen sections from them, and validates and submits the order. setupData must run
 * first, because it creates the two lateinit modules that hold card, form, agreement and payment
 * data. loadData then fetches everything on the IO dispatcher and calls updateStateCell, which
 * posts a freshly sorted section list. Most user actions change module or payment state and call
 * updateStateCell again. checkOrder runs step checks one after another through listener callbacks,
 * marks the first failing section with an error, and saves the order only if every step passes.
 * Progress is kept as a lock-guarded set of task names posted from any thread.
 */
package pl.com.ralmetra.centauros.giftcard.redesign.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.Collections
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.viewModels.SingleLiveEvent
import pl.com.ralmetra.centauros.basic.webApi.dao.DeliveryDao
import pl.com.ralmetra.centauros.basic.webApi.dao.GiftCardDao
import pl.com.ralmetra.centauros.basic.webApi.dao.PaymentsDaoV5
import pl.com.ralmetra.centauros.checkout.forms.model.FieldToFill
import pl.com.ralmetra.centauros.checkout.forms.model.FieldType
import pl.com.ralmetra.centauros.checkout.forms.model.FormField
import pl.com.ralmetra.centauros.checkout.interfaces.CheckDataListener
import pl.com.ralmetra.centauros.checkout.model.PaymentAddress
import pl.com.ralmetra.centauros.checkout.model.StateCell
import pl.com.ralmetra.centauros.checkoutV6.model.OrderAgreement
import pl.com.ralmetra.centauros.checkoutV6.usecase.PaymentUseCase
import pl.com.ralmetra.centauros.giftcard.model.GiftCardBank
import pl.com.ralmetra.centauros.giftcard.model.GiftCardFormField
import pl.com.ralmetra.centauros.giftcard.model.GiftCardImageCard
import pl.com.ralmetra.centauros.giftcard.model.GiftCardPayment
import pl.com.ralmetra.centauros.giftcard.model.GiftCards
import pl.com.ralmetra.centauros.giftcard.model.Payment
import pl.com.ralmetra.centauros.giftcard.redesign.analytics.GiftCardClickForm
import pl.com.ralmetra.centauros.giftcard.redesign.analytics.GiftCardSaveOrder
import pl.com.ralmetra.centauros.giftcard.redesign.listener.GiftCardActionListener
import pl.com.ralmetra.centauros.giftcard.redesign.model.AmountModel
import pl.com.ralmetra.centauros.giftcard.redesign.model.BillingModel
import pl.com.ralmetra.centauros.giftcard.redesign.model.ContactModel
import pl.com.ralmetra.centauros.giftcard.redesign.model.GiftCardItems
import pl.com.ralmetra.centauros.giftcard.redesign.module.GiftCardModule
import pl.com.ralmetra.centauros.giftcard.redesign.module.PaymentModule
import pl.com.ralmetra.centauros.giftcard.redesign.viewHolder.DataBillingViewHolder
import pl.com.ralmetra.centauros.giftcard.redesign.viewHolder.DataContactViewHolder
import pl.com.ralmetra.centauros.orderHistory.payment.ekp.model.PaymentDetails
import pl.com.ralmetra.centauros.payment.model.CardToken
import pl.com.ralmetra.centauros.paymentManager.models.PaymentGroup
import pl.com.ralmetra.centauros.paymentManager.models.PaymentOperator

/**
 * Every collaborator is injected. The modules that use them are built later in setupData, because
 * they also need the screen's action listener.
 */
class GiftCardViewModel @Inject constructor(
    val loginHelper: LoginHelper,
    private val analyticsHelper: AnalyticsHelper,
    private val giftCardDao: GiftCardDao,
    private val deliveryDaoAsync: DeliveryDao,
    private val paymentsDaoV5: PaymentsDaoV5,
    private val availabilityHelper: ProvidersAvailabilityHelper,
    private val paymentUseCase: PaymentUseCase
) : RalmetraViewModel() {
    /**
     * Reading either module before setupData throws UninitializedPropertyAccessException, so every
     * public method here assumes setupData has already run.
     */
    lateinit var giftCardModule: GiftCardModule
    lateinit var paymentModule: PaymentModule
    /**
     * When non-null, getPayment shows the SelectedPayment section instead of the Payments list. It
     * also picks the regulations in getAgreements and the Payment mapping in saveOrder.
     */
    var selectedPayment: GiftCardPayment? = null
    var currentSelectedBank: GiftCardBank? = null
    /**
     * Holds the type chosen in selectPaymentType, so that the bank and PayPo flows can finish the
     * selection later through selectedPaymentOnline or selectedPaymentPayPo.
     */
    private var currentSelectedPaymentTyp: GiftCardPayment? = null
    /**
     * One-shot event; selectPaymentType posts 3 when the bank group is chosen.
     */
    val openView = SingleLiveEvent<Int>()

    /**
     * Names of tasks currently in progress, with no duplicates; it is changed only while
     * progressLock is held.
     */
    private val progressList: MutableList<String> = Collections.synchronizedList(mutableListOf())

    private val _progress = MutableLiveData<List<String>>()
    val progress: LiveData<List<String>> get() = _progress
    private val progressLock = Any()

    private val _itemList = MutableLiveData<List<GiftCardItems>>()
    val itemList: LiveData<List<GiftCardItems>> get() = _itemList
    val cityName = SingleLiveEvent<String>()
    /**
     * A single instance mutated in place and never replaced. The SelectedPayment section and
     * paymentModule.checkData read its card token, BLIK code, bank and address.
     */
    val selectedPaymentDetails = PaymentDetails()

    /*
    KOLEJNOŚĆ KOMPONENTÓW
    1 - TopInformation
    2 - CardPersonalization
    3 - DataContact
    4 - DataBilling
    5 - Payments
    6 - SelectedPayment
    7 - Agreements
     */

    fun setupData(listener: GiftCardActionListener) {
        // The view holders' static field slots (seven for billing, three for contact) outlive this
        // view model, so they are emptied before a new setup.
        DataBillingViewHolder.fields = listOf(null, null, null, null, null, null, null)
        DataContactViewHolder.fields = listOf(null, null, null)
        // Both modules must exist before loadData, which calls into them right away.
        giftCardModule = GiftCardModule(listener, giftCardDao, deliveryDaoAsync, loginHelper)

        paymentModule = PaymentModule(
            listener,
            paymentsDaoV5,
            loginHelper,
            availabilityHelper, paymentUseCase
        )

        loadData()
    }

    /**
     * The loads run one after another on IO in this order. Only the list rebuild and the progress
     * hide move to Main once all of them return.
     */
    fun loadData() {
        viewModelScope.launch(Dispatchers.IO) {
            showProgress("loadData")
            giftCardModule.getCardImages()
            giftCardModule.getFormFields()
            paymentModule.loadPaymentList()

            giftCardModule.getAgreement()
            withContext(Dispatchers.Main) {
                updateStateCell()
                hideProgress("loadData")
            }
        }
    }

    /**
     * Adding a name already present changes nothing, so one hideProgress always clears it. For
     * example, show a, show b, show a gives [a, b], and then hide a gives [b]. postValue sends a
     * copy, so observers never see the live synchronized list change under them, and it is safe
     * from IO threads.
     */
    fun showProgress(name: String) {
        synchronized(progressLock) {
            if (name !in progressList) {
                progressList.add(name)
                _progress.postValue(progressList.toList())
            }
        }
    }

    /**
     * An unknown name is ignored and nothing is posted.
     */
    fun hideProgress(name: String) {
        synchronized(progressLock) {
            if (name in progressList) {
                progressList.remove(name)
                _progress.postValue(progressList.toList())
            }
        }
    }

    /**
     * Drops every pending task at once and posts an empty list.
     */
    fun hideAllProgress() {
        synchronized(progressLock) {
            progressList.clear()
            _progress.postValue(progressList.toList())
        }
    }

    /**
     * The card-message form field is picked from all form fields by its type id and is null if no
     * field has that type.
     */
    private fun getCardPersonalization(): GiftCardItems {
        return GiftCardItems.CardPersonalization(
            giftCardModule.cardImages,
            giftCardModule.amountList,
            giftCardModule.step1Confirm(),
            giftCardModule.selectedAmount,
            giftCardModule.signature,
            giftCardModule.message,
            giftCardModule.formFields.find { it.typeId == FieldType.CARD_MESSAGE.id })
    }

    /**
     * Rebuilds every section from current module and payment state rather than patching the old
     * list. The items are added in any order and then ranked by sortList.
     */
    internal fun updateStateCell() {
        showProgress("updateStateCell")
        val list = arrayListOf<GiftCardItems>().apply {
            add(GiftCardItems.TopInformation())
            add(getCardPersonalization())
            add(getContactViewHolder())
            add(getBillingViewHolder())
            addAll(getPayment())
            add(getAgreements())
        }
        _itemList.postValue(sortList(list))
        hideProgress("updateStateCell")
    }

    /**
     * The state follows the earlier steps. If step 1 is unconfirmed the section is Disable; if
     * step 1 is confirmed but step 2 is not, it is Form; once both are confirmed, it is List.
     */
    private fun getContactViewHolder(): GiftCardItems {
        return if (!giftCardModule.step1Confirm()) {
            GiftCardItems.DataContact(
                giftCardModule.savedContactFields,
                giftCardModule.formFields,
                StateCell.Disable
            )
        } else if (!giftCardModule.step2Confirm()) {
            GiftCardItems.DataContact(
                giftCardModule.savedContactFields,
                giftCardModule.formFields,
                StateCell.Form
            )
        } else {
            GiftCardItems.DataContact(
                giftCardModule.savedContactFields,
                giftCardModule.formFields,
                StateCell.List
            )
        }
    }

    /**
     * Billing is gated one step later than contact: Disable until step 2 is confirmed, Form until
     * step 3 is, then List. The city is passed as null here and filled in afterwards by
     * setCityName.
     */
    private fun getBillingViewHolder(): GiftCardItems {
        return if (!giftCardModule.step2Confirm()) {
            GiftCardItems.DataBilling(
                giftCardModule.savedBillingFields,
                giftCardModule.formFields,
                null,
                StateCell.Disable
            )
        } else if (!giftCardModule.step3Confirm()) {
            GiftCardItems.DataBilling(
                giftCardModule.savedBillingFields,
                giftCardModule.formFields,
                null,
                StateCell.Form
            )
        } else {
            GiftCardItems.DataBilling(
                giftCardModule.savedBillingFields,
                giftCardModule.formFields,
                null,
                StateCell.List
            )
        }
    }

    /**
     * Always returns exactly one item. A chosen payment takes precedence and shows its details.
     * Otherwise the payment list is shown, enabled only once step 3 is confirmed.
     */
    private fun getPayment(): List<GiftCardItems> {
        val result = arrayListOf<GiftCardItems>()
        if (selectedPayment != null) {
            return result.apply {
                add(
                    GiftCardItems.SelectedPayment(
                        selectedPayment!!,
                        paymentModule.paymentCardList.value,
                        selectedPaymentDetails,
                        loginHelper
                    )
                )
            }
        }
        return result.apply {
            if (giftCardModule.step3Confirm()) {
                add(GiftCardItems.Payments(paymentModule.paymentList, StateCell.List))
            } else {
                add(GiftCardItems.Payments(paymentModule.paymentList, StateCell.Disable))
            }
        }
    }

    /**
     * Merges by exact runtime class: an item replaces the first existing item of the same class,
     * or is appended if no item has that class. The result is re-sorted before posting.
     */
    private fun addItems(items: List<GiftCardItems>) {
        val updatedList = _itemList.value.orEmpty().toMutableList()

        for (item in items) {
            val index = updatedList.indexOfFirst { it::class == item::class }
            if (index != -1) {
                updatedList[index] = item
            } else {
                updatedList.add(item)
            }
        }
        _itemList.postValue(sortList(updatedList))
    }

    /**
     * sortedBy is stable, and any section type not listed gets rank 0, so it sorts before
     * TopInformation.
     */
    private fun sortList(list: List<GiftCardItems>): List<GiftCardItems> {
        return list.sortedBy {
            when (it) {
                is GiftCardItems.TopInformation -> 1
                is GiftCardItems.CardPersonalization -> 2
                is GiftCardItems.DataContact -> 3
                is GiftCardItems.DataBilling -> 4
                is GiftCardItems.Payments -> 5
                is GiftCardItems.SelectedPayment -> 6
                is GiftCardItems.Agreements -> 7
                else -> 0
            }
        }
    }

    /**
     * Cards are matched by name. Every card is deselected first, so if no name matches, no card
     * stays selected.
     */
    fun setSelectedCard(card: GiftCardImageCard) {
        giftCardModule.cardImages.forEach { it.selected = false }
        giftCardModule.cardImages.find { it.name == card.name }?.selected = true
        updateStateCell()
    }

    /**
     * Preset amounts are matched by value. Only a match sets selectedAmount and marks the amount
     * valid; with no match, everything is deselected and the amount state is left as it was.
     */
    fun setSelectedAmount(item: AmountModel) {
        giftCardModule.amountList.forEach { it.selected = false }
        giftCardModule.amountList.find { it.amount == item.amount }?.let {
            it.selected = true
            giftCardModule.selectedAmount = it.amount
            giftCardModule.amountValidation = true
        }
        updateStateCell()
    }

    /**
     * Takes a typed amount that may be null or invalid and deselects all presets. When refreshAll
     * is false, only module state changes and no list is posted.
     */
    fun setSelectedAmount(amount: Int?, valid: Boolean, refreshAll: Boolean) {
        giftCardModule.amountList.forEach { it.selected = false }
        giftCardModule.selectedAmount = amount
        giftCardModule.amountValidation = valid
        if (refreshAll) {
            updateStateCell()
        }
    }

    /**
     * Leaves amountValidation as it is and does not rebuild the list.
     */
    fun setClearAmount() {
        giftCardModule.amountList.forEach { it.selected = false }
        giftCardModule.selectedAmount = null
    }

    /**
     * Stores the text only, with no list rebuild.
     */
    fun setSignature(text: String) {
        giftCardModule.signature = text
    }

    /**
     * Validity is stored before the text, and then the whole list is rebuilt.
     */
    fun setMessage(text: String, valid: Boolean) {
        giftCardModule.messageValidation = valid
        giftCardModule.message = text
        updateStateCell()
    }

    /**
     * The module stores the fields; the rebuild then re-evaluates step confirmations, which can
     * open or close the later sections.
     */
    fun savedContact(fields: List<GiftCardFormField>) {
        giftCardModule.savedContact(fields)
        updateStateCell()
    }

    fun savedBilling(fields: List<GiftCardFormField>) {
        giftCardModule.savedBilling(fields)
        updateStateCell()
    }

    /**
     * Clears both the static view-holder slots and the saved model, so neither the form nor the
     * list shows old contact data.
     */
    fun deleteContact() {
        DataContactViewHolder.fields = listOf(null, null, null)
        giftCardModule.savedContactFields = ContactModel()
        updateStateCell()
    }

    /**
     * Same reset as deleteContact, for the seven billing slots and the billing model.
     */
    fun deleteBilling() {
        DataBillingViewHolder.fields = listOf(null, null, null, null, null, null, null)
        giftCardModule.savedBillingFields = BillingModel()
        updateStateCell()
    }

    /**
     * Runs on the default main dispatcher of viewModelScope. A null lookup result becomes an empty
     * string, which is posted as a one-shot event.
     */
    fun getCityName(zipCode: String) {
        viewModelScope.launch {
            val city = giftCardModule.getCityName(zipCode) ?: ""
            cityName.postValue(city)
        }
    }

    /**
     * Same lookup as getCityName, but the result is written into the billing section of the
     * current list instead of being posted as an event.
     */
    fun loadCityName(zipCode: String) {
        viewModelScope.launch {
            val city = giftCardModule.getCityName(zipCode) ?: ""
            setCityName(city)
        }
    }

    /**
     * Uses copy on the billing item, so only that item is replaced. If the list was never posted,
     * an empty list is posted.
     */
    private fun setCityName(cityName: String) {
        val updatedList = _itemList.value?.map { item ->
            when (item) {
                is GiftCardItems.DataBilling -> item.copy(cityName = cityName)
                else -> item
            }
        } ?: emptyList()

        _itemList.postValue(sortList(updatedList))
    }

    fun getFieldPayPoList(): List<FormField> {
        return paymentModule.payPoForm
    }

    fun getPaymentOnlineList(): List<GiftCardBank?> {
        return paymentModule.bankList
    }

    /**
     * The bank group cannot be selected yet, because a specific bank must be picked first.
     * selectedPaymentOnline completes it later; every other group is selected at once.
     */
    fun selectPaymentType(payment: GiftCardPayment) {
        currentSelectedPaymentTyp = payment
        when (payment.id) {
            PaymentGroup.BANK.id -> {
                openView.postValue(3)
            }

            else -> {
                selectedPayment(payment)
            }
        }
    }

    /**
     * Stores the current bank and the address, then completes the type remembered by
     * selectPaymentType. If no type was chosen, nothing is selected.
     */
    fun selectedPaymentPayPo(address: List<FieldToFill>) {
        selectedPaymentDetails.paymentOnline = currentSelectedBank
        selectedPaymentDetails.paymentAddress = PaymentAddress(address)
        currentSelectedPaymentTyp?.let { selectedPayment(it) }
    }

    /**
     * Returns to the payment list by clearing the selection.
     */
    fun changePayment() {
        clearPayment()
    }

    /**
     * Patches only the payment section through addItems, without rebuilding the other sections.
     */
    fun refreshPayment() {
        addItems(getPayment())
    }

    /**
     * Only the payment and online bank are reset. The card token, BLIK code and address stay in
     * selectedPaymentDetails.
     */
    private fun clearPayment() {
        selectedPayment = null
        selectedPaymentDetails.paymentOnline = null
        updateStateCell()
    }

    /**
     * The token's selected flag is set before it is stored, so deletePaymentCard can later tell
     * that it is the active card.
     */
    fun setSelectedPaymentCard(cardToken: CardToken) {
        cardToken.selected = true
        selectedPaymentDetails.cardToken = cardToken
        paymentModule.selectedPaymentCard(cardToken)
    }

    /**
     * The detail is cleared only when the deleted card is the selected one; the module is asked to
     * delete it in every case.
     */
    fun deletePaymentCard(cardToken: CardToken) {
        if (cardToken.selected) {
            selectedPaymentDetails.cardToken = null
        }
        paymentModule.deletePaymentCard(cardToken)
    }

    /**
     * Once the code reaches six characters while the selected-payment section shows an error, that
     * error is cleared. Through clearValid, this also hides any checkOrder progress.
     */
    fun setCodeBlik(code: String) {
        selectedPaymentDetails.blikCode = code
        val findItem = itemList.value?.find { it is GiftCardItems.SelectedPayment }

        if (selectedPaymentDetails.blikCode?.length == 6 && findItem?.showError == true) {
            clearValid(GiftCardItems.SelectedPayment::class.java)
        }
    }

    fun setActionTypeBlikOneClick(isAddNew: Boolean) {
        selectedPaymentDetails.addNewBlikOneClick = isAddNew
    }

    fun selectedPayment(payment: GiftCardPayment) {
        this.selectedPayment = payment
        updateStateCell()
    }

    /**
     * Completes a selection started in selectPaymentType with the remembered type; if no type was
     * chosen, only the bank is stored.
     */
    fun selectedPaymentOnline(bank: GiftCardBank) {
        selectedPaymentDetails.paymentOnline = bank
        currentSelectedPaymentTyp?.let { selectedPayment(it) }
    }

    fun setAddPaymentCard(cardToken: CardToken) {
        cardToken.selected = true
        selectedPaymentDetails.cardToken = cardToken
        paymentModule.addPaymentCard(cardToken)
    }

    /**
     * Updates the stored agreement in place and flags an error whenever it is unchecked. No list
     * is posted.
     */
    fun setAgreement(agreement: OrderAgreement) {
        giftCardModule.currentAgreements.find { it.id == agreement.id }?.apply {
            this.checked = agreement.checked
            this.showError = !agreement.checked
        }
    }

    /**
     * Regulations come from the payment itself when its operator is PayU and it is not a bank
     * payment, or from the chosen bank when the payment is a bank one and that bank's operator is
     * PayU. Otherwise there are none. Any regulations go first, followed by the module's
     * agreements. Checked states are carried over by id from the previous list, which then becomes
     * the new currentAgreements, so ticks survive rebuilds.
     */
    fun getAgreements(): GiftCardItems {
        val agreements = arrayListOf<OrderAgreement>()

        val regulations = when {
            selectedPayment != null && selectedPayment!!.operatorId == PaymentOperator.PAY_U.id && selectedPayment!!.id != PaymentGroup.BANK.id -> {
                selectedPayment!!.regulations
            }

            selectedPayment != null && selectedPayment!!.id == PaymentGroup.BANK.id && selectedPaymentDetails.paymentOnline?.operatorId == PaymentOperator.PAY_U.id -> {
                selectedPaymentDetails.paymentOnline?.regulations
            }

            else -> {
                null
            }
        }

        regulations?.let {
            agreements.add(OrderAgreement("", it, 2))
        }
        agreements.addAll(giftCardModule.agreements)
        agreements.forEach { agreement ->
            giftCardModule.currentAgreements.find { it.id == agreement.id }?.let {
                agreement.checked = it.checked
            }
        }
        giftCardModule.currentAgreements = agreements
        return GiftCardItems.Agreements(
            giftCardModule.agreementsText,
            agreements,
            loginHelper,
        )
    }

    /**
     * A null amount counts as zero; an amount of 100 gives 100.0.
     */
    fun getPriceOrder(): Double {
        return giftCardModule.selectedAmount?.toDouble() ?: 0.0
    }

    /**
     * Exactly one section type gets the error, and every other item's error is cleared. Items are
     * mutated in place and re-posted. Since this ends a failed checkOrder chain, its progress is
     * hidden here.
     */
    private fun setValid(targetType: Class<out GiftCardItems>, msgError: String? = null) {
        val updatedList = _itemList.value?.map { item ->
            if (targetType.isInstance(item)) {
                item.showError = true
                item.msgError = msgError
                item
            } else {
                item.showError = false
                item.msgError = null
                item
            }
        } ?: emptyList()
        hideProgress("checkOrder")
        _itemList.postValue(sortList(updatedList))
    }

    /**
     * Clears errors only on the target type and leaves the other items untouched.
     */
    private fun clearValid(targetType: Class<out GiftCardItems>) {
        val updatedList = _itemList.value?.map { item ->
            if (targetType.isInstance(item)) {
                item.showError = false
                item.msgError = null
            }
            item
        } ?: emptyList()
        hideProgress("checkOrder")
        _itemList.postValue(sortList(updatedList))
    }

    /**
     * Each step starts only from the previous step's onSuccess, so the first failure stops the
     * chain and saveOrder runs only when every check passes.
     */
    fun checkOrder() {
        showProgress("checkOrder")
        checkStep1()
    }

    private fun checkStep1() {
        giftCardModule.checkStep1(object : CheckDataListener {
            override fun onSuccess() {
                checkStep2()
            }

            override fun onError(errorMsg: String?, errorCode: Int?) {
                setValid(GiftCardItems.CardPersonalization::class.java, errorMsg)
            }
        })
    }

    private fun checkStep2() {
        giftCardModule.checkStep2(object : CheckDataListener {
            override fun onSuccess() {
                checkStep3()
            }

            override fun onError(errorMsg: String?, errorCode: Int?) {
                setValid(GiftCardItems.DataContact::class.java)
            }
        })
    }

    private fun checkStep3() {
        giftCardModule.checkStep3(object : CheckDataListener {
            override fun onSuccess() {
                checkStep4Payment()
            }

            override fun onError(errorMsg: String?, errorCode: Int?) {
                setValid(GiftCardItems.DataBilling::class.java)
            }
        })
    }

    private fun checkStep4Payment() {
        paymentModule.checkData(selectedPayment, selectedPaymentDetails, object : CheckDataListener {
            override fun onSuccess() {
                checkStep5Agreements()
            }

            override fun onError(errorMsg: String?, errorCode: Int?) {
                // Error code 1 marks the payment list without a message, and 2 marks it with the
                // message. Any other code, including null, marks the selected-payment section.
                when (errorCode) {
                    1 -> {
                        setValid(GiftCardItems.Payments::class.java)
                    }

                    2 -> {
                        setValid(GiftCardItems.Payments::class.java, errorMsg)
                    }

                    else -> {
                        setValid(GiftCardItems.SelectedPayment::class.java)
                    }
                }
            }
        })
    }

    private fun checkStep5Agreements() {
        giftCardModule.checkAgreements(object : CheckDataListener {
            override fun onSuccess() {
                saveOrder()
            }

            override fun onError(errorMsg: String?, errorCode: Int?) {
                setValid(GiftCardItems.Agreements::class.java)
            }
        })
    }


    /**
     * Because && binds tighter than ||, the BLIK one-click branch applies when the user is logged
     * in with no saved one-click bank, or whenever adding a new one was chosen. That order is then
     * sent as the plain BLIK group. A bank payment sends the chosen bank's operator and bank id,
     * and every other case sends the selected payment's own id and operator.
     */
    private fun saveOrder() {
        val payment = when {
            selectedPayment != null && selectedPayment!!.id == PaymentGroup.BANK.id -> {
                Payment(
                    selectedPayment!!.id,
                    selectedPaymentDetails.paymentOnline?.operatorId,
                    selectedPaymentDetails.paymentOnline?.paymentBankId
                )
            }

            selectedPayment != null && selectedPayment!!.id == PaymentGroup.BLIK_ONE_CLICK.id && (loginHelper.isLoged && paymentModule.selectedBankBlikOneClick == null || selectedPaymentDetails.addNewBlikOneClick == true) -> {
                Payment(
                    PaymentGroup.BLIK.id,
                    selectedPayment!!.operatorId,
                    null
                )
            }

            else -> {
                Payment(
                    selectedPayment?.id,
                    selectedPayment?.operatorId,
                    null
                )
            }
        }

        // A null message or signature is sent as an empty string.
        val cards = GiftCards(
            giftCardModule.getDelivery(),
            giftCardModule.getGiftCardList(),
            giftCardModule.getInvoice(),
            giftCardModule.message ?: "",
            payment,
            giftCardModule.signature ?: ""
        )

        // The request is built on the calling thread, and only the module's save call is launched
        // in viewModelScope on Main.
        viewModelScope.launch(Dispatchers.Main) {
            giftCardModule.saveOrder(cards)
        }
    }

    fun giftCardClickFormEvent(name: String) {
        analyticsHelper.logEvent(GiftCardClickForm(name))
    }

    /**
     * Logs the order amount from getPriceOrder, the number of gift cards in the order, and the
     * payment name, or an empty string when none is chosen.
     */
    fun giftCardCSaveOrderEvent() {
        analyticsHelper.logEvent(
            GiftCardSaveOrder(
                1,
                1,
                getPriceOrder(),
                giftCardModule.getGiftCardList().size,
                selectedPayment?.name ?: ""
            )
        )
    }
}
