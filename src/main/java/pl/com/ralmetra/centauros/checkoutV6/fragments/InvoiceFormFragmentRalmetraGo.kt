/*
 * Shows an invoice address form that switches between a private-person layout and a company layout
 * through a radio group. Field definitions arrive from the view model's formsListRalmetraGo
 * LiveData. Each refresh binds seven fields, in a fixed order, into personFields or
 * companyFullFields: 0 first name or NIP, 1 name, 2 street, 3 house number, 4 flat, 5 zip code, 6
 * city. Typing in the zip input inserts a dash, and a complete code asks the view model for a
 * city, which comes back through zipCode and fills the city input. On confirm the active list is
 * validated, copied into the view model's formsList and returned to FormsActivityV6, while a
 * logged-in user can tick a checkbox to prefill the address from saved forms.
 */
package pl.com.ralmetra.centauros.checkoutV6.fragments

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.analytics.CheckoutErrorType
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.checkout.forms.model.FieldType
import pl.com.ralmetra.centauros.checkout.forms.model.FormField
import pl.com.ralmetra.centauros.checkout.forms.model.FormHelper
import pl.com.ralmetra.centauros.checkout.forms.model.GroupType
import pl.com.ralmetra.centauros.checkout.forms.model.StateInvoiceForm
import pl.com.ralmetra.centauros.checkoutV6.activity.FormsActivityV6
import pl.com.ralmetra.centauros.checkoutV6.model.AnalyticsInfoCheckout
import pl.com.ralmetra.centauros.checkoutV6.viewModels.FormsViewModel
import pl.com.ralmetra.centauros.databinding.FragmentInvoiceFormV6RalmetraGoBinding
import pl.com.ralmetra.centauros.redesign23.input.RalmetraInputBase
import pl.com.ralmetra.centauros.shipping.enums.FieldType as ShippingFieldType
import pl.com.ralmetra.centauros.checkout.forms.model.GroupType as ShippingGroupType
import pl.com.ralmetra.centauros.shipping.model.FormField as ShippingFormField
import pl.com.ralmetra.centauros.ixlera.IxleraHelper
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessagesHelper
import timber.log.Timber

@AndroidEntryPoint
class InvoiceFormFragmentRalmetraGo : Hilt_InvoiceFormFragmentRalmetraGo<FormsViewModel>() {
    companion object {
        const val GROUP_TYPE = "group_type"

        /**
         * Stores groupType in the arguments Bundle under GROUP_TYPE, so it is kept when the system
         * recreates the fragment.
         */
        @JvmStatic
        fun newInstance(groupType: ShippingGroupType): InvoiceFormFragmentRalmetraGo {
            val fragment = InvoiceFormFragmentRalmetraGo().apply {
                arguments = Bundle().apply {
                    putSerializable(GROUP_TYPE, groupType)
                }
            }
            return fragment
        }
    }

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentInvoiceFormV6RalmetraGoBinding

    /**
     * Stays 0 because onCreateView builds the view from the generated binding rather than from a
     * layout id.
     */
    override var layoutId: Int = 0


    @Inject
    lateinit var takeAndGoMessagesHelper: TakeAndGoMessagesHelper
    override val viewModelClass: Class<FormsViewModel> = FormsViewModel::class.java
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentInvoiceFormV6RalmetraGoBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The click, radio and checkbox listeners are registered before the data loads. An observer
     * added after loadFormFields still receives the latest LiveData value once the view lifecycle
     * is started.
     */
    override fun initUi() {

        onClickCancel()
        checkRadioGroup()
        viewModel.loadFormFields()
        viewModel.formsListRalmetraGo.observe(viewLifecycleOwner) { items ->
            updateFormFields(items)
        }
        handleCopyDataFromProfile()
        onClickConfirm()
        resetError()
        observeViewModelZipCode()
    }

    private fun updateFormFields(items: List<FormField>) {
        // Only the PERSON and COMPANY_FULL states bind fields; any other state leaves both lists
        // and the inputs as they are.
        when (stateForm) {
            StateInvoiceForm.PERSON -> {
                updatePersonFormFields(items)
            }

            StateInvoiceForm.COMPANY_FULL -> {
                updateCompanyFullFormFields(items)
            }

            else -> {}
        }
    }

    /**
     * Fields are looked up by group and type, not by position in items, so a missing definition
     * leaves null at its index. The index order must match the one getEInvoiceFormList reads.
     */
    private fun updatePersonFormFields(items: List<FormField>) {
        personFields = listOf(
            getField(items, GroupType.INVOICE_PERSON, FieldType.FIRST_NAME),
            getField(items, GroupType.INVOICE_PERSON, FieldType.NAME),
            getField(items, GroupType.INVOICE_PERSON, FieldType.STREET),
            getField(items, GroupType.INVOICE_PERSON, FieldType.HOUSE_NUMBER),
            getField(items, GroupType.INVOICE_PERSON, FieldType.LOCAL),
            getField(items, GroupType.INVOICE_PERSON, FieldType.ZIPCODE),
            getField(items, GroupType.INVOICE_PERSON, FieldType.CITY)
        )
        FormHelper.fillCustomForm(binding.inputFirstName, personFields[0])
        FormHelper.fillCustomForm(binding.inputLastName, personFields[1])
        FormHelper.fillCustomForm(binding.inputStreet, personFields[2])
        FormHelper.fillCustomForm(binding.inputNumber, personFields[3])
        FormHelper.fillCustomForm(binding.inputFlat, personFields[4])
        FormHelper.fillCustomForm(binding.inputZipCode, personFields[5])
        FormHelper.fillCustomForm(binding.inputCity, personFields[6])
        // Replaces the zip input's onTextChanged, so later typing writes into this newly bound
        // FormField instead of the previous one.
        observeInputZipCode(personFields[5], binding.inputZipCode)
    }

    private fun updateCompanyFullFormFields(items: List<FormField>) {
        companyFullFields = listOf(
            getField(items, GroupType.INVOICE_COMPANY, FieldType.NIP),
            getField(items, GroupType.INVOICE_COMPANY, FieldType.NAME),
            getField(items, GroupType.INVOICE_COMPANY, FieldType.STREET),
            getField(items, GroupType.INVOICE_COMPANY, FieldType.HOUSE_NUMBER),
            getField(items, GroupType.INVOICE_COMPANY, FieldType.LOCAL),
            getField(items, GroupType.INVOICE_COMPANY, FieldType.ZIPCODE),
            getField(items, GroupType.INVOICE_COMPANY, FieldType.CITY)
        )
        FormHelper.fillCustomForm(binding.inputNip, companyFullFields[0])
        FormHelper.fillCustomForm(binding.inputCompanyName, companyFullFields[1])
        FormHelper.fillCustomForm(binding.inputStreet, companyFullFields[2])
        FormHelper.fillCustomForm(binding.inputNumber, companyFullFields[3])
        FormHelper.fillCustomForm(binding.inputFlat, companyFullFields[4])
        FormHelper.fillCustomForm(binding.inputZipCode, companyFullFields[5])
        FormHelper.fillCustomForm(binding.inputCity, companyFullFields[6])
        observeInputZipCode(companyFullFields[5], binding.inputZipCode)
    }

    private fun observeInputZipCode(formField: FormField?, fromFields: RalmetraInputBase<*>) {
        // formField.value takes the raw text before any dash is added. The lambda ends with the
        // reformatted text, or Unit when formField is null.
        fromFields.onTextChanged = {
            if (formField != null) {
                formField.value = it.toString()
                val editable = Editable.Factory.getInstance().newEditable(it)
                val regex = "^\\d{2}-\\d{3}".toRegex()
                when {
                    // The `> ""` checks hold for any non-empty string, so only the length decides
                    // the case. For example, "12" becomes "12-", and "123" typed without a dash
                    // becomes "12-3".
                    editable.toString().length == 2 && editable.toString() > "" -> editable.append("-")

                    editable.toString().length == 3 && editable.toString() > "" -> if (!editable.contains("-")) editable.insert(
                        2, "-"
                    )

                    // matches needs the whole text to fit, so "12-345" triggers the city lookup
                    // but "12-3456" does not.
                    regex.matches(editable.toString()) -> { // match postal code
                        viewModel.getCityFromZipCode(editable.toString())
                    }
                }
                editable.toString()
            }
        }
    }

    private fun observeViewModelZipCode() {
        // A ZipCode state writes its city into the city input; an Error is only logged, and any
        // other state is ignored.
        viewModel.zipCode.observe(viewLifecycleOwner) {
            when (it) {
                is FormsViewModel.FormsViewState.ZipCode -> {
                    binding.inputCity.setValue(it.city)
                }

                is FormsViewModel.FormsViewState.Error -> {
                    Timber.d("Error")
                }
                else -> {}
            }
        }
    }

    private fun getField(formFields: List<FormField>, groupType: GroupType, fieldType: FieldType): FormField? {
        // Returns the first field with both the matching group and the matching type, or null when
        // none matches.
        return formFields.find { it.groupType == groupType && it.fieldType == fieldType }
    }

    /**
     * Empties all nine inputs, including the ones hidden for the current layout.
     */
    private fun clearField() {
        binding.inputFirstName.setValue("")
        binding.inputNip.setValue("")
        binding.inputLastName.setValue("")
        binding.inputCompanyName.setValue("")
        binding.inputStreet.setValue("")
        binding.inputFlat.setValue("")
        binding.inputNumber.setValue("")
        binding.inputZipCode.setValue("")
        binding.inputCity.setValue("")
    }

    private fun resetError() {
        binding.inputFirstName.setError(false)
        binding.inputNip.setError(false)
        binding.inputLastName.setError(false)
        binding.inputCompanyName.setError(false)
        binding.inputStreet.setError(false)
        binding.inputFlat.setError(false)
        binding.inputNumber.setError(false)
        binding.inputZipCode.setError(false)
        binding.inputCity.setError(false)
    }

    private fun onClickConfirm() {
        binding.invoiceFormConfirmButton.setOnClickListener {
            // Null placeholders are dropped before validation. validateAllFields returns a
            // validity flag together with the field list.
            val (isValid, formFields) = FormHelper.validateAllFields(getFieldList().filterNotNull())
            resetError()

            // Rebinds the validated fields to the inputs and rebuilds the active list from them,
            // looked up again by group and type.
            updateFormFields(formFields)

            // On failure the user sees a snackbar and an error is logged to analytics, and no
            // result is sent back to the activity.
            if (!isValid) {
                TSnackBarHelper.showNegative(binding.invoiceFormMain, getString(R.string.check_correctness_data))
                sendEventCheckoutError(CheckoutErrorType.INVOICE_FORM)
                return@setOnClickListener
            } else {
                viewModel.analyticsHelper.logEvent(
                    AnalyticsEvents.CheckoutInvoiceAddInfo(
                        AnalyticsInfoCheckout(
                            viewModel.loginHelper.userId
                        )
                    )
                )
                IxleraHelper.checkoutInvoiceAddInfo(viewModel.loginHelper.userId)
            }
            // Clears focus from any focused EditText before the activity receives the result.
            logFocusedInput()
            // The group type comes from the radio buttons, not from stateForm, and the field list
            // is copied into an ArrayList for the activity call.
            FormsActivityV6.setDataAndBack(
                activity as FormsActivityV6,
                Activity.RESULT_OK,
                getCheckedGroupType(),
                ArrayList(getEInvoiceFormList(getFieldList()))
            )
        }
    }

    /**
     * Changes the entries of viewModel.formsList in place, using the fixed index order of the
     * active list. An entry of a matching type gets the new value whatever its group, but only
     * entries of the chosen group are returned. A null at an index writes "", so a missing city
     * definition gives the CITY entries an empty value.
     */
    private fun getEInvoiceFormList(formList: List<FormField?>): List<ShippingFormField> {
        val formFieldsEInvoice = arrayListOf<ShippingFormField>()

        if (stateForm == StateInvoiceForm.PERSON) {
            viewModel.formsList.forEach {
                when (it.fieldType) {
                    // FIRST_NAME is mapped only in the person branch, and NIP only in the company
                    // branch, since each reads index 0 of its own list.
                    ShippingFieldType.FIRST_NAME -> it.value = formList[0]?.value ?: ""

                    ShippingFieldType.NAME -> it.value = formList[1]?.value ?: ""

                    ShippingFieldType.STREET -> it.value = formList[2]?.value ?: ""

                    ShippingFieldType.HOUSENUM -> it.value = formList[3]?.value ?: ""

                    ShippingFieldType.LOCAL -> it.value = formList[4]?.value ?: ""

                    ShippingFieldType.ZIPCODE -> it.value = formList[5]?.value ?: ""

                    ShippingFieldType.CITY -> it.value = formList[6]?.value ?: ""
                    else -> {}
                }
            }
            formFieldsEInvoice.addAll(viewModel.formsList.filter { it.groupType == ShippingGroupType.INVOICE_PERSON })
        } else {
            viewModel.formsList.forEach {
                when (it.fieldType) {
                    ShippingFieldType.NAME -> it.value = formList[1]?.value ?: ""

                    ShippingFieldType.STREET -> it.value = formList[2]?.value ?: ""

                    ShippingFieldType.HOUSENUM -> it.value = formList[3]?.value ?: ""

                    ShippingFieldType.LOCAL -> it.value = formList[4]?.value ?: ""

                    ShippingFieldType.ZIPCODE -> it.value = formList[5]?.value ?: ""

                    ShippingFieldType.CITY -> it.value = formList[6]?.value ?: ""

                    ShippingFieldType.NIP -> it.value = formList[0]?.value ?: ""
                    else -> {}
                }
            }
            formFieldsEInvoice.addAll(viewModel.formsList.filter { it.groupType == ShippingGroupType.INVOICE_COMPANY })
        }
        return formFieldsEInvoice
    }

    /**
     * Any state other than PERSON and COMPANY_FULL yields an empty list.
     */
    private fun getFieldList(): List<FormField?> = when (stateForm) {
        StateInvoiceForm.PERSON -> personFields
        StateInvoiceForm.COMPANY_FULL -> companyFullFields
        else -> arrayListOf()
    }

    private fun sendEventCheckoutError(errorType: CheckoutErrorType) {
        // The same error goes to two places: the analytics helper and IxleraHelper, the latter
        // with the error's typeName.
        viewModel.analyticsHelper.logEvent(
            AnalyticsEvents.CheckoutError(
                AnalyticsInfoCheckout(
                    userId = viewModel.loginHelper.userId
                ), errorType
            )
        )
        IxleraHelper.checkoutError(viewModel.loginHelper.userId, errorType.typeName)
    }

    private fun handleCopyDataFromProfile() {
        // The copy checkbox and its label and divider are shown only to logged-in users, and the
        // box starts unchecked.
        if (viewModel.loginHelper.isLoged) {
            isCopyDataVisible(true)
            binding.invoiceFormCopyData.isChecked = false
        } else {
            isCopyDataVisible(false)
        }

        // Ticking the box fills the inputs from saved data and unticking empties every input. Code
        // that unchecks the box, such as a radio change, therefore also clears the form.
        binding.invoiceFormCopyData.setOnCheckedChangeListener { _, _ ->
            if (binding.invoiceFormCopyData.isChecked) {
                setDataByCopy()
            } else {
                clearField()
            }
        }
    }

    private fun setDataByCopy() {
        viewModel.getSavedForms().observe(viewLifecycleOwner) {
            // Prefers the fields of the form marked isDefault, then falls back to the one marked
            // isLast. When neither exists, or the list is null, every address input below gets "".
            val savedFormFields = it
                ?.firstOrNull { form ->
                    form.isDefault
                }?.fields ?: it?.firstOrNull { form -> form.isLast }
                ?.fields
            binding.invoiceFormProgress.show()
            // Only the person layout takes first and last name, and it takes them from the
            // logged-in user's profile rather than from the saved form.
            if (stateForm == StateInvoiceForm.PERSON) {
                binding.inputFirstName.setValue(viewModel.loginHelper.user?.firstName)
                binding.inputLastName.setValue(viewModel.loginHelper.user?.lastName)
            }
            val street = savedFormFields?.firstOrNull { field -> field.fieldType == ShippingFieldType.STREET }?.value ?: ""

            binding.inputStreet.setValue(street)

            val number =
                savedFormFields?.firstOrNull { field -> field.fieldType == ShippingFieldType.HOUSENUM }?.value ?: ""
            binding.inputNumber.setValue(number)

            val flat =
                savedFormFields?.firstOrNull { field -> field.fieldType == ShippingFieldType.LOCAL }?.value ?: ""
            binding.inputFlat.setValue(flat)

            val city =
                savedFormFields?.firstOrNull { field -> field.fieldType == ShippingFieldType.CITY }?.value ?: ""
            binding.inputCity.setValue(city)

            val postCode =
                savedFormFields?.firstOrNull { field -> field.fieldType == ShippingFieldType.ZIPCODE }?.value ?: ""
            binding.inputZipCode.setValue(postCode)
            // The progress view is shown and hidden within the same callback, so it only covers
            // the filling of the inputs.
            binding.invoiceFormProgress.hide()
        }
    }

    private fun checkRadioGroup() {
        // Unchecks the copy box first, which clears the inputs if it was ticked. It then switches
        // the state, rebinds fields from the latest loaded list and swaps the visible name inputs.
        // Errors and values are reset for every checked id, including ids that match neither radio
        // button.
        binding.invoiceFormRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            binding.invoiceFormCopyData.isChecked = false
            when {
                checkedId == binding.invoiceFormCompanyRb.id -> {
                    stateForm = StateInvoiceForm.COMPANY_FULL
                    viewModel.formsListRalmetraGo.value?.let { updateCompanyFullFormFields(it) }
                    binding.inputFirstName.hide()
                    binding.inputLastName.hide()
                    binding.inputNip.show()
                    binding.inputCompanyName.show()
                }

                checkedId == binding.invoiceFormPersonRb.id -> {
                    stateForm = StateInvoiceForm.PERSON
                    viewModel.formsListRalmetraGo.value?.let { updatePersonFormFields(it) }
                    binding.inputFirstName.show()
                    binding.inputLastName.show()
                    binding.inputNip.hide()
                    binding.inputCompanyName.hide()
                }
            }
            resetError()
            clearField()
        }
    }

    /**
     * Shows or hides the checkbox, its label and the divider together so they never get out of
     * step.
     */
    private fun isCopyDataVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.invoiceFormCopyData.show()
            binding.txtCopyData.show()
            binding.divider.show()
        } else {
            binding.invoiceFormCopyData.hide()
            binding.txtCopyData.hide()
            binding.divider.hide()
        }
    }

    private fun onClickCancel() {
        // Finishes the host activity without setting a result in this code.
        binding.invoiceFormCancelButton.setOnClickListener {
            activity?.finish()
        }
    }

    /**
     * Anything but a checked company button, including no selection, gives INVOICE_PERSON.
     */
    private fun getCheckedGroupType(): ShippingGroupType =
        when {
            binding.invoiceFormCompanyRb.isChecked -> ShippingGroupType.INVOICE_COMPANY
            else -> ShippingGroupType.INVOICE_PERSON
        }

    /**
     * Seven nulls keep indexes 0 to 6 valid before the first load; getFieldList callers drop them
     * with filterNotNull.
     */
    private var personFields: List<FormField?> = listOf(null, null, null, null, null, null, null)
    private var companyFullFields: List<FormField?> = listOf(null, null, null, null, null, null, null)
    /**
     * Read by updateFormFields, getFieldList, getEInvoiceFormList and setDataByCopy, and changed
     * only by the radio group listener.
     */
    private var stateForm = StateInvoiceForm.PERSON

    private fun logFocusedInput() {
        // requireActivity throws when the fragment is detached; focus is cleared only when the
        // focused view is an EditText.
        val v = requireActivity().currentFocus
        if (v is EditText) v.clearFocus()
    }
}
