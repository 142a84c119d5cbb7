package pl.com.ralmetra.centauros.checkout.forms.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.BaseFragmentV6
import pl.com.ralmetra.centauros.basic.analytics.CheckoutErrorType
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.setHtmlText
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.checkout.forms.model.FieldType
import pl.com.ralmetra.centauros.checkout.forms.model.FormField
import pl.com.ralmetra.centauros.checkout.forms.model.FormHelper
import pl.com.ralmetra.centauros.checkout.forms.model.GroupType
import pl.com.ralmetra.centauros.checkout.forms.model.StateInvoiceForm
import pl.com.ralmetra.centauros.checkout.viewModels.CheckoutViewModel
import pl.com.ralmetra.centauros.checkoutV6.model.InvoiceMessageType
import pl.com.ralmetra.centauros.databinding.FragmentInvoiceBinding
import pl.com.ralmetra.centauros.redesign23.input.RalmetraInputBase

class InvoiceFragment : BaseFragmentV6<CheckoutViewModel>() {

    lateinit var binding: FragmentInvoiceBinding

    override val viewModelClass = CheckoutViewModel::class.java

    /**
     * Seven slots in the order of the person inputs: first name, surname, street, house number,
     * flat, zip code, city. Any null slot makes updatePersonFormFields rebuild the list from the
     * view model's fields.
     */
    private var personFields: List<FormField?> = listOf(null, null, null, null, null, null, null)
    /**
     * One slot, the NIP field, which is the only input of the simplified company form.
     */
    private var companySimplifiedFields: List<FormField?> = listOf(null)
    /**
     * Seven slots in the order of the full company inputs: NIP, name, street, house number, flat,
     * zip code, city.
     */
    private var companyFullFields: List<FormField?> = listOf(null, null, null, null, null, null, null)
    /**
     * Replaced in initUi by the view model's invoice type.
     */
    private var stateForm: StateInvoiceForm = StateInvoiceForm.PERSON
    /**
     * Set by refreshView so that the next city result, from the prefilled delivery zip code, only
     * fills the dropdown and leaves the typed city untouched.
     */
    var onlyLoadListCities = false
    /**
     * Becomes true when a city lookup returns at least one city, or when a delivery zip code is
     * prefilled. It is reset on every zip code edit.
     */
    var zipCodeIsValid = false

    override var layoutId: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInvoiceBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initUi() {
        stateForm = getViewModel().invoiceType
        // Any non-person type is decided again from the order total. The check is strictly greater
        // than 450, so a total of exactly 450 gives the simplified form.
        if (stateForm != StateInvoiceForm.PERSON) {
            stateForm = if (getViewModel().getTotalPriceWithDelivery() > 450) {
                StateInvoiceForm.COMPANY_FULL
            } else {
                StateInvoiceForm.COMPANY_SIMPLIFIED
            }
        }
        if (stateForm == StateInvoiceForm.PERSON) {
            binding.invoiceFormCompany.isChecked = false
            binding.invoiceFormPerson.isChecked = true
        } else {
            binding.invoiceFormCompany.isChecked = true
            binding.invoiceFormPerson.isChecked = false
        }
        refreshView()
        binding.save.setOnClickListener { checkDataForm() }
        binding.cancel.setOnClickListener { activity?.onBackPressed() }
        // A result that comes from typing clears the city first. An empty list marks the zip code
        // as invalid, one city is filled in directly, and several cities are offered for choice.
        getViewModel().cities.observe(this, Observer {
            if (onlyLoadListCities) {
                onlyLoadListCities = false
                setListCities(it)
                return@Observer
            }
            // Clears the old city so it cannot stay next to a new zip code.
            setInputCity("")
            if (it.isEmpty()) {
                setErrorZipcode()
                zipCodeIsValid = false
            } else {
                zipCodeIsValid = true
                binding.inputPersonCity.setError(false)
                binding.inputCompanyFullCity.setError(false)
                // A single match needs no choice, so the dropdown list is emptied.
                if (it.size == 1) {
                    setInputCity(it.last())
                    setListCities(emptyList())
                } else {
                    setInputCities(it)
                }

                binding.inputPersonCity.onSelectItem = { setInputCity(it) }
                binding.inputCompanyFullCity.onSelectItem = { setInputCity(it) }
            }
        })
        // Switching to company uses the same 450 threshold as initUi.
        binding.invoiceFormRadioGroup.setOnCheckedChangeListener { _, id ->
            if (id == binding.invoiceFormCompany.id) {
                stateForm = if (getViewModel().getTotalPriceWithDelivery() > 450) {
                    StateInvoiceForm.COMPANY_FULL
                } else {
                    StateInvoiceForm.COMPANY_SIMPLIFIED
                }
            } else if (id == binding.invoiceFormPerson.id) {
                stateForm = StateInvoiceForm.PERSON
            }
            refreshView()
        }
    }

    /**
     * Only the city input of the current form is written. The error is cleared because the value
     * came from a lookup.
     */
    private fun setInputCity(text: String) {
        if (stateForm == StateInvoiceForm.PERSON) {
            binding.inputPersonCity.setValue(text)
            binding.inputPersonCity.setError(false)
        } else {
            binding.inputCompanyFullCity.setValue(text)
            binding.inputCompanyFullCity.setError(false)
        }
    }

    private fun setInputCities(list: List<String>) {
        if (stateForm == StateInvoiceForm.PERSON) {
            binding.inputPersonCity.refreshView(list)
        } else {
            binding.inputCompanyFullCity.refreshView(list)
        }
    }

    /**
     * Both city inputs get the list, whichever form is shown.
     */
    private fun setListCities(list: List<String>) {
        binding.inputPersonCity.setListCities(list)
        binding.inputCompanyFullCity.setListCities(list)
    }

    /**
     * Sets the message and then turns the error state on for both zip code inputs.
     */
    private fun setErrorZipcode() {
        binding.inputPersonZipCode.setError(getString(R.string.postal_code_error))
        binding.inputPersonZipCode.setError(true)

        binding.inputCompanyFullZipCode.setError(getString(R.string.postal_code_error))
        binding.inputCompanyFullZipCode.setError(true)
    }

    private fun refreshView() {
        // All containers are hidden first so that exactly one form shows afterwards.
        binding.containerInfo.hide()
        binding.containerPerson.hide()
        binding.containerCompanySimplified.hide()
        binding.containerCompanyFull.hide()
        when (stateForm) {
            StateInvoiceForm.PERSON -> bindPerson()
            StateInvoiceForm.COMPANY_FULL -> bindCompanyFull()
            StateInvoiceForm.COMPANY_SIMPLIFIED -> bindCompanySimplified()
        }
        // The zip code comes from the delivery (SEND) group. If it is present, it counts as valid
        // and its cities are loaded for the dropdown only.
        val list = getViewModel().fieldList
        val zipcode = list.firstOrNull {
            it.groupType == GroupType.SEND  && it.fieldType == FieldType.ZIPCODE
        }?.value
        if (!zipcode.isNullOrEmpty()) {
            zipCodeIsValid = true
            onlyLoadListCities = true
            getViewModel().loadCity(zipcode)
        }
        updateFormFields(list)
    }

    private fun bindCompanySimplified() {
        binding.containerCompanySimplified.show()
        binding.containerInfo.show()
        binding.notificationTextView.setHtmlText(getViewModel().getInvoiceNotificationText(InvoiceMessageType.COMPANY_SIMPLIFIED_INFO.id))
    }

    private fun bindCompanyFull() {
        if (getViewModel().loginHelper.isLoged) {
            binding.copyFormProfileCompany.show()
        } else {
            binding.copyFormProfileCompany.hide()
        }
        // Checking the box copies the saved address into the form. Unchecking it clears the
        // address fields but leaves NIP and name as they are.
        binding.copyFormProfileCompany.onCheckedChange = { isCheck ->
            if (isCheck) {
                setDataByCopyCompany()
            } else {
                clearFieldCompany()
            }
        }
        binding.containerCompanyFull.show()
    }

    private fun bindPerson() {
        if (getViewModel().loginHelper.isLoged) {
            binding.copyFormProfile.show()
        } else {
            binding.copyFormProfile.hide()
        }
        // Unchecking clears all seven person inputs, including the names copied from the user
        // profile.
        binding.copyFormProfile.onCheckedChange = { isCheck ->
            if (isCheck) {
                setDataByCopyPerson()
            } else {
                clearFieldPerson()
            }
        }
        binding.containerPerson.show()
    }

    private fun clearFieldPerson() {
        binding.inputPersonName.setValue("")
        binding.inputPersonSurname.setValue("")
        binding.inputPersonStreet.setValue("")
        binding.inputPersonNumber.setValue("")
        binding.inputPersonFlat.setValue("")
        binding.inputPersonZipCode.setValue("")
        binding.inputPersonCity.setValue("")
    }

    private fun setDataByCopyPerson() {
        binding.inputPersonName.setValue(getViewModel().loginHelper.user.firstName)
        binding.inputPersonSurname.setValue(getViewModel().loginHelper.user.lastName)
        binding.inputPersonStreet.setValue(getFieldValue(FieldType.STREET))
        binding.inputPersonNumber.setValue(getFieldValue(FieldType.HOUSE_NUMBER))
        binding.inputPersonFlat.setValue(getFieldValue(FieldType.LOCAL))
        binding.inputPersonZipCode.setValue(getFieldValue(FieldType.ZIPCODE))
        binding.inputPersonCity.setValue(getFieldValue(FieldType.CITY))
    }

    private fun clearFieldCompany() {
        binding.inputCompanyFullStreet.setValue("")
        binding.inputCompanyFullNumber.setValue("")
        binding.inputCompanyFullFlat.setValue("")
        binding.inputCompanyFullZipCode.setValue("")
        binding.inputCompanyFullCity.setValue("")
    }

    private fun setDataByCopyCompany() {
        binding.inputCompanyFullStreet.setValue(getFieldValue(FieldType.STREET))
        binding.inputCompanyFullNumber.setValue(getFieldValue(FieldType.HOUSE_NUMBER))
        binding.inputCompanyFullFlat.setValue(getFieldValue(FieldType.LOCAL))
        binding.inputCompanyFullZipCode.setValue(getFieldValue(FieldType.ZIPCODE))
        binding.inputCompanyFullCity.setValue(getFieldValue(FieldType.CITY))
    }

    /**
     * Takes the selected saved address, or failing that the last one, or failing that the default
     * one. Returns "" when there is no address or the field is missing.
     */
    private fun getFieldValue(fieldType: FieldType): String {
        val list = getViewModel().saveDeliveryAddress.value ?: emptyList()
        val selectedForm = (list.firstOrNull { it.isSelected }
            ?: list.firstOrNull { it.isLast }
            ?: list.firstOrNull { it.isDefault })
        return selectedForm?.fields?.firstOrNull { it.fieldType == fieldType }?.value
            ?: ""
    }

    private fun checkDataForm() {
        getViewModel().sendEventCheckoutInvoiceAddInfo()
        // The simplified form has no zip code, so it is treated as valid. Otherwise it counts as
        // valid only after a city lookup has succeeded.
        val forceZipCodeValid = stateForm == StateInvoiceForm.COMPANY_SIMPLIFIED || zipCodeIsValid
        val (isValid, list) = FormHelper.validateAllFields(getFieldList().filterNotNull(), forceZipCodeValid)
        // The result is applied before the branch, so error marks show even when validation fails.
        updateFormFields(list)
        if (isValid) {
            // PERSON saves under INVOICE_PERSON. Both company forms save under INVOICE_COMPANY.
            val groupType = if (stateForm == StateInvoiceForm.PERSON) GroupType.INVOICE_PERSON else GroupType.INVOICE_COMPANY
            getViewModel().saveInvoice(list, groupType.invoiceId)
            activity?.onBackPressed()
        } else {
            // The zip code can pass field validation and still have no known city. In that case
            // the error is set here by hand.
            if (!forceZipCodeValid && list.firstOrNull { it.fieldType == FieldType.ZIPCODE }?.error == false) {
                setErrorZipcode()
            }
            getViewModel().sendEventCheckoutError(CheckoutErrorType.INVOICE_FORM)
        }
    }

    private fun getFieldList(): List<FormField?> {
        return when (stateForm) {
            StateInvoiceForm.PERSON -> personFields
            StateInvoiceForm.COMPANY_FULL -> companyFullFields
            StateInvoiceForm.COMPANY_SIMPLIFIED -> companySimplifiedFields
        }
    }

    private fun updateFormFields(list: List<FormField>) {
        when (stateForm) {
            StateInvoiceForm.PERSON -> updatePersonFormFields(list)
            StateInvoiceForm.COMPANY_FULL -> updateCompanyFullFormFields(list)
            StateInvoiceForm.COMPANY_SIMPLIFIED -> updateCompanySimplifiedFormFields(list)
        }
    }

    /**
     * The list is built once, so the FormField objects keep their values across refreshes. Later
     * calls only copy the error flags, and a field that is missing from the list gets false.
     */
    private fun updatePersonFormFields(list: List<FormField>) {
        if (personFields.any { it == null}) {
            personFields = listOf(
                getField(list, GroupType.INVOICE_PERSON, FieldType.FIRST_NAME),
                getField(list, GroupType.INVOICE_PERSON, FieldType.NAME),
                getField(list, GroupType.INVOICE_PERSON, FieldType.STREET),
                getField(list, GroupType.INVOICE_PERSON, FieldType.HOUSE_NUMBER),
                getField(list, GroupType.INVOICE_PERSON, FieldType.LOCAL),
                getField(list, GroupType.INVOICE_PERSON, FieldType.ZIPCODE),
                getField(list, GroupType.INVOICE_PERSON, FieldType.CITY),
            )
        } else {
            personFields.forEach { formField ->
                formField?.error = list.firstOrNull { formField?.groupType == it.groupType && formField?.fieldType  == it.fieldType }?.error ?: false
            }
        }
        // These indices must match the order in which personFields is built above.
        FormHelper.fillCustomForm(binding.inputPersonName, personFields[0])
        FormHelper.fillCustomForm(binding.inputPersonSurname, personFields[1])
        FormHelper.fillCustomForm(binding.inputPersonStreet, personFields[2])
        FormHelper.fillCustomForm(binding.inputPersonNumber, personFields[3])
        FormHelper.fillCustomForm(binding.inputPersonFlat, personFields[4])
        FormHelper.fillCustomForm(binding.inputPersonZipCode, personFields[5])
        FormHelper.fillCustomForm(binding.inputPersonCity, personFields[6])
        // Index 5 is the zip code slot.
        initZipCodeInput(personFields[5], binding.inputPersonZipCode)
    }

    private fun updateCompanySimplifiedFormFields(list: List<FormField>) {
        if (companySimplifiedFields.any { it == null}) {
            companySimplifiedFields = listOf(
                getField(list, GroupType.INVOICE_COMPANY, FieldType.NIP)
            )
        } else {
            companySimplifiedFields.forEach { formField ->
                formField?.error = list.firstOrNull { formField?.groupType == it.groupType && formField?.fieldType  == it.fieldType }?.error ?: false
            }
        }
        FormHelper.fillCustomForm(binding.inputCompanySimplifiedNip, companySimplifiedFields[0])
    }

    private fun updateCompanyFullFormFields(list: List<FormField>) {
        if (companyFullFields.any { it == null}) {
            companyFullFields = listOf(
                getField(list, GroupType.INVOICE_COMPANY, FieldType.NIP),
                getField(list, GroupType.INVOICE_COMPANY, FieldType.NAME),
                getField(list, GroupType.INVOICE_COMPANY, FieldType.STREET),
                getField(list, GroupType.INVOICE_COMPANY, FieldType.HOUSE_NUMBER),
                getField(list, GroupType.INVOICE_COMPANY, FieldType.LOCAL),
                getField(list, GroupType.INVOICE_COMPANY, FieldType.ZIPCODE),
                getField(list, GroupType.INVOICE_COMPANY, FieldType.CITY),
            )
        } else {
            companyFullFields.forEach { formField ->
                formField?.error = list.firstOrNull { formField?.groupType == it.groupType && formField?.fieldType  == it.fieldType }?.error ?: false
            }
        }
        // These indices must match the order in which companyFullFields is built above.
        FormHelper.fillCustomForm(binding.inputCompanyFullNip, companyFullFields[0])
        FormHelper.fillCustomForm(binding.inputCompanyFullName, companyFullFields[1])
        FormHelper.fillCustomForm(binding.inputCompanyFullStreet, companyFullFields[2])
        FormHelper.fillCustomForm(binding.inputCompanyFullNumber, companyFullFields[3])
        FormHelper.fillCustomForm(binding.inputCompanyFullFlat, companyFullFields[4])
        FormHelper.fillCustomForm(binding.inputCompanyFullZipCode, companyFullFields[5])
        FormHelper.fillCustomForm(binding.inputCompanyFullCity, companyFullFields[6])
        initZipCodeInput(companyFullFields[5], binding.inputCompanyFullZipCode)
    }

    /**
     * Every edit writes the value back to the field and marks the zip code as unconfirmed until
     * the cities observer confirms it. The city lookup runs only when the field passes validation.
     * Nothing happens if the field was not found.
     */
    private fun initZipCodeInput(field: FormField?, input: RalmetraInputBase<*>) {
        input.onTextChanged = {
            if (field != null) {
                field.value = it.toString()
                zipCodeIsValid = false
                if (FormHelper.validateField(field)) {
                    getViewModel().loadCity(it.toString())
                }
            }
        }
    }

    private fun getField(
        formFields: List<FormField>,
        groupType: GroupType,
        fieldType: FieldType
    ): FormField? {
        return formFields.firstOrNull {
            it.groupType == groupType && it.fieldType == fieldType
        }
    }

}
