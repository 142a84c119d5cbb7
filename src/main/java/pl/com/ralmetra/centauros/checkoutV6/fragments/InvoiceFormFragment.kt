/*
 * Shows the invoice details form, which switches between a private-person variant and a company
 * variant and edits FormField objects taken from the shared FormsViewModel. initUi registers the
 * listeners, copies the invoice fields from viewModel.formsList into one property per input, then
 * reads the group type from the arguments to check a radio button and fill the inputs. Ticking
 * copy-from-profile writes saved-address values into those same FormField objects, and a complete
 * zip code asks the view model for the matching city. Confirm validates the fields of the checked
 * variant through FormHelper and, when they pass, returns them to FormsActivityV6 with RESULT_OK.
 */
package pl.com.ralmetra.centauros.checkoutV6.fragments

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.BaseFragmentV6
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.analytics.CheckoutErrorType
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.checkoutV6.activity.FormsActivityV6
import pl.com.ralmetra.centauros.checkoutV6.model.FormHelper
import pl.com.ralmetra.centauros.checkoutV6.model.InvoiceMessage
import pl.com.ralmetra.centauros.checkoutV6.model.InvoiceMessageType
import pl.com.ralmetra.centauros.checkoutV6.viewModels.FormsViewModel
import pl.com.ralmetra.centauros.databinding.FragmentInvoiceFormV6Binding
import pl.com.ralmetra.centauros.shipping.enums.FieldType
import pl.com.ralmetra.centauros.checkout.forms.model.GroupType
import pl.com.ralmetra.centauros.shipping.model.FormField
import pl.com.ralmetra.centauros.ixlera.IxleraHelper
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessageType
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessagesHelper
import timber.log.Timber
import javax.inject.Inject

@AndroidEntryPoint
class InvoiceFormFragment() :
    BaseFragmentV6<FormsViewModel>() {

    /**
     * Used only by ralmetraGOInfo to find the info text shown in invoiceRngInfo.
     */
    @Inject
    lateinit var takeAndGoMessagesHelper: TakeAndGoMessagesHelper

    /**
     * Assigned in onCreateView, and every method here reads it, so none of them may run before the
     * view exists or they throw UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentInvoiceFormV6Binding

    companion object {
        /**
         * The arguments key that newInstance writes and getGroupType reads back.
         */
        const val GROUP_TYPE = "group_type"

        @JvmStatic
        fun newInstance(groupType: GroupType): InvoiceFormFragment {
            val fragment = InvoiceFormFragment()
            val args = Bundle()
            args.putSerializable(GROUP_TYPE, groupType)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Each of these properties holds the FormField for one input, or null when formsList has no
     * field of that group and type. A null property hides its row and is left out of
     * getListByGroup. The objects are the ones held by viewModel.formsList, because filter and
     * firstOrNull keep references, so writing to their values changes the view model's data.
     */
    private var companyName: FormField? = null
    private var companyNip: FormField? = null
    private var companyStreet: FormField? = null
    private var companyHouseNumber: FormField? = null
    private var companyLocal: FormField? = null
    private var companyZipCode: FormField? = null
    private var companyCity: FormField? = null
    private var personName: FormField? = null
    private var personSurname: FormField? = null
    private var personStreet: FormField? = null
    private var personHouseNumber: FormField? = null
    private var personLocal: FormField? = null
    private var personZipCode: FormField? = null
    private var personCity: FormField? = null
    /**
     * Set from the arguments in getGroupType. Later decisions use the checked radio button through
     * getCheckedGroupType, not this value.
     */
    private var type: GroupType? = null

    // The view is inflated through the binding in onCreateView, so no layout id is used.
    override val layoutId: Int = 0
    override val viewModelClass: Class<FormsViewModel>
        get() = FormsViewModel::class.java

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentInvoiceFormV6Binding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Order matters here. getFormsFromList must run before getGroupType, because filling the
     * inputs reads the per-field properties. checkRadioGroup registers its listener first, so when
     * getGroupType checks a button and the selection changes, that listener also clears and
     * refills the form. The copy-data listener is registered after getGroupType, so unticking copy
     * data during that first pass does not reach it.
     */
    override fun initUi() {
        ralmetraGOInfo()
        onClickCancel()
        checkRadioGroup()
        // Only the two invoice groups are handled. resetError clears their isError flags so that
        // no input starts out marked from an earlier validation.
        val formList = viewModel.formsList.filter {
            it.groupType == GroupType.INVOICE_PERSON || it.groupType == GroupType.INVOICE_COMPANY
        }
        resetError(formList)
        getFormsFromList(formList)
        getGroupType()
        onClickConfirm()
        handleCopyDataFromProfile()
        setInputTypes()
        setCityFromZipCode()
    }

    /**
     * Finds the message whose id is COMPANY_SIMPLIFIED_INFO. A null list, no match, or an empty
     * value all hide the text view.
     */
    private fun setSimplifiedTextInfo(messages: List<InvoiceMessage>?) {
        val invoiceInfo =
            messages?.firstOrNull { invoiceMessage -> invoiceMessage.id == InvoiceMessageType.COMPANY_SIMPLIFIED_INFO.id }?.value
        if (invoiceInfo.isNullOrEmpty()) {
            binding.txtSimplifiedInvoiceInfo.hide()
        } else {
            binding.txtSimplifiedInvoiceInfo.show()
            binding.txtSimplifiedInvoiceInfo.text = invoiceInfo
        }
    }

    private fun onClickConfirm() {
        binding.invoiceFormConfirmButton.setOnClickListener {
            // The group is read from the radio buttons when the button is clicked, so the fields
            // that get validated and sent always belong to the variant on screen.
            val list = getListByGroup(getCheckedGroupType())
            if (!FormHelper.validateForms(
                    list,
                    getCheckedGroupType()
                )
            ) {
                // The inputs are refilled while any isError flags left by validation are still
                // set. The flags are then cleared, so a later refill starts without errors.
                fillFormsAndInputByGroupType(getCheckedGroupType())
                resetError(list)
                TSnackBarHelper.showNegative(
                    binding.invoiceFormMain,
                    getString(R.string.check_correctness_data)
                )
                sendEventCheckoutError(CheckoutErrorType.INVOICE_FORM)
            } else {
                // On success the same checkout step is logged to both analytics sinks with the
                // logged-in user id.
                viewModel.analyticsHelper.logEvent(AnalyticsEvents.CheckoutInvoiceAddInfoOld(viewModel.loginHelper.userId))
                IxleraHelper.checkoutInvoiceAddInfo(viewModel.loginHelper.userId)
                // Clears focus from the focused EditText before the screen is left.
                logFocusedInput()
                // The cast throws if the fragment is detached or hosted by another activity. A new
                // ArrayList holding the validated fields is passed back.
                FormsActivityV6.setDataAndBack(
                    activity as FormsActivityV6,
                    Activity.RESULT_OK,
                    getCheckedGroupType(),
                    ArrayList<FormField>().apply { addAll(list) }
                )
            }
        }
    }

    /**
     * Reports one checkout error to both analytics sinks; Ixlera receives the error's typeName.
     */
    private fun sendEventCheckoutError(errorType: CheckoutErrorType) {
        viewModel.analyticsHelper.logEvent(AnalyticsEvents.CheckoutErrorOld(viewModel.loginHelper.userId, errorType))
        IxleraHelper.checkoutError(viewModel.loginHelper.userId, errorType.typeName)
    }

    private fun handleCopyDataFromProfile() {
        // The listener runs on both ticking and unticking. Ticking loads the saved forms;
        // unticking only clears the inputs.
        binding.invoiceFormCopyData.setOnCheckedChangeListener { _, _ ->
            if (binding.invoiceFormCopyData.isChecked) {
                binding.invoiceFormProgress.show()
                // Observing with viewLifecycleOwner stops the callback once the fragment's view is
                // destroyed, so it never touches a stale binding.
                viewModel.getSavedForms().observe(viewLifecycleOwner, { savedForms ->
                    // Prefer the default saved address, otherwise fall back to the last used one
                    val forms = savedForms?.firstOrNull { it.isDefault }
                    // The default saved address wins. If no saved form is default but one is
                    // marked last, that one is used. If neither exists, fields is null and every
                    // address value below becomes an empty string.
                    val fields = forms?.fields ?: savedForms?.firstOrNull { it.isLast }?.fields
                    // The group is read when the data arrives, so if the user switched radio
                    // buttons while it was loading, the values go to the current variant.
                    if (getCheckedGroupType() == GroupType.INVOICE_PERSON) {
                        // Name and surname come from the logged-in user, not from the saved
                        // address, and are null when there is no user. In the company branch, name
                        // and NIP are never filled.
                        personName?.value = viewModel.loginHelper.user?.firstName
                        personSurname?.value = viewModel.loginHelper.user?.lastName
                        personStreet?.value =
                            fields?.firstOrNull { formField -> formField.fieldType == FieldType.STREET }?.value
                                ?: ""
                        personHouseNumber?.value =
                            fields?.firstOrNull { formField -> formField.fieldType == FieldType.HOUSENUM }?.value
                                ?: ""
                        personLocal?.value =
                            fields?.firstOrNull { formField -> formField.fieldType == FieldType.LOCAL }?.value
                                ?: ""
                        personZipCode?.value =
                            fields?.firstOrNull { formField -> formField.fieldType == FieldType.ZIPCODE }?.value
                                ?: ""
                        personCity?.value =
                            fields?.firstOrNull { formField -> formField.fieldType == FieldType.CITY }?.value
                                ?: ""
                    } else {
                        companyStreet?.value =
                            fields?.firstOrNull { formField -> formField.fieldType == FieldType.STREET }?.value
                                ?: ""
                        companyHouseNumber?.value =
                            fields?.firstOrNull { formField -> formField.fieldType == FieldType.HOUSENUM }?.value
                                ?: ""
                        companyLocal?.value =
                            fields?.firstOrNull { formField -> formField.fieldType == FieldType.LOCAL }?.value
                                ?: ""
                        companyZipCode?.value =
                            fields?.firstOrNull { formField -> formField.fieldType == FieldType.ZIPCODE }?.value
                                ?: ""
                        companyCity?.value =
                            fields?.firstOrNull { formField -> formField.fieldType == FieldType.CITY }?.value
                                ?: ""
                    }
                    // Hides the progress view, then redraws the inputs from the FormField values
                    // that were just written.
                    binding.invoiceFormProgress.hide()
                    fillFormsAndInputByGroupType(getCheckedGroupType())
                })
            } else {
                clearForm()
            }
        }
    }

    /**
     * Missing arguments or a missing key leave type null, and then this code checks neither radio
     * button.
     */
    private fun getGroupType() {
        arguments?.let {
            type = it.getSerializable(GROUP_TYPE) as GroupType?
            type?.let { type ->
                if (type == GroupType.INVOICE_COMPANY) {
                    binding.invoiceFormCompanyRb.isChecked = true
                    binding.invoiceFormPersonRb.isChecked = false
                    setCopyData(GroupType.INVOICE_COMPANY)
                    fillFormsAndInputByGroupType(GroupType.INVOICE_COMPANY)
                    // Observing with the fragment itself as owner keeps the simplified-invoice
                    // text up to date whenever the messages change. The person variant hides that
                    // text instead.
                    viewModel.invoiceMessagesMutable.observe(this, {
                        setSimplifiedTextInfo(it)
                    })
                } else {
                    binding.invoiceFormCompanyRb.isChecked = false
                    binding.invoiceFormPersonRb.isChecked = true
                    setCopyData(GroupType.INVOICE_PERSON)
                    fillFormsAndInputByGroupType(GroupType.INVOICE_PERSON)
                    setSimplifiedTextInfo(null)
                }
            }
        }
    }

    private fun checkRadioGroup() {
        // Switching variants clears the inputs and unticks copy data. If copy data was ticked,
        // this also fires the copy-data listener, which clears the inputs a second time.
        binding.invoiceFormRadioGroup.setOnCheckedChangeListener { _, selectedId ->
            clearForm()
            binding.invoiceFormCopyData.isChecked = false
            // A selectedId that matches neither button, such as -1 when the group's selection is
            // cleared, only clears the form. The messages are read once here through value, which
            // may still be null, and a null value hides the info.
            if (selectedId == binding.invoiceFormCompanyRb.id) {
                setCopyData(GroupType.INVOICE_COMPANY)
                fillFormsAndInputByGroupType(GroupType.INVOICE_COMPANY)
                setSimplifiedTextInfo(viewModel.invoiceMessagesMutable.value)
            } else if (selectedId == binding.invoiceFormPersonRb.id) {
                setCopyData(GroupType.INVOICE_PERSON)
                fillFormsAndInputByGroupType(GroupType.INVOICE_PERSON)
                setSimplifiedTextInfo(null)
            }
        }
    }

    /**
     * Visibility depends only on isRalmetraGO. A null message list or a missing message sets the
     * text to null.
     */
    private fun ralmetraGOInfo() {
        val infoRalmetraGO =
            takeAndGoMessagesHelper.listMessages?.firstOrNull { it.id == TakeAndGoMessageType.SNG_INVOICE_INFO.type }
        binding.invoiceRngInfo.visibility = if (viewModel.isRalmetraGO) View.VISIBLE else View.GONE
        binding.invoiceRngInfo.text = infoRalmetraGO?.value
    }

    /**
     * The copy-data controls appear only for a logged-in user whose variant has fields that
     * copying can fill. For the company variant, NIP and NAME are excluded, so a company group
     * that has only those two fields keeps the controls hidden.
     */
    private fun setCopyData(groupType: GroupType) {
        val formsForPerson = viewModel.formsList.filter { it.groupType == GroupType.INVOICE_PERSON }
        val formsForCompany = viewModel.formsList.filter {
            it.groupType == GroupType.INVOICE_COMPANY
                    && it.fieldType.id != FieldType.NIP.id
                    && it.fieldType.id != FieldType.NAME.id
        }
        if (groupType == GroupType.INVOICE_PERSON && viewModel.loginHelper.isLoged && formsForPerson.isNotEmpty()) {
            isCopyDataVisible(true)
        } else if (groupType == GroupType.INVOICE_COMPANY && viewModel.loginHelper.isLoged && formsForCompany.isNotEmpty()) {
            isCopyDataVisible(true)
        } else {
            isCopyDataVisible(false)
        }
    }

    /**
     * The checkbox, its label and the divider are always shown or hidden together.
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
        // Finishes the activity without calling setDataAndBack, so no RESULT_OK data is set.
        binding.invoiceFormCancelButton.setOnClickListener {
            activity?.finish()
        }
    }

    /**
     * The two variants share the address inputs, so this clears the inputs of both. Only the text
     * in the views changes here.
     */
    private fun clearForm() {
        binding.invoiceFormNipInput.text?.clear()
        binding.invoiceFormCompanyNameInput.text?.clear()
        binding.invoiceFormAddressStreetInput.text?.clear()
        binding.invoiceFormAddressStreetNumberInput.text?.clear()
        binding.invoiceFormAddressStreetHomeNumberInput.text?.clear()
        binding.invoiceFormZipCodeInput.text?.clear()
        binding.invoiceFormCityInput.text?.clear()
        binding.invoiceFormNameInput.text?.clear()
        binding.invoiceFormSurnameInput.text?.clear()
    }

    /**
     * Nulls are dropped, so the list holds between zero and seven fields, in the order shown. Only
     * the fields present in formsList are validated and returned.
     */
    private fun getListByGroup(groupType: GroupType): List<FormField> {
        return if (groupType == GroupType.INVOICE_PERSON) listOfNotNull(
            personName,
            personSurname,
            personStreet,
            personHouseNumber,
            personLocal,
            personZipCode,
            personCity
        ) else listOfNotNull(
            companyName,
            companyNip,
            companyStreet,
            companyHouseNumber,
            companyLocal,
            companyZipCode,
            companyCity
        )
    }

    /**
     * Both group and field type must match. FieldType.NAME is the surname in the person group and
     * the company name in the company group. If there are duplicates, the first one in formsList
     * wins.
     */
    private fun getFormsFromList(list: List<FormField>) {
        personName = list.firstOrNull { f -> f.groupType == GroupType.INVOICE_PERSON && f.fieldType == FieldType.FIRST_NAME }
        personSurname = list.firstOrNull { f -> f.groupType == GroupType.INVOICE_PERSON && f.fieldType == FieldType.NAME }
        personStreet = list.firstOrNull { f -> f.groupType == GroupType.INVOICE_PERSON && f.fieldType == FieldType.STREET }
        personHouseNumber =
            list.firstOrNull { f -> f.groupType == GroupType.INVOICE_PERSON && f.fieldType == FieldType.HOUSENUM }
        personLocal = list.firstOrNull { f -> f.groupType == GroupType.INVOICE_PERSON && f.fieldType == FieldType.LOCAL }
        personZipCode =
            list.firstOrNull { f -> f.groupType == GroupType.INVOICE_PERSON && f.fieldType == FieldType.ZIPCODE }
        personCity = list.firstOrNull { f -> f.groupType == GroupType.INVOICE_PERSON && f.fieldType == FieldType.CITY }
        companyName = list.firstOrNull { f -> f.groupType == GroupType.INVOICE_COMPANY && f.fieldType == FieldType.NAME }
        companyNip = list.firstOrNull { f -> f.groupType == GroupType.INVOICE_COMPANY && f.fieldType == FieldType.NIP }
        companyStreet =
            list.firstOrNull { f -> f.groupType == GroupType.INVOICE_COMPANY && f.fieldType == FieldType.STREET }
        companyHouseNumber =
            list.firstOrNull { f -> f.groupType == GroupType.INVOICE_COMPANY && f.fieldType == FieldType.HOUSENUM }
        companyLocal =
            list.firstOrNull { f -> f.groupType == GroupType.INVOICE_COMPANY && f.fieldType == FieldType.LOCAL }
        companyZipCode =
            list.firstOrNull { f -> f.groupType == GroupType.INVOICE_COMPANY && f.fieldType == FieldType.ZIPCODE }
        companyCity = list.firstOrNull { f -> f.groupType == GroupType.INVOICE_COMPANY && f.fieldType == FieldType.CITY }
    }

    /**
     * Both variants fill the same address inputs, each from its own group's FormField. The company
     * branch hides the person-only rows, and the person branch hides the company name and NIP
     * rows. Any other group type changes nothing.
     */
    private fun fillFormsAndInputByGroupType(groupType: GroupType) {
        if (groupType == GroupType.INVOICE_COMPANY) {
            binding.invoiceFormPersonGroup.hide()
            binding.surnameGroupField.hide()
            binding.nameGroupField.hide()
            fillSingleFormInputByGroupType(
                binding.invoiceFormNipInput,
                binding.invoiceFormNipEdit,
                companyNip,
                binding.invoiceFormNip,
                binding.nipGroupField,
                null
            )
            // Only the company name passes a fixed label; every other row uses its field's
            // displayName.
            fillSingleFormInputByGroupType(
                binding.invoiceFormCompanyNameInput,
                binding.invoiceFormCompanyNameEdit,
                companyName,
                binding.invoiceFormCompanyName,
                binding.companyGroupField,
                getString(R.string.invoice_form_company_name)
            )
            fillSingleFormInputByGroupType(
                binding.invoiceFormAddressStreetInput,
                binding.invoiceFormAddressStreetEdit,
                companyStreet,
                binding.invoiceFormAddressStreet,
                binding.streetGroupField,
                null
            )
            fillSingleFormInputByGroupType(
                binding.invoiceFormAddressStreetNumberInput,
                binding.invoiceFormAddressStreetNumberEdit,
                companyHouseNumber,
                binding.invoiceFormAddressStreetNumber,
                binding.streetNumberGroupField,
                null
            )
            fillSingleFormInputByGroupType(
                binding.invoiceFormAddressStreetHomeNumberInput,
                binding.invoiceFormAddressStreetHomeNumberEdit,
                companyLocal,
                binding.invoiceFormAddressStreetHomeNumber,
                binding.homeNumberGroupField,
                null
            )
            fillSingleFormInputByGroupType(
                binding.invoiceFormZipCodeInput,
                binding.invoiceFormZipCodeEdit,
                companyZipCode,
                binding.invoiceFormZipCode,
                binding.zipcodeGroupField,
                null
            )
            fillSingleFormInputByGroupType(
                binding.invoiceFormCityInput,
                binding.invoiceFormCityEdit,
                companyCity,
                binding.invoiceFormCity,
                binding.cityGroupField,
                null
            )
        } else if (groupType == GroupType.INVOICE_PERSON) {
            binding.companyGroupField.hide()
            binding.nipGroupField.hide()
            binding.nameGroupField.show()
            binding.surnameGroupField.show()
            binding.invoiceFormPersonGroup.show()
            fillSingleFormInputByGroupType(
                binding.invoiceFormNameInput,
                binding.invoiceFormNameEdit,
                personName,
                binding.invoiceFormName,
                binding.nameGroupField,
                null
            )
            fillSingleFormInputByGroupType(
                binding.invoiceFormSurnameInput,
                binding.invoiceFormSurnameEdit,
                personSurname,
                binding.invoiceFormSurname,
                binding.surnameGroupField,
                null
            )
            fillSingleFormInputByGroupType(
                binding.invoiceFormAddressStreetInput,
                binding.invoiceFormAddressStreetEdit,
                personStreet,
                binding.invoiceFormAddressStreet,
                binding.streetGroupField,
                null
            )
            fillSingleFormInputByGroupType(
                binding.invoiceFormAddressStreetNumberInput,
                binding.invoiceFormAddressStreetNumberEdit,
                personHouseNumber,
                binding.invoiceFormAddressStreetNumber,
                binding.streetNumberGroupField,
                null
            )
            fillSingleFormInputByGroupType(
                binding.invoiceFormAddressStreetHomeNumberInput,
                binding.invoiceFormAddressStreetHomeNumberEdit,
                personLocal,
                binding.invoiceFormAddressStreetHomeNumber,
                binding.homeNumberGroupField,
                null
            )
            fillSingleFormInputByGroupType(
                binding.invoiceFormZipCodeInput,
                binding.invoiceFormZipCodeEdit,
                personZipCode,
                binding.invoiceFormZipCode,
                binding.zipcodeGroupField,
                null
            )
            fillSingleFormInputByGroupType(
                binding.invoiceFormCityInput,
                binding.invoiceFormCityEdit,
                personCity,
                binding.invoiceFormCity,
                binding.cityGroupField,
                null
            )
        }
    }

    /**
     * A null field hides its row. Otherwise the row is shown and FormHelper fills the input and
     * layout. The label changes only when displayName is non-empty, and then txt, when given,
     * takes priority; an empty displayName leaves the label untouched even when txt is passed.
     */
    private fun fillSingleFormInputByGroupType(
        editText: TextInputEditText,
        textInputLayout: TextInputLayout,
        formField: FormField?,
        txtView: TextView?,
        viewGroup: View?,
        txt: String?,
    ) {
        if (formField != null) {
            viewGroup?.show()
            FormHelper.fillForm(
                editText,
                textInputLayout,
                formField
            )
            formField.displayName?.let {
                if (it.isNotEmpty()) {
                    txtView?.text = txt ?: formField.displayName
                }
            }
        } else {
            viewGroup?.hide()
        }
    }

    /**
     * The radio buttons decide the group: the company variant when its button is checked, and the
     * person variant in every other case, including when neither button is checked.
     */
    private fun getCheckedGroupType(): GroupType {
        return if (binding.invoiceFormCompanyRb.isChecked) GroupType.INVOICE_COMPANY else GroupType.INVOICE_PERSON
    }

    /**
     * Mutates the shared FormField objects, so the cleared flags are also seen through
     * viewModel.formsList.
     */
    private fun resetError(list: List<FormField>) {
        list.forEach {
            it.isError = false
        }
    }

    private fun setInputTypes() {
        // NIP accepts digits only, up to 10 characters.
        binding.invoiceFormNipInput.inputType = InputType.TYPE_CLASS_NUMBER
        binding.invoiceFormNipInput.filters = arrayOf(InputFilter.LengthFilter(10))
        binding.invoiceFormZipCodeInput.keyListener =
            FormHelper.getZipCodeKeyListener()
        // Six characters is exactly the full zip format: two digits, a dash and three digits, as
        // in the regex in setCityFromZipCode.
        binding.invoiceFormZipCodeInput.filters = arrayOf(InputFilter.LengthFilter(6))
    }

    private fun setCityFromZipCode() {
        // A successful lookup overwrites the city input. An error is only logged, and the city is
        // left as it was.
        viewModel.zipCode.observe(viewLifecycleOwner, {
            when (it) {
                is FormsViewModel.FormsViewState.ZipCode -> {
                    binding.invoiceFormCityInput.setText(it.city)
                }
                is FormsViewModel.FormsViewState.Error -> {
                    Timber.d("Error")
                }
                else -> {}
            }
        })
        binding.invoiceFormZipCodeInput.addTextChangedListener(object : TextWatcher {
            // Holds the text from the previous callback. The comparisons below are lexicographic,
            // not by length. Typing "1" then "12" gives "12" > "1", so a dash is appended.
            // Deleting back from "12-" to "12" gives "12" < "12-", because a prefix sorts first,
            // so the dash is not re-added and backspace works.
            var text: String = ""
            override fun afterTextChanged(s: Editable?) {

                if (s != null) {
                    val regex = Regex("^\\d{2}-\\d{3}")
                    // Changing s inside afterTextChanged calls this method again before text is
                    // updated. After the dash is appended, the nested call sees "12-": it has
                    // length 3 and already contains the dash, so nothing is inserted twice.
                    if (s.toString().length == 2 && s.toString() > text)
                        s.append("-")
                    else if (s.toString().length == 3 && s.toString() > text) {
                        if (!s.contains("-")) {
                            // Covers reaching three characters without a dash, for example pasting
                            // "123" into an empty field, which becomes "12-3".
                            s.insert(2, "-")
                        }
                    } else if (regex.matches(s.toString())) {
                        // matches checks the whole string, so only a complete "dd-ddd" value
                        // triggers the lookup. For example, "12-345" triggers it, while "12-34"
                        // does not.
                        viewModel.getCityFromZipCode(s.toString())
                    }
                    text = s.toString()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
    }

    /**
     * Only clears focus from the focused EditText; nothing is logged. requireActivity throws if
     * the fragment is detached, but it is only called from the confirm click handler.
     */
    private fun logFocusedInput() {
        val currentFocus = requireActivity().currentFocus
        if (currentFocus is EditText) {
            currentFocus.clearFocus()
        }
    }
}
