/*
 * Runs a three-step gift-card checkout: form entry, then payment choice, then summary and order
 * submission. On construction it starts coroutines that load the form fields, payment groups and
 * banks, stored cards and BLIK tokens, and it posts each result into LiveData that the screen
 * observes. onNextStep dispatches on stepData. Step 1 checks the invoice and delivery form and
 * moves to 2. Step 2 checks that a payment (and a bank or card where needed) is chosen, builds the
 * agreement and moves to 3. Step 3 checks the agreement and BLIK code, attaches the payment to
 * giftCards and submits it, while failures appear as ProductOperation messages on operation.
 */
package pl.com.ralmetra.centauros.giftcard.checkout.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import d20.GiftCardCheckoutUseCase
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import iv.GiftCardOrderEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.product.AvailabilityHelper
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel
import pl.com.ralmetra.centauros.basic.viewModels.SingleLiveEvent as Event
import pl.com.ralmetra.centauros.checkoutV6.enums.CardViewType
import pl.com.ralmetra.centauros.checkoutV6.model.CardHolder
import pl.com.ralmetra.centauros.checkoutV6.model.FormHelper
import pl.com.ralmetra.centauros.checkoutV6.model.OrderAgreement
import pl.com.ralmetra.centauros.giftcard.model.Delivery
import pl.com.ralmetra.centauros.giftcard.model.GiftCardBank
import pl.com.ralmetra.centauros.giftcard.model.GiftCardFormField
import pl.com.ralmetra.centauros.giftcard.model.GiftCardMessageHelper
import pl.com.ralmetra.centauros.giftcard.model.GiftCardMessageType
import pl.com.ralmetra.centauros.giftcard.model.GiftCardPayment
import pl.com.ralmetra.centauros.giftcard.model.GiftCardPaymentGroup
import pl.com.ralmetra.centauros.giftcard.model.GiftCardResponse
import pl.com.ralmetra.centauros.giftcard.model.GiftCards
import pl.com.ralmetra.centauros.giftcard.model.Invoice
import pl.com.ralmetra.centauros.giftcard.model.Payment
import pl.com.ralmetra.centauros.payment.enums.CardStatus
import pl.com.ralmetra.centauros.payment.model.BlikToken
import pl.com.ralmetra.centauros.payment.model.CardHelperHolder
import pl.com.ralmetra.centauros.payment.model.CardToken
import pl.com.ralmetra.centauros.productV2.model.OperationState
import pl.com.ralmetra.centauros.productV2.model.ProductOperation
import q80.SnowPlowHelper

/**
 * Holds checkout state across all steps. giftCards must be set from outside before step 1, because
 * updateGiftCards and saveOrder only copy an existing value and leave a null one null.
 */
class GiftCardCheckoutViewModel(
        val giftCardCheckoutUseCase: GiftCardCheckoutUseCase,
        val loginHelper: LoginHelper,
        val availabilityHelper: AvailabilityHelper,
        private val analyticsHelper: AnalyticsHelper,
        val snowPlowHelper: SnowPlowHelper,
        private val giftCardMessageHelper: GiftCardMessageHelper
) : BaseViewModel() {

    /**
     * Public and written from outside; read when checking step 2, building the agreement and
     * computing the bank id for the payment.
     */
    val bankData = MutableLiveData<GiftCardBank>()
    val bank: LiveData<GiftCardBank> = bankData

    private val operationData = MutableLiveData<ProductOperation>()
    val operation: LiveData<ProductOperation> = operationData

    private val responseData = MutableLiveData<GiftCardResponse>()
    val response: LiveData<GiftCardResponse> = responseData

    private val banksData = MutableLiveData<List<GiftCardBank>>()
    val banks: LiveData<List<GiftCardBank>> = banksData

    private val paymentData = MutableLiveData<GiftCardPayment>()
    val payment: LiveData<GiftCardPayment> = paymentData

    /**
     * The selected card; null means no card is chosen, which blocks step 2 when the payment id is
     * 5.
     */
    private val cardHolderData = MutableLiveData<CardHelperHolder?>()
    val cardHolder: LiveData<CardHelperHolder?> = cardHolderData

    private val paymentsData = MutableLiveData<List<GiftCardPayment>>()
    val payments: LiveData<List<GiftCardPayment>> = paymentsData

    private val messageData = MutableLiveData<String?>()
    val message: LiveData<String?> = messageData

    private val formFieldsData = MutableLiveData<List<GiftCardFormField>>()
    val formFields: LiveData<List<GiftCardFormField>> = formFieldsData

    private val blikTokenData = MutableLiveData<BlikToken?>()
    val blikToken: LiveData<BlikToken?> = blikTokenData

    var progressEvent = Event<Boolean>()

    /**
     * Kept as a mutable list because updateCardSelection removes entries from it in place before
     * reposting it.
     */
    private val cardTokensData = MutableLiveData<MutableList<CardToken>?>()
    /**
     * When true and the chosen payment id equals the BLIK_ONE_CLICK group id, step 2 rewrites that
     * id to the BLIK group id.
     */
    var blikOneClickEnabled = false
    var selectedCardId: Int? = null

    var giftCards: GiftCards? = null
    /**
     * Used only for the analytics event; a null value is reported as 0.0.
     */
    var totalAmount: Double? = null
    /**
     * Any value outside 1 to 3 makes onNextStep do nothing.
     */
    val stepData = MutableLiveData(1) // 1 - formowanie, 2 - płatność, 3 - podsumowanie

    val agreementData = MutableLiveData<OrderAgreement?>()
    /**
     * Set with .value in validateAgreement, so that call must run on the main thread.
     */
    var rulesErrorData = MutableLiveData<Boolean?>()
    var rulesAcceptedData = MutableLiveData<Boolean?>()

    /**
     * Receives the field list loaded at start-up by loadFormFields.
     */
    val validationErrorsData = MutableLiveData<List<GiftCardFormField>?>()
    val loadingData = MutableLiveData<Boolean>()

    // Formularz
    var firstNameField : GiftCardFormField? = null
    /**
     * Any of these fields may stay null; collectFormFields skips nulls and updateGiftCards writes
     * "" for them.
     */
    var lastNameField : GiftCardFormField? = null
    var streetField : GiftCardFormField? = null
    var numberField : GiftCardFormField? = null
    var localField : GiftCardFormField? = null
    var postalCodeField : GiftCardFormField? = null
    var cityField : GiftCardFormField? = null
    var phoneField : GiftCardFormField? = null
    var emailField : GiftCardFormField? = null

    /**
     * Checked only at step 3, and only when the chosen payment id is the BLIK group id.
     */
    var blikCode = ""
    var cardCode = ""
    /**
     * Compared with emailField's value ignoring case during step 1.
     */
    var confirmEmail = ""

    /**
     * Each source rebuilds the list from its new value plus the latest value of the other source.
     * For example, if tokens arrive before the preferred holder, the list is first built with
     * nothing selected and is rebuilt when the holder is posted.
     */
    val cardHolders: MediatorLiveData<List<CardHolder>> by lazy {
        MediatorLiveData<List<CardHolder>>().apply {
            addSource(cardHolderData) {
                cardHolders.value = buildCardHolderList(cardTokensData.value, it)
            }
            addSource(cardTokensData) {
                cardHolders.value = buildCardHolderList(it, cardHolderData.value)
            }
        }
    }

    /**
     * The four loads are separate coroutines, so they can finish in any order; the payment-group
     * load runs on Dispatchers.IO, which is why results are delivered with postValue.
     */
    init {
        loadFormFields()
        loadPaymentGroupsAndBanks()
        loadCards()
        loadBlikTokens()
    }

    /**
     * On success the city value goes to message. On a warning the first warning, prefixed, becomes
     * a failed operation. A warning with an empty list makes first() throw, and that is caught and
     * shown as the generic retry message. A response that is neither success nor warning posts
     * nothing.
     */
    fun getCityFromZipCode(zipCode: String) {
        viewModelScope.launch {
            try {
                val response = giftCardCheckoutUseCase.getCityFromZipCode(zipCode)
                if (response.isSuccess) {
                    messageData.postValue(response.getValue())
                } else if (response.isWarning) {
                    val warnings = response.warnings
                    postOperation(null, OperationState.FAILED, "Uwaga! " + warnings.first())
                }
            } catch (e: Exception) {
                postOperation(null, OperationState.FAILED, "Spróbuj ponownie później")
            }
        }
    }

    /**
     * Non-null results go to validationErrorsData; a null result posts nothing, and an exception
     * becomes a failed operation.
     */
    private fun loadFormFields() {
        viewModelScope.launch {
            try {
                val formFields = giftCardCheckoutUseCase.getFormFields()
                if (formFields != null) {
                    validationErrorsData.postValue(formFields)
                }
            } catch (e: Exception) {
                postOperation(null, OperationState.FAILED, "Spróbuj ponownie później")
            }
        }
    }

    /**
     * Progress is set before the request and cleared in finally, so it ends false on every path.
     */
    private fun loadPaymentGroupsAndBanks() {
        viewModelScope.launch(Dispatchers.IO) {
            progressLiveData.postValue(true)
            try {
                giftCardCheckoutUseCase.getPaymentGroups()?.let{ paymentGroups ->
                    paymentsData.postValue(paymentGroups)
                    // first throws when no group has the BANK id. The catch then reports a
                    // failure, but paymentsData has already been posted.
                    banksData.postValue(
                            paymentGroups.first {
                                it.id == GiftCardPaymentGroup.BANK.paymentGroupId }.payObjects
                    )
                }
            } catch (e: Exception) {
                postOperation(null, OperationState.FAILED, "Spróbuj ponownie później")
            } finally {
                progressLiveData.postValue(false)
            }
        }
    }

    /**
     * Posts the first token of the BLIK one-click group. A null response, an empty list or an
     * exception all post null.
     */
    private fun loadBlikTokens() {
        viewModelScope.launch {
            try {
                giftCardCheckoutUseCase.getAvailablePayMethods(GiftCardPaymentGroup.BLIK_ONE_CLICK.paymentGroupId)
                    ?.let { tokens ->
                        blikTokenData.postValue(tokens.blikTokens.firstOrNull())
                    } ?: blikTokenData.postValue(null)
            } catch (e: Exception) {
                blikTokenData.postValue(null)
            }
        }
    }

    /**
     * Every returned token is marked crypted, and the first preferred token becomes the initial
     * selection. A null response or an exception posts an empty list, so cardHolders still shows
     * the add-card entry.
     */
    private fun loadCards() {
        viewModelScope.launch {
            try {
                val paymentMethods =
                    giftCardCheckoutUseCase.getAvailablePayMethods(GiftCardPaymentGroup.CARD.paymentGroupId)
                if (paymentMethods != null) {
                    paymentMethods.cardTokens?.forEach { it.crypted = true }
                    val card = paymentMethods.cardTokens?.firstOrNull { it.preferred }
                    card?.let {
                        val holder = CardHelperHolder().apply {
                            cardName = it.cardNumberMasked
                            cardBrandUrl = it.brandImageUrl
                            cardTokenValue = it.value
                            cardToken = it
                            isCardCrypted = it.crypted
                        }
                        cardHolderData.postValue(holder)
                    }

                    cardTokensData.postValue(paymentMethods.cardTokens?.toMutableList())
                }
                else {
                    cardTokensData.postValue(mutableListOf())
                }
            } catch (e: Exception) {
                cardTokensData.postValue(mutableListOf())
            }
        }
    }

    /**
     * Posted, not set, so paymentData.value changes only when the posted task runs on the main
     * thread.
     */
    fun setPaymentMethod(giftCardPayment: GiftCardPayment) {
        paymentData.postValue(giftCardPayment)
    }

    /**
     * Copies only the name, token value and crypted flag; cardBrandUrl and cardToken keep the
     * defaults of a new CardHelperHolder.
     */
    fun copyCardHolder(localCardHelperHolder: CardHelperHolder) {
        val holderData =
            CardHelperHolder().apply {
                cardName = localCardHelperHolder.cardName
                cardTokenValue = localCardHelperHolder.cardTokenValue
                isCardCrypted = localCardHelperHolder.isCardCrypted
            }
        cardHolderData.postValue(holderData)
    }

    /**
     * Stored cards are deleted through the API first; any other card is only removed from the
     * local list. Both paths end by clearing progress.
     */
    fun deleteCard(cardHelperHolder: CardHelperHolder) {
        progressLiveData.postValue(true)
        if (giftCardCheckoutUseCase.isStoredCard(cardHelperHolder)) {
            deleteCardFromApi(cardHelperHolder)
        } else {
            updateCardSelection(cardHelperHolder)
        }
    }

    /**
     * Deletion counts as done only when the use case returns a non-empty list. A null or empty
     * result, or an exception, clears progress and leaves the list as it was.
     */
    private fun deleteCardFromApi(holder: CardHelperHolder) {
        viewModelScope.launch {
            try {
                val deletedCards = giftCardCheckoutUseCase.deleteCard(holder)
                if (!deletedCards.isNullOrEmpty()) {
                    updateCardSelection(holder)
                } else {
                    progressLiveData.postValue(false)
                }
            } catch (e: Exception) {
                progressLiveData.postValue(false)
            }
        }
    }

    /**
     * Removes every token whose value matches the holder, reposts the same list object and always
     * clears the selection, whichever card was removed.
     */
    private fun updateCardSelection(holder: CardHelperHolder) {
        val tokens = cardTokensData.value
        tokens?.removeAll { it.value == holder.cardTokenValue }
        cardTokensData.postValue(tokens)
        progressLiveData.postValue(false)
        cardHolderData.postValue(null)
    }

    /**
     * Works on a copy of the list and acts only for a holder that is not crypted. It replaces the
     * first non-crypted token, so with tokens [A crypted, B not] and holder token C the result is
     * [A, C].
     */
    fun updateCardToken(cardHelperHolder: CardHelperHolder) {
        val tokens = cardTokensData.value?.toMutableList() ?: mutableListOf()
        if (!cardHelperHolder.isCardCrypted) {
            // replaces the first not encrypted token with the holder's token
            tokens.firstOrNull { !it.crypted }?.let { tokens.remove(it) }
            cardHelperHolder.cardToken?.let { tokens.add(it) }
            cardTokensData.postValue(tokens)
        }
    }

    /**
     * Each call acts on the current step only; steps advance by setting stepData.value, so this
     * must run on the main thread.
     */
    fun onNextStep() {
        when (stepData.value) {
            1 -> validateForms()
            2 -> validatePaymentSelection()
            3 -> saveOrder()
            else -> {}
        }
    }

    /**
     * updateGiftCards runs before the check, so giftCards carries the entered data even when
     * validation fails. On failure the fields are posted to formFieldsData so the screen can show
     * their errors.
     */
    private fun validateForms() {
        updateGiftCards()
        val formFields = collectFormFields()
        if (FormHelper.validateForms(formFields) && emailField?.value.equals(confirmEmail, true)) {
            stepData.value = 2
        } else {
            formFieldsData.postValue(formFields)
        }
    }

    /**
     * The invoice and the delivery are applied as two successive copies of giftCards; a null
     * giftCards stays null after both.
     */
    private fun updateGiftCards() {
        giftCards =
                giftCards?.copy(
                        invoice = Invoice().apply {
                            firstName = firstNameField?.value ?: ""
                            lastName = lastNameField?.value ?: ""
                            city = cityField?.value ?: ""
                            street = streetField?.value ?: ""
                            local = localField?.value ?: ""
                            postalCode = postalCodeField?.value ?: ""
                            number = numberField?.value ?: ""
                            typeId = 5
                        }
                )
        giftCards =
                giftCards?.copy(
                        delivery = Delivery(
                                email = emailField?.value,
                                sms = phoneField?.value
                        )
                )
    }

    /**
     * Field order follows the form layout; null fields are dropped.
     */
    private fun collectFormFields(): List<GiftCardFormField> {
        return listOfNotNull(
                firstNameField,
                lastNameField,
                streetField,
                numberField,
                localField,
                postalCodeField,
                cityField,
                phoneField,
                emailField
        )
    }

    /**
     * Conditions are checked in order: no payment, then ids 1 or 3 without a bank, then id 5
     * without a card. Only when none applies does the step advance.
     */
    private fun validatePaymentSelection() {
        val giftCardPayment = paymentData.value
        when {
            giftCardPayment == null -> {
                operationData.postValue(
                        ProductOperation(OperationState.FAILED, "Wybierz sposób płatności")
                )
            }
            (giftCardPayment.id == 1 || giftCardPayment.id == 3) && bankData.value == null -> {
                operationData.postValue(ProductOperation(OperationState.FAILED, "Wybierz bank"))
            }
            giftCardPayment.id == 5 && cardHolderData.value == null -> {
                operationData.postValue(ProductOperation(OperationState.FAILED, "Wybierz kartę"))
            }
            else -> {
                if (blikOneClickEnabled &&
                        paymentData.value?.id ==
                        GiftCardPaymentGroup.BLIK_ONE_CLICK.paymentGroupId
                ) {
                    // Changes the id on the held object directly without posting, so observers of
                    // payment are not notified of this change.
                    paymentData.value?.id = GiftCardPaymentGroup.BLIK.paymentGroupId
                }

                // The agreement is built before step 3 is shown, so saveOrder validates the
                // agreement for the payment chosen here.
                updateAgreement()
                stepData.value = 3
            }
        }
    }

    /**
     * Clears the agreement first. Only payment method type 2 then posts a new one, with the bank's
     * regulations when the payment id is 1 and the payment's own regulations otherwise; any other
     * type leaves the agreement null.
     */
    fun updateAgreement() {
        agreementData.postValue(null)
        when (
            giftCardCheckoutUseCase.getPaymentMethodType(paymentData.value, selectedCardId)
        ) {
            2 -> {
                val isBank = paymentData.value?.id == 1
                val agreement = if (isBank) {
                    bankData.value?.regulations.toString()
                } else {
                    paymentData.value?.regulations.toString()
                }

                agreementData.postValue(
                    OrderAgreement("", agreement, 0)
                )
            }
            else -> { }
        }
    }


    /**
     * Checks the agreement, then the BLIK code for BLIK payments, then attaches the payment built
     * from the current selection and submits giftCards. An order counts as placed only when
     * orderId is above 0.
     */
    private fun saveOrder() {
        if (validateAgreement(agreementData.value)) {
            if (!giftCardCheckoutUseCase.isBlikCodeValid(blikCode) &&
                paymentData.value?.id ==
                GiftCardPaymentGroup.BLIK.paymentGroupId
            ) {
                postOperation(null, OperationState.FAILED, "Niepoprawny kod blik")
                return
            }
            giftCards =
                    giftCards?.copy(
                            payment =
                                    Payment(
                                            paymentId = paymentData.value?.id,
                                            paymentTypeId = giftCardCheckoutUseCase.getPaymentMethodType(paymentData.value, selectedCardId),
                                            bankId = giftCardCheckoutUseCase.getPaymentBankId(paymentData.value, bankData.value),
                                            amount = getPaymentPrice()
                                    )
                    )

            // The success path does not clear progress here; the failure paths clear it through
            // postOperation(false, ...).
            progressLiveData.postValue(true)
            viewModelScope.launch {
                try {
                    val response = giftCardCheckoutUseCase.saveGiftCardOrder(giftCards)
                    if (response.orderId > 0) {
                        val amount = totalAmount ?: 0.0
                        val giftCardCount = giftCards?.giftCards?.size ?: 0
                        val payMethod = paymentData.value?.name ?: ""

                        // Reports the total amount, the number of gift cards and the payment name;
                        // a missing name is sent as "".
                        trackOrderEvent(1, 1, amount, giftCardCount, payMethod)

                        responseData.postValue(response)
                    } else {
                        postOperation(false, OperationState.FAILED, "Spróbuj ponownie później")
                    }
                } catch (e: Exception) {
                    postOperation(false, OperationState.FAILED, "Spróbuj ponownie później")
                }
            }
        }
    }

    private fun trackOrderEvent(
            eventId: Int,
            eventType: Int,
            amount: Double,
            itemCount: Int,
            payMethod: String
    ) {
        analyticsHelper.track(
                GiftCardOrderEvent(
                        eventId,
                        eventType,
                        amount,
                        itemCount,
                        payMethod
                )
        )
    }

    /**
     * A null progress leaves the progress indicator untouched, which lets the start-up loads
     * report errors without changing it.
     */
    private fun postOperation(
            progress: Boolean?,
            result: OperationState,
            msg: String
    ) {
        progress?.let { progressLiveData.postValue(it) }
        operationData.postValue(ProductOperation(result, msg))
    }

    /**
     * Resets every token's selected flag and sets it again on the token matching the selected
     * holder. Only ACTIVE tokens become list entries, and an ADD_CARD entry is always appended
     * last, so a null or empty list yields just that entry.
     */
    private fun buildCardHolderList(
        cards: List<CardToken>?,
        selectedHolder: CardHelperHolder?
    ): List<CardHolder> {
        val newCards: MutableList<CardHolder> = mutableListOf()
        cards?.forEach {
            val cardHolder =
                CardHelperHolder().apply {
                    cardName = it.cardNumberMasked
                    cardBrandUrl = it.brandImageUrl
                    cardTokenValue = it.value
                    cardToken = it
                    isCardCrypted = it.crypted
                }
            it.selected = false
            if (selectedHolder?.cardTokenValue == cardHolder.cardTokenValue) {
                it.selected = true
            }
            if (cardHolder.cardToken?.status == CardStatus.ACTIVE){
                newCards.add(CardHolder(cardHolder, CardViewType.CARD))
            }
        }

        newCards.add(CardHolder(null, CardViewType.ADD_CARD))

        return newCards
    }

    /**
     * Falls back to 0.0 when no payment is chosen or its price is null.
     */
    private fun getPaymentPrice(): Double = paymentData.value?.price ?: 0.0

    /**
     * Updates the accepted and error flags shown on screen. When agreementData.value is null,
     * showError is not set. The return value comes only from the use case's validateAgreement.
     */
    private fun validateAgreement(agreement: OrderAgreement?): Boolean {
        rulesAcceptedData.value = giftCardCheckoutUseCase.isRulesAccepted(agreement)
        rulesErrorData.value = giftCardCheckoutUseCase.hasRulesError(agreement)
        agreementData.value?.showError = giftCardCheckoutUseCase.hasRulesError(agreement)
        return giftCardCheckoutUseCase.validateAgreement(agreement)
    }

    /**
     * Computed once at construction; null when there are no messages or none has the
     * summary-regulations type.
     */
    val regulations: String? = giftCardMessageHelper.giftCardMessages
        ?.firstOrNull { it.id == GiftCardMessageType.EKP_SUMMARY_REGULATIONS.type }
        ?.value
}
