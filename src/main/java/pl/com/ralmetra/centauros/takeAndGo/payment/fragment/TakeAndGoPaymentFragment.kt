/*
 * Runs the take-and-go payment screen from TakeAndGoPaymentViewModel. initUi attaches the three
 * adapters, observes the view model's LiveData, and then starts loading payment methods, invoice
 * form fields and saved e-invoices. The payment list redraws the method rows and triggers loading
 * of saved cards and the BLIK one-click token, and each change of the chosen method reloads the
 * discounted summary. The invoice form keeps one of two seven-slot field lists, picked by
 * stateForm; updateFormFields fills it, and pay validates it and turns it into an e-invoice. pay
 * then saves the order and, on success, hands the order, price, shop and payment data to
 * OrderPaymentPendingActivity.
 */
package pl.com.ralmetra.centauros.takeAndGo.payment.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.BaseFragmentVB
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basket.model.Discount
import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder
import pl.com.ralmetra.centauros.checkout.forms.model.FieldType
import pl.com.ralmetra.centauros.checkout.forms.model.FormField
import pl.com.ralmetra.centauros.checkout.forms.model.FormHelper
import pl.com.ralmetra.centauros.checkout.forms.model.GroupType
import pl.com.ralmetra.centauros.checkout.forms.model.StateInvoiceForm
import pl.com.ralmetra.centauros.checkoutV6.viewModels.FormsViewModel
import pl.com.ralmetra.centauros.databinding.FragmentTakeAndGoPaymentBinding
import pl.com.ralmetra.centauros.orderPayment.ralmetraGo.activity.OrderPaymentPendingActivity
import pl.com.ralmetra.centauros.payment.model.CardToken
import pl.com.ralmetra.centauros.productV2.model.OperationState
import pl.com.ralmetra.centauros.shipping.enums.FieldType as ShippingFieldType
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoPriceHolderItem
import pl.com.ralmetra.centauros.takeAndGo.invoice.adapter.TakeAndGoEInvoiceAdapter
import pl.com.ralmetra.centauros.takeAndGo.invoice.model.TakeAndGoEInvoice
import pl.com.ralmetra.centauros.takeAndGo.payment.adapter.TakeAndGoDiscountAdapter
import pl.com.ralmetra.centauros.takeAndGo.payment.adapter.TakeAndGoPaymentMethodsAdapter
import pl.com.ralmetra.centauros.takeAndGo.payment.model.TakeAndGoCheckoutPaymentItems
import pl.com.ralmetra.centauros.takeAndGo.payment.model.TakeAndGoDiscountViewType
import pl.com.ralmetra.centauros.takeAndGo.payment.model.TakeAndGoPaymentGroup
import pl.com.ralmetra.centauros.takeAndGo.payment.model.TakeAndGoPaymentItem
import pl.com.ralmetra.centauros.takeAndGo.payment.viewmodel.TakeAndGoPaymentViewModel
import pl.com.ralmetra.centauros.takeAndGo.payment.viewmodel.summaryRgoReloadDiscount

/**
 * The scan-and-go checkout: the payment methods (card, BLIK, BLIK one click, Google Pay), the
 * price with its discounts, the e-invoice data and the pay button. Paying saves the order and
 * opens the payment screen for it.
 */
@AndroidEntryPoint
class TakeAndGoPaymentFragment : Hilt_TakeAndGoPaymentFragment() {

    /**
     * Set in onCreateView; code that reaches it earlier fails with
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentTakeAndGoPaymentBinding

    /** Shared with TakeAndGoPaymentsActivity, which fills the summary and the shop. */
    val viewModel: TakeAndGoPaymentViewModel by lazy {
        // Built on first access; the cast throws ClassCastException if the factory returns another
        // view model type.
        TakeAndGoPaymentBindViewModel(this).invoke() as TakeAndGoPaymentViewModel
    }

    private val paymentAdapter by lazy { TakeAndGoPaymentMethodsAdapter(TakeAndGoPaymentPaymentListener(this)) }

    private val discountAdapter by lazy { TakeAndGoDiscountAdapter(TakeAndGoPaymentDiscountActionListener(this), "Rabat") }

    private val eInvoiceAdapter by lazy { TakeAndGoEInvoiceAdapter(TakeAndGoPaymentEInvoiceListener(this)) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentTakeAndGoPaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initUi() {
        binding.recyclerView.adapter = paymentAdapter
        binding.priceAndDiscountRecyclerView.adapter = discountAdapter
        binding.einvoiceRecyclerView.adapter = eInvoiceAdapter

        // Cards and the one-click token loaded here arrive later through cardListChangedLiveData
        // and tokenBlik, which redraw the rows again.
        viewModel.paymentListLiveData.observe(viewLifecycleOwner) { payments ->
            showPayments()
            loadSavedPayments(payments)
        }
        viewModel.lastPaymentLiveData.observe(viewLifecycleOwner) { selectPayment(it) }
        viewModel.cardListChangedLiveData.observe(viewLifecycleOwner) { showPayments() }
        viewModel.tokenBlik.observe(viewLifecycleOwner) { showPayments() }
        // Progress is switched on before the reload. The reload runs in lifecycleScope, so it is
        // tied to the fragment rather than to its view.
        viewModel.paymentType.observe(viewLifecycleOwner) { payment ->
            showPayments()
            viewModel.progress.value = true
            lifecycleScope.launch { viewModel.summaryRgoReloadDiscount(payment) }
        }
        viewModel.takeAndGoInformation.observe(viewLifecycleOwner) { updateDiscount() }
        viewModel.progress.observe(viewLifecycleOwner) { if (it) binding.progress.show() else binding.progress.hide() }
        viewModel.errorMessage.observe(viewLifecycleOwner) { TSnackBarHelper.showNegative(binding.rootView, it) }
        // The adapter gets its own mutable copy and is redrawn whole. An empty list brings back
        // the single add-invoice button; otherwise that button is hidden.
        viewModel.eInvoiceList.observe(viewLifecycleOwner) { holders ->
            eInvoiceAdapter.eInvoiceList = holders.toMutableList()
            eInvoiceAdapter.notifyDataSetChanged()
            if (holders.isEmpty()) showFirstInvoice() else binding.firstAddInvoice.hide()
        }

        viewModel.formFields.observe(viewLifecycleOwner) { updateFormFields(it) }
        // Other zip-code states leave the city input as it is.
        viewModel.zipCode.observe(viewLifecycleOwner) {
            if (it is FormsViewModel.FormsViewState.ZipCode) binding.inputCity.setValue(it.city)
        }
        checkRadioGroup()
        // Unchecking empties all nine invoice inputs, including those of the hidden variant.
        binding.copyFormProfile.onCheckedChange = { isChecked -> if (isChecked) setDataByCopy() else clearField() }

        binding.firstAddInvoice.setOnClickListener { addNewBillingAddress() }
        binding.payButton.setOnClickListener { pay() }

        // Started after the observers above are attached, so the first results land on a bound
        // view.
        viewModel.getPaymentList()
        viewModel.loadFormFields()
        lifecycleScope.launch { viewModel.getEInvoice() }
    }

    fun selectPayment(payment: TakeAndGoPaymentItem) {
        viewModel.selectPayment(payment)
    }

    /** The user's saved cards (the preferred one chosen) and BLIK one-click token, for the groups that are listed. */
    private fun loadSavedPayments(payments: List<TakeAndGoPaymentItem>) {
        // Groups other than CARD and BLIK_ONE_CLICK load nothing extra.
        payments.forEach { payment ->
            when (TakeAndGoPaymentGroup.getByPaymentGroupId(payment.id)) {
                TakeAndGoPaymentGroup.CARD -> viewModel.loadCards(payment)
                TakeAndGoPaymentGroup.BLIK_ONE_CLICK -> viewModel.loadBlikToken(payment)
                else -> {}
            }
        }
    }

    /** A card added through "add card" (TakeAndGoPaymentPaymentListener.selectAddCard) comes back under 123: a card_token is added and chosen, else the saved cards reload. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and other request codes do nothing beyond the superclass call.
        if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
            // Missing extras give null, which reloads the card list; an extra of another type
            // throws ClassCastException.
            val token = data?.extras?.get("card_token") as CardToken?
            if (token != null) token.mapToCardHelperHolder().let { viewModel.addCard(it); viewModel.selectCard(it) }
            else viewModel.paymentListLiveData.value?.find { it.id == TakeAndGoPaymentGroup.CARD.paymentGroupId }?.let { viewModel.loadCards(it) }
        }
    }

    /** Shows the whole list again with no method marked, so another one can be chosen. */
    fun changePayment() {
        // An explicit null replaces the default of the current paymentType's id.
        showPayments(selectedId = null)
    }

    /**
     * Rows follow the list's order. Groups other than the four known ones are dropped by
     * mapNotNull, and a list not yet loaded gives an empty adapter. Example: methods [CARD, BLIK,
     * one unknown] with paymentType BLIK give an unmarked card row and a marked BLIK row.
     */
    private fun showPayments(selectedId: Int? = viewModel.paymentType.value?.id) {
        val items = viewModel.paymentListLiveData.value.orEmpty().mapNotNull { payment ->
            val isSelected = payment.id == selectedId
            when (TakeAndGoPaymentGroup.getByPaymentGroupId(payment.id)) {
                TakeAndGoPaymentGroup.CARD -> TakeAndGoCheckoutPaymentItems.CardItem(
                    payment, isSelected, viewModel.cardListChangedLiveData.value.orEmpty()
                )
                TakeAndGoPaymentGroup.BLIK -> TakeAndGoCheckoutPaymentItems.BlikItem(viewModel.blikCode, payment, isSelected)
                // The fourth argument of the one-click row is true while tokenBlik has no value.
                TakeAndGoPaymentGroup.BLIK_ONE_CLICK -> TakeAndGoCheckoutPaymentItems.BlikOneClickItem(
                    viewModel.blikCode, payment, payment, viewModel.tokenBlik.value == null, isSelected, false
                )
                TakeAndGoPaymentGroup.G_PAY -> TakeAndGoCheckoutPaymentItems.GpayItem(payment, isSelected)
                else -> null
            }
        }
        paymentAdapter.submitList(items)
    }

    /** The total with the discounts, which can be expanded one by one. */
    fun updateDiscount() {
        // Returns without touching the views until the summary has loaded.
        val information = viewModel.takeAndGoInformation.value ?: return
        val discounts = information.discounts.map { Discount(it.name, it.value, arrayListOf()) }
        // String.format uses the device's default locale, so 12.5 shows as "12,50 zł" under a
        // Polish locale and "12.50 zł" under an English one.
        binding.lblPrice.text = String.format("%.2f zł", information.totalPrice)
        val holders = mutableListOf<BaseHolder>()
        // Example: two discounts give a control row and a price row. The price row carries both
        // discounts while showDiscounts is true, and null otherwise. With no discounts, only the
        // price row is shown.
        if (discounts.isNotEmpty()) {
            holders.add(
                TakeAndGoPriceHolderItem(
                    null, information.totalDiscount, information.totalPrice, viewModel.showDiscounts,
                    TakeAndGoDiscountViewType.PROMOTION_CONTROL.ordinal, false
                )
            )
        }
        holders.add(
            TakeAndGoPriceHolderItem(
                null, information.totalDiscount, information.totalPrice, viewModel.showDiscounts,
                TakeAndGoDiscountViewType.PRICE_RALMETRA_GO.ordinal, false,
                discounts.takeIf { viewModel.showDiscounts }
            )
        )
        discountAdapter.updateItems(holders)
    }

    /** Opens the billing data form for a new e-invoice. */
    fun addNewBillingAddress() {
        binding.firstAddInvoice.hide()
        binding.shadowFirstAddInvoice.hide()
        binding.invoiceAddressGroup.show()
    }

    /** Shown when the user has no e-invoice data yet: a single button to add the first one. */
    fun showFirstInvoice() {
        binding.invoiceAddressGroup.hide()
        binding.firstAddInvoice.show()
        binding.shadowFirstAddInvoice.show()
    }

    fun resetError() {
        invoiceInputs().forEach { it.setError(false) }
    }

    fun clearField() {
        invoiceInputs().forEach { it.setValue("") }
    }

    /**
     * Lists both variants' inputs, so resetError and clearField cover the hidden ones too.
     */
    private fun invoiceInputs() = listOf(
        binding.inputFirstName, binding.inputLastName, binding.inputCompanyName, binding.inputNip,
        binding.inputStreet, binding.inputNumber, binding.inputFlat, binding.inputZipCode, binding.inputCity
    )

    // The form as InvoiceFormFragmentRalmetraGo fills it: slots 0 first name or NIP, 1 last name or company's name,
    // 2 street, 3 house number, 4 flat, 5 post code, 6 city.
    private var stateForm = StateInvoiceForm.PERSON
    /**
     * Seven nulls until updateFormFields first runs for that variant; an invoice built before then
     * has empty strings.
     */
    private var personFields: List<FormField?> = List(7) { null }
    private var companyFullFields: List<FormField?> = List(7) { null }

    private fun getFieldList(): List<FormField?> = if (stateForm == StateInvoiceForm.COMPANY_FULL) companyFullFields else personFields

    /**
     * Returns the first field with both types, or null when the loaded list has no such field; a
     * null slot is later left out of validation.
     */
    private fun getField(items: List<FormField>, groupType: GroupType, fieldType: FieldType) =
        items.find { it.groupType == groupType && it.fieldType == fieldType }

    private fun updateFormFields(items: List<FormField>) {
        val groupType = if (stateForm == StateInvoiceForm.COMPANY_FULL) GroupType.INVOICE_COMPANY else GroupType.INVOICE_PERSON
        // Slot 1 is the NAME field for both variants, used as the last name or the company name.
        val fields = listOf(
            getField(items, groupType, if (groupType == GroupType.INVOICE_COMPANY) FieldType.NIP else FieldType.FIRST_NAME),
            getField(items, groupType, FieldType.NAME),
            getField(items, groupType, FieldType.STREET),
            getField(items, groupType, FieldType.HOUSE_NUMBER),
            getField(items, groupType, FieldType.LOCAL),
            getField(items, groupType, FieldType.ZIPCODE),
            getField(items, groupType, FieldType.CITY)
        )
        // Only the chosen variant's list is replaced and only its two name inputs are filled; the
        // five address inputs are shared by both variants.
        if (groupType == GroupType.INVOICE_COMPANY) {
            companyFullFields = fields
            FormHelper.fillCustomForm(binding.inputNip, fields[0])
            FormHelper.fillCustomForm(binding.inputCompanyName, fields[1])
        } else {
            personFields = fields
            FormHelper.fillCustomForm(binding.inputFirstName, fields[0])
            FormHelper.fillCustomForm(binding.inputLastName, fields[1])
        }
        FormHelper.fillCustomForm(binding.inputStreet, fields[2])
        FormHelper.fillCustomForm(binding.inputNumber, fields[3])
        FormHelper.fillCustomForm(binding.inputFlat, fields[4])
        FormHelper.fillCustomForm(binding.inputZipCode, fields[5])
        FormHelper.fillCustomForm(binding.inputCity, fields[6])
        // Re-binds the post-code listener to this call's slot 5 field; the property assignment
        // replaces the previous handler.
        observeInputZipCode(fields[5])
    }

    /** A whole post code typed asks for its city (the view model's zipCode fills the city input). */
    private fun observeInputZipCode(formField: FormField?) {
        binding.inputZipCode.onTextChanged = {
            if (formField != null) {
                // Typed text is stored in the FormField, which is what validation and
                // getEInvoiceFromForm read; with no field, the text is not kept.
                formField.value = it.toString()
                // matches needs the whole text to fit: "12-345" asks for the city, while "12-34"
                // and "12-3456" do not.
                if ("^\\d{2}-\\d{3}".toRegex().matches(it.toString())) viewModel.getCityFromZipCode(it.toString())
            }
        }
    }

    /** The person's names, or the company's name and NIP, as the radio buttons choose. */
    private fun checkRadioGroup() {
        // On every switch the copy checkbox is unchecked first, so copied data is not marked as
        // copied for the new variant.
        binding.invoiceFormRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            binding.copyFormProfile.setCheckboxValue(false)
            val company = checkedId == binding.invoiceFormCompanyRb.id
            // stateForm is set before updateFormFields so that call picks the new variant's group
            // and fields.
            stateForm = if (company) StateInvoiceForm.COMPANY_FULL else StateInvoiceForm.PERSON
            viewModel.formFields.value?.let { updateFormFields(it) }
            binding.inputFirstName.isVisible = !company
            binding.inputLastName.isVisible = !company
            binding.inputNip.isVisible = company
            binding.inputCompanyName.isVisible = company
            // Errors and values from the previous variant are dropped last, after the new fields
            // are bound.
            resetError()
            clearField()
        }
    }

    /** The user's saved address (the default, else the last) and, for a person, the user's names. */
    private fun setDataByCopy() {
        // The default saved form wins over the last-used one. With neither, every address input is
        // set to an empty string.
        viewModel.getSavedForms().observe(viewLifecycleOwner) { forms ->
            val savedFormFields = (forms?.firstOrNull { it.isDefault } ?: forms?.firstOrNull { it.isLast })?.fields
            fun value(fieldType: ShippingFieldType) = savedFormFields?.firstOrNull { it.fieldType == fieldType }?.value ?: ""
            // For a company, the name and NIP inputs are not touched.
            if (stateForm == StateInvoiceForm.PERSON) {
                binding.inputFirstName.setValue(viewModel.loginHelper.user?.firstName)
                binding.inputLastName.setValue(viewModel.loginHelper.user?.lastName)
            }
            binding.inputStreet.setValue(value(ShippingFieldType.STREET))
            binding.inputNumber.setValue(value(ShippingFieldType.HOUSENUM))
            binding.inputFlat.setValue(value(ShippingFieldType.LOCAL))
            binding.inputCity.setValue(value(ShippingFieldType.CITY))
            binding.inputZipCode.setValue(value(ShippingFieldType.ZIPCODE))
        }
    }

    /** Marks the form's wrong fields with their words; answers whether it may be saved. */
    private fun checkInvoiceForm(): Boolean {
        // Missing slots are dropped before validation, so a field absent from the loaded form is
        // never checked.
        val (isValid, formFields) = FormHelper.validateAllFields(getFieldList().filterNotNull())
        // Old marks are cleared first, then updateFormFields re-binds the returned fields, so the
        // marks shown come from this validation.
        resetError()
        updateFormFields(formFields)
        if (!isValid) TSnackBarHelper.showNegative(binding.rootView, getString(R.string.check_correctness_data))
        return isValid
    }

    private fun getEInvoiceFromForm(): TakeAndGoEInvoice {
        // A null slot becomes an empty string, so the positions stay fixed at seven.
        val values = getFieldList().map { it?.value.orEmpty() }
        // Address slots 2 to 6 map the same way for both variants; only slots 0 and 1 differ.
        return TakeAndGoEInvoice(street = values[2], number = values[3], local = values[4], postalCode = values[5], city = values[6]).apply {
            if (stateForm == StateInvoiceForm.COMPANY_FULL) {
                nip = values[0]
                companyName = values[1]
            } else {
                // Only the person variant sets typeId; a company invoice keeps the constructor's
                // default.
                typeId = GroupType.INVOICE_PERSON.id
                firstName = values[0]
                lastName = values[1]
            }
        }
    }

    private fun pay() {
        // An open billing form is checked first, and saved as the order's e-invoice below
        val invoiceForm = binding.invoiceAddressGroup.isVisible
        // Order of checks: the invoice form, then a chosen method, then the BLIK code; the first
        // failure stops the payment.
        if (invoiceForm && !checkInvoiceForm()) return
        // The method is read from paymentType, the same value the rows mark as chosen.
        val payment = viewModel.paymentType.value
        if (payment == null) {
            TSnackBarHelper.showNegative(binding.rootView, "Wybierz metodę płatności")
            return
        }
        // BLIK pays only with a complete code (the row reports an incomplete one as empty): the row shows its error
        if (TakeAndGoPaymentGroup.BLIK.paymentGroupId == payment.id && viewModel.blikCode.isNullOrEmpty()) {
            // Safe call: if the BLIK row is not bound in the list, nothing is shown.
            binding.recyclerView.findViewById<View>(R.id.holder_checkout_blik_error)?.show()
            return
        }
        // saveEInvoice suspends, so the invoice is saved before saveOrder starts. lifecycleScope
        // runs on the main thread, where observe must be called.
        lifecycleScope.launch {
            // saveEInvoice makes the saved invoice the selection, which the order carries
            if (invoiceForm) viewModel.saveEInvoice(getEInvoiceFromForm())
            viewModel.saveOrder(operatorId = payment.operatorId).observe(viewLifecycleOwner) { operation ->
                when (operation.state) {
                    OperationState.WORKING -> binding.progress.show()
                    OperationState.SUCCESS -> {
                        binding.progress.hide()
                        openPayment(payment)
                    }
                    OperationState.FAILED -> {
                        binding.progress.hide()
                        TSnackBarHelper.showNegative(binding.rootView, operation.message)
                    }
                    else -> binding.progress.hide()
                }
            }
        }
    }

    private fun openPayment(payment: TakeAndGoPaymentItem) {
        // Nothing opens if the order response or the summary is missing when SUCCESS arrives.
        val order = viewModel.orderResponse.value ?: return
        val information = viewModel.takeAndGoInformation.value ?: return
        // Shop number 0 is passed when shop information is absent; the total comes from the
        // summary, not from the order response.
        startActivity(
            OrderPaymentPendingActivity.prepareIntent(
                orderResponse = order,
                paymentItem = payment,
                takeAndGoInformation = information,
                shopNumber = viewModel.shopInformation?.shopNumber ?: 0,
                blikCode = viewModel.blikCode,
                cardHelperHolder = viewModel.selectedCardHolder,
                totalPrice = information.totalPrice,
                operatorId = payment.operatorId,
                blikRegisterToken = viewModel.registerTokenBlik,
                blikToken = viewModel.tokenBlik.value
            )
        )
    }
}
