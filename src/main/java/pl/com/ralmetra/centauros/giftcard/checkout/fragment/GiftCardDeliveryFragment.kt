/*
 * Drives the gift card delivery and invoice form: email with a typed-only repeat, phone, name,
 * surname, street, number, local, a postal code split into two boxes, and city. Every value and
 * field definition is kept in a GiftCardCheckoutViewModel scoped to the activity, so the form can
 * be rebuilt from it at any time. initUi wires analytics on focus loss, the view model observers,
 * zip box auto-advance and the repeat-email capture. When validation results arrive, the fields
 * are matched to the view model by type id and the form is refilled. After zip errors arrive,
 * error styling is applied and the screen scrolls to the first field in error.
 */
package pl.com.ralmetra.centauros.giftcard.checkout.fragment

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvent
import analytics.EventAction
import analytics.EventCategory
import analytics.InputField
import analytics.InputKind
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import databinding.GiftCardDeliveryBinding
import pl.com.ralmetra.centauros.basic.extensions.hide
import extensions.setOnTextChanged
import pl.com.ralmetra.centauros.basic.extensions.show
import extensions.textValue
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.checkoutV6.model.FormHelper
import pl.com.ralmetra.centauros.giftcard.checkout.viewmodel.GiftCardCheckoutViewModel
import pl.com.ralmetra.centauros.giftcard.model.GiftCardFormField
import pl.com.ralmetra.centauros.shipping.enums.FieldType

@AndroidEntryPoint
class GiftCardDeliveryFragment : Hilt_GiftCardDeliveryFragment() {

    /**
     * Turns off long-click and selection, and returns false from onCreateActionMode so the
     * copy/paste action bar never opens on this view.
     */
    private fun disableTextSelection(textView: TextView) {
        textView.isLongClickable = false
        textView.setTextIsSelectable(false)
        textView.customSelectionActionModeCallback = object : android.view.ActionMode.Callback {
            override fun onActionItemClicked(mode: android.view.ActionMode?, item: android.view.MenuItem?): Boolean = false
            override fun onCreateActionMode(mode: android.view.ActionMode?, menu: android.view.Menu?): Boolean = false
            override fun onPrepareActionMode(mode: android.view.ActionMode?, menu: android.view.Menu?): Boolean = false
            override fun onDestroyActionMode(mode: android.view.ActionMode?) {}
        }
    }

    /**
     * Scoped to the activity, so every fragment in that activity shares one instance; the first
     * access needs the fragment attached, or requireActivity throws.
     */
    private val viewModel: GiftCardCheckoutViewModel by lazy {
        ViewModelProvider(requireActivity())[GiftCardCheckoutViewModel::class.java]
    }
    private var _binding: GiftCardDeliveryBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Rebuilds every input from the view model: FormHelper fills each widget pair from its field,
     * and a non-empty displayName replaces the label text. The zip code is the exception and goes
     * through fillZipCodeParts.
     */
    private fun fillForm() = with(binding) {
        FormHelper.fillForm(editTextEmail, inputLayoutAddressEmail, viewModel.emailField)
        if (!viewModel.emailField?.displayName.isNullOrEmpty()) {
            txtEmail.setText(viewModel.emailField?.displayName)
        }

        // The repeat box has no field definition, so it is restored from the string captured by
        // its text listener in initUi.
        if (!viewModel.confirmEmail.isNullOrEmpty()) {
            editTextRepeat.setText(viewModel.confirmEmail)
        }

        FormHelper.fillForm(editTextPhone, inputLayoutPhone, viewModel.phoneField)
        if (!viewModel.phoneField?.displayName.isNullOrEmpty()) {
            txtPhone.setText(viewModel.phoneField?.displayName)
        }

        FormHelper.fillForm(invoiceFormNameInput, invoiceFormNameEdit, viewModel.firstNameField)
        if (!viewModel.firstNameField?.displayName.isNullOrEmpty()) {
            invoiceFormName.setText(viewModel.firstNameField?.displayName)
        }

        FormHelper.fillForm(invoiceFormSurnameInput, invoiceFormSurnameEdit, viewModel.lastNameField)
        if (!viewModel.lastNameField?.displayName.isNullOrEmpty()) {
            invoiceFormSurname.setText(viewModel.lastNameField?.displayName)
        }

        FormHelper.fillForm(invoiceFormAddressStreetInput, invoiceFormAddressStreetEdit, viewModel.streetField)
        if (!viewModel.streetField?.displayName.isNullOrEmpty()) {
            invoiceFormAddressStreet.setText(viewModel.streetField?.displayName)
        }

        FormHelper.fillForm(invoiceFormAddressStreetNumberInput, invoiceFormAddressStreetNumberEdit, viewModel.numberField)
        if (!viewModel.numberField?.displayName.isNullOrEmpty()) {
            invoiceFormAddressStreetNumber.setText(viewModel.numberField?.displayName)
        }

        FormHelper.fillForm(invoiceFormAddressStreetHomeNumberInput, invoiceFormAddressStreetHomeNumberEdit, viewModel.localField)
        if (!viewModel.localField?.displayName.isNullOrEmpty()) {
            invoiceFormAddressStreetHomeNumber.setText(viewModel.localField?.displayName)
        }

        // The zip value is split across two boxes instead of using FormHelper; the label above
        // them still comes from displayName.
        fillZipCodeParts(viewModel.postalCodeField?.value)
        if (!viewModel.postalCodeField?.displayName.isNullOrEmpty()) {
            invoiceFormZipCode.setText(viewModel.postalCodeField?.displayName)
        }

        FormHelper.fillForm(invoiceFormCityInput, invoiceFormCityEdit, viewModel.cityField)
        if (!viewModel.cityField?.displayName.isNullOrEmpty()) {
            invoiceFormCity.setText(viewModel.cityField?.displayName)
        }
    }

    // Splits a postal code like "12-345" into its two-digit and three-digit parts.
    private fun fillZipCodeParts(zipCode: String?) {
        // Example: "12-345" becomes "12345", then "12" and "345". Because every dash is removed,
        // "123-45" also gives "12" and "345". A null value or one whose length is not 5 after
        // cleaning leaves both boxes unchanged.
        val cleaned = zipCode?.replace("-", "")
        if (cleaned == null || cleaned.length != 5) return

        val first = cleaned.substring(0, 2)
        val second = cleaned.substring(2, 5)

        binding.leftZipCodeEditText.setText(first)
        binding.rightZipCodeEditText.setText(second)
    }

    private fun validateEmailRepeat() {
        binding.apply {
            val email = editTextEmail.text.toString()
            val repeat = editTextRepeat.text.toString()

            if (!email.equals(repeat, true) || editTextRepeat.text.isNullOrEmpty()) {
                editTextRepeat.setBackgroundResource(R.drawable.textfield_card_error)
                inputLayoutEmailRepeat.error = getString(R.string.same_email_registered)
            } else {
                editTextRepeat.setBackgroundResource(R.drawable.textfield_card)
                inputLayoutEmailRepeat.isErrorEnabled = false
                inputLayoutEmailRepeat.error = null
            }
        }
    }

    /**
     * Returns the first field whose typeId matches, or null when the list has none of that type.
     */
    private fun findFieldByType(fields: List<GiftCardFormField>, type: FieldType): GiftCardFormField? {
        return fields.find { it.typeId == type.id }
    }

    /**
     * The hints are set when accessibility first builds node info for the left box, and they go on
     * both boxes at that point. Each hint is the zip_code string with " left" or " right"
     * appended.
     */
    private fun setZipCodeAccessibility() {
        binding.apply {
            leftZipCodeEditText.accessibilityDelegate = object : View.AccessibilityDelegate() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View, info: AccessibilityNodeInfo
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    val leftHint = host.context.getString(R.string.zip_code) + " left"
                    val rightHint = host.context.getString(R.string.zip_code) + " right"
                    leftZipCodeEditText.setHint(leftHint)
                    leftZipCodeEditText.accessibilityHeading = true
                    rightZipCodeEditText.setHint(rightHint)
                    rightZipCodeEditText.accessibilityHeading = true
                }
            }
        }
    }

    /**
     * Replaces all nine field references at once. A type that is missing from the list sets its
     * reference to null, so stale fields from an earlier list are never kept. The last name is
     * looked up under FieldType.NAME.
     */
    private fun mapFormFields(fields: List<GiftCardFormField>) {
        viewModel.firstNameField = findFieldByType(fields, FieldType.FIRST_NAME)
        viewModel.lastNameField = findFieldByType(fields, FieldType.NAME)
        viewModel.streetField = findFieldByType(fields, FieldType.STREET)
        viewModel.numberField = findFieldByType(fields, FieldType.HOUSENUM)
        viewModel.localField = findFieldByType(fields, FieldType.LOCAL)
        viewModel.postalCodeField = findFieldByType(fields, FieldType.ZIPCODE)
        viewModel.cityField = findFieldByType(fields, FieldType.CITY)
        viewModel.phoneField = findFieldByType(fields, FieldType.PHONE_MOBILE)
        viewModel.emailField = findFieldByType(fields, FieldType.EMAIL)
    }

    /**
     * The dash is always inserted: boxes "12" and "3" give "12-3", and two empty boxes give "-".
     */
    private fun getZipCode(): String {
        return "${binding.leftZipCodeEditText.text}-${binding.rightZipCodeEditText.text}"
    }

    /**
     * Each listener fires only on focus loss and sends the field's current text to analytics. Of
     * the two zip boxes, only the left one is tracked.
     */
    override fun initUi() {

        binding.apply {
            invoiceFormNameInput.setOnFocusChangeListener { view, hasFocus ->
                if (view is EditText && !hasFocus) trackFocusEvent(view, InputField.InvoiceName)
            }
            invoiceFormSurnameInput.setOnFocusChangeListener { view, hasFocus ->
                if (view is EditText && !hasFocus) trackFocusEvent(view, InputField.InvoiceSurname)
            }
            invoiceFormAddressStreetInput.setOnFocusChangeListener { view, hasFocus ->
                if (view is EditText && !hasFocus) trackFocusEvent(view, InputField.Street)
            }
            invoiceFormAddressStreetNumberInput.setOnFocusChangeListener { view, hasFocus ->
                if (view is EditText && !hasFocus) trackFocusEvent(view, InputField.StreetNumber)
            }
            invoiceFormAddressStreetHomeNumberInput.setOnFocusChangeListener { view, hasFocus ->
                if (view is EditText && !hasFocus) trackFocusEvent(view, InputField.HomeNumber)
            }
            leftZipCodeEditText.setOnFocusChangeListener { view, hasFocus ->
                if (view is EditText && !hasFocus) trackFocusEvent(view, InputField.ZipCode)
            }
            invoiceFormCityInput.setOnFocusChangeListener { view, hasFocus ->
                if (view is EditText && !hasFocus) trackFocusEvent(view, InputField.City)
            }
            editTextEmail.setOnFocusChangeListener { view, hasFocus ->
                if (view is EditText && !hasFocus) trackFocusEvent(view, InputField.Email)
            }
            editTextPhone.setOnFocusChangeListener { view, hasFocus ->
                if (view is EditText && !hasFocus) trackFocusEvent(view, InputField.Phone)
            }
        }

        // The observers use viewLifecycleOwner, so they stop delivering when the view is
        // destroyed.
        observeViewModel()

        setZipCodeAccessibility()

        with(binding) {

            // Each edit sends the joined code to the view model and clears the zip error styling.
            // When the left box reaches 2 characters, focus moves on to the right box.
            leftZipCodeEditText.setOnTextChanged { text ->
                val data = leftZipCodeEditText.text?.toString()
                if (text?.length == 2 && !data.isNullOrEmpty()) {
                    rightZipCodeEditText.requestFocus()
                }
                viewModel.updateZipCode(getZipCode())
                txtErrorZipcode.isGone = true
                leftZipCodeEditText.setBackgroundResource(R.drawable.textfield_card)
                rightZipCodeEditText.setBackgroundResource(R.drawable.textfield_card)
            }

            rightZipCodeEditText.setOnTextChanged { text ->
                val data = rightZipCodeEditText.text?.toString()
                // Three characters move focus on to the city. Emptying the box sends focus back to
                // the left box, which makes backspacing across the two parts feel continuous.
                if (text?.length == 3 && !data.isNullOrEmpty()) {
                    invoiceFormCityInput.requestFocus()
                }
                if (text.isNullOrEmpty()) leftZipCodeEditText.requestFocus()
                viewModel.updateZipCode(getZipCode())
                txtErrorZipcode.isGone = true
                leftZipCodeEditText.setBackgroundResource(R.drawable.textfield_card)
                rightZipCodeEditText.setBackgroundResource(R.drawable.textfield_card)
            }

            // The repeat text is saved so that fillForm can put it back when validation refills
            // the form.
            editTextRepeat.setOnTextChanged { text ->
                viewModel.confirmEmail = text
            }

            disableTextSelection(editTextRepeat)
        }
    }

    /**
     * Sends one CHECKOUT_VAT input event of kind TEXT, carrying the given field id and the text as
     * it stood when focus left.
     */
    private fun trackFocusEvent(editText: EditText, field: InputField) {
        viewModel.analyticsTracker.trackEvent(
            AnalyticsEvent(
                EventCategory.CHECKOUT_VAT,
                field,
                EventAction.INPUT,
                InputKind.TEXT,
                value = editText.textValue()
            )
        )
    }

    /**
     * Does nothing unless the list contains the zip field. When it is flagged, both boxes get
     * error backgrounds and the message shows its toolTip, or the generic invalid-zip string when
     * toolTip is null. Otherwise the error styling is removed.
     */
    private fun showZipCodeError(errors: List<GiftCardFormField>) {
        errors.find { it.typeId == FieldType.ZIPCODE.id }?.let {
            binding.apply {
                if (it.isError) {
                    leftZipCodeEditText.setBackgroundResource(R.drawable.textfield_card_error)
                    rightZipCodeEditText.setBackgroundResource(R.drawable.textfield_card_error)
                    txtErrorZipcode.text = it.toolTip ?: getString(R.string.zip_code_invalid)
                    txtErrorZipcode.show()
                } else {
                    leftZipCodeEditText.setBackgroundResource(R.drawable.textfield_card)
                    rightZipCodeEditText.setBackgroundResource(R.drawable.textfield_card)
                    txtErrorZipcode.hide()
                }
            }
        }
    }

    private fun observeViewModel() = with(viewModel) {
        // message carries the city that getCityFromZipCode found for the zip code.
        message.observe(viewLifecycleOwner) { city ->
            city?.let {
                binding.invoiceFormCityInput.setText(it)
            }
        }

        // The isError flags are reset first. The field references are then remapped from this
        // list, and the whole form is redrawn.
        validationErrors.observe(viewLifecycleOwner) { errors ->
            clearFormErrors(errors)
            errors.let { mapFormFields(it) }
            fillForm()
        }

        // The order matters here. showZipCodeError reads isError before clearFormErrors resets it,
        // and fillForm and validateEmailRepeat set the error states that scrollToFirstError checks
        // next. The scroll is launched in the fragment's lifecycleScope.
        zipCodeErrors.observe(viewLifecycleOwner) { errors ->
            if (errors != null) {
                showZipCodeError(errors)
                fillForm()
                validateEmailRepeat()
                clearFormErrors(errors)
                lifecycleScope.launch {
                    scrollToFirstError()
                }
            }
        }

        // Shows or hides the loader; a null value leaves it unchanged.
        progressEvent.observe(viewLifecycleOwner) {
            it?.let {
                if (it) {
                    binding.loader.show()
                } else {
                    binding.loader.hide()
                }
            }
        }
    }

    /**
     * Mutates the field objects passed in, which can be the same instances that mapFormFields
     * stores in the view model.
     */
    private fun clearFormErrors(lists: List<GiftCardFormField>) {
        lists.forEach { it.isError = false }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = GiftCardDeliveryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy; any binding access after
        // this throws.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    /**
     * Posts loading as false, focuses the field, then smooth-scrolls the scroll view to the title
     * view's top offset.
     */
    private fun scrollToField(titleView: View, field: EditText) {
        viewModel.loading.postValue(false)
        field.requestFocus()
        binding.scrollView.smoothScrollTo(0, titleView.top)
    }

    /**
     * Only the first match in this fixed top-to-bottom order is handled, and nothing happens if no
     * field is in error. The repeat field scrolls to the email title. The zip code is detected by
     * whether its error text is visible rather than by an error flag.
     */
    private fun scrollToFirstError() {
        when {
            binding.inputLayoutAddressEmail.isErrorEnabled -> scrollToField(binding.txtEmail, binding.editTextEmail)
            binding.inputLayoutEmailRepeat.isErrorEnabled -> scrollToField(binding.txtEmail, binding.editTextRepeat)
            binding.inputLayoutPhone.isErrorEnabled -> scrollToField(binding.txtPhone, binding.editTextPhone)
            binding.invoiceFormNameEdit.isErrorEnabled -> scrollToField(binding.invoiceFormName, binding.invoiceFormNameInput)
            binding.invoiceFormSurnameEdit.isErrorEnabled -> scrollToField(binding.invoiceFormSurname, binding.invoiceFormSurnameInput)
            binding.invoiceFormAddressStreetEdit.isErrorEnabled -> scrollToField(binding.invoiceFormAddressStreet, binding.invoiceFormAddressStreetInput)
            binding.invoiceFormAddressStreetNumberEdit.isErrorEnabled -> {
                scrollToField(binding.invoiceFormAddressStreetNumber, binding.invoiceFormAddressStreetNumberInput)
            }
            binding.invoiceFormAddressStreetHomeNumberEdit.isErrorEnabled -> {
                scrollToField(binding.invoiceFormAddressStreetHomeNumber, binding.invoiceFormAddressStreetHomeNumberInput)
            }
            binding.txtErrorZipcode.isVisible -> scrollToField(binding.invoiceFormZipCode, binding.leftZipCodeEditText)
            binding.invoiceFormCityEdit.isErrorEnabled -> scrollToField(binding.invoiceFormCity, binding.invoiceFormCityInput)
        }
    }
}
