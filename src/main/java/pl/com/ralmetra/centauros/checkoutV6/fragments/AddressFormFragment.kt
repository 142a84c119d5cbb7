/*
 * Fragment that shows a shipping address form (street, house number, local number, zip code and
 * city) and fills it from the view model's form fields in the SEND group. The Confirm button sends
 * the typed address to viewModel.updateAddress. The error-message LiveData then decides what
 * follows: an empty message leads to local validation and a result for FormsActivityV6, and any
 * other message leads to an error snackbar. A zip code watcher inserts the dash and asks the view
 * model for the city. The resulting state sets zipCodeIsValid, which saveAndBack checks together
 * with FormHelper validation.
 */
package pl.com.ralmetra.centauros.checkoutV6.fragments

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.analytics.CheckoutErrorType
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.checkoutV6.activity.FormsActivityV6
import pl.com.ralmetra.centauros.checkoutV6.model.AddressDelivery
import pl.com.ralmetra.centauros.checkoutV6.model.FormHelper
import pl.com.ralmetra.centauros.checkoutV6.viewModels.FormsViewModel
import pl.com.ralmetra.centauros.databinding.FragmentAddressFormV6Binding
import pl.com.ralmetra.centauros.shipping.enums.FieldType
import pl.com.ralmetra.centauros.checkout.forms.model.GroupType
import pl.com.ralmetra.centauros.shipping.model.FormField
import pl.com.ralmetra.centauros.ixlera.IxleraHelper

import timber.log.Timber

/**
 * Hilt entry point over a base fragment typed to FormsViewModel, so analyticsHelper is injected
 * while viewModel comes from the base.
 */
@AndroidEntryPoint
class AddressFormFragment: Hilt_AddressFormFragment<FormsViewModel>() {

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    lateinit var binding: FragmentAddressFormV6Binding

    /**
     * Read lazily on first use from the bundle that newInstance fills under the same "id_form"
     * key, so the fragment must be created through newInstance.
     */
    private val idSavedForm by lazy {
        arguments?.getInt("id_form") as Int
    }

    /**
     * Returns 0 because the view is inflated through view binding in onCreateView.
     */
    override val layoutId: Int
        get() = 0

    override val viewModelClass: Class<FormsViewModel>
        get() = FormsViewModel::class.java

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is lateinit and is assigned only here, so binding must not be used before
        // onCreateView runs.
        binding = FragmentAddressFormV6Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initUi() {
        analyticsHelper.logEvent(
            AnalyticsEvents.CheckoutAddAddressBeginOld(
                userId = viewModel.loginHelper.userId
            )
        )
        IxleraHelper.checkoutAddAddressBegin(
            userId = viewModel.loginHelper.userId
        )
        // filter builds a new list but keeps the same FormField objects, so setting isError here
        // also changes the entries in viewModel.formsList.
        val formField = viewModel.formsList.filter { it.groupType == GroupType.SEND }
        val streetInput = formField.firstOrNull { it.fieldType == FieldType.STREET }
        val streetNumberInput = formField.firstOrNull { it.fieldType == FieldType.HOUSENUM }
        val localNumberInput = formField.firstOrNull { it.fieldType == FieldType.LOCAL }
        val zipCodeInput = formField.firstOrNull { it.fieldType == FieldType.ZIPCODE }
        val cityInput = formField.firstOrNull { it.fieldType == FieldType.CITY }
        // Clears stale error flags before fillForms applies each field to its views.
        resetError(formField)
        fillForms(streetInput, streetNumberInput, localNumberInput, zipCodeInput, cityInput)
        setInputTypes()

        // Only sends the current text to the view model; validation and navigation wait for the
        // error-message observer below.
        binding.addressFormConfirmButton.setOnClickListener {
            viewModel.updateAddress(
                id = idSavedForm,
                addressDelivery = addressData
            )
        }
        viewModel.getObserveErrorMessage().observe(viewLifecycleOwner) {
            // A null or empty message is treated as a successful update, and only then are the
            // fields validated and the result returned.
            if (it.isNullOrEmpty()) {
                saveAndBack(formField, streetInput, streetNumberInput, localNumberInput, zipCodeInput, cityInput)
            } else {
                sendEventCheckoutError(
                    errorType = CheckoutErrorType.ADD_ADDRESS_FORM
                )
                TSnackBarHelper.showNegative(requireView(), it)
            }
        }
        viewModel.progressLiveData.observe(viewLifecycleOwner) {
            if (it) {
                binding.progress.show()
            } else {
                binding.progress.hide()
            }
        }
        // Finishes the host activity without setting a result in this fragment.
        binding.addressFormCancelButton.setOnClickListener {
            activity?.finish()
        }

        // Called after fillForms and setInputTypes, so any text set on the zip input before this
        // point does not reach the watcher.
        setCityFromZipCode()
    }

    private fun sendEventCheckoutError(errorType: CheckoutErrorType) {
        viewModel.analyticsHelper.logEvent(
            AnalyticsEvents.CheckoutErrorOld(
                userId = viewModel.loginHelper.userId,
                errorType = errorType
            )
        )
        IxleraHelper.checkoutError(
            userId = viewModel.loginHelper.userId,
            errorType = errorType.typeName
        )
    }

    private fun fillForms(
        streetInput: FormField?,
        streetNumberInput: FormField?,
        localNumberInput: FormField?,
        zipCodeInput: FormField?,
        cityInput: FormField?
    ) {
        FormHelper.fillForm(
            editText = binding.addressFormStreetInput,
            textInputLayout = binding.addressFormStreetEdit,
            formField = streetInput
        )
        // The label view keeps its layout text unless the field has a non-empty displayName; the
        // same rule applies to the four labels below.
        if (!streetInput?.displayName.isNullOrEmpty()) {
            binding.addressFormStreet.setText(streetInput?.displayName)
        }
        FormHelper.fillForm(
            editText = binding.addressFormStreetNumberInput,
            textInputLayout = binding.addressFormStreetNumberEdit,
            formField = streetNumberInput
        )
        if (!streetNumberInput?.displayName.isNullOrEmpty()) {
            binding.addressFormStreetNumber.setText(streetNumberInput?.displayName)
        }
        FormHelper.fillForm(
            editText = binding.addressFormLocalNumberInput,
            textInputLayout = binding.addressFormLocalNumberEdit,
            formField = localNumberInput
        )
        if (!localNumberInput?.displayName.isNullOrEmpty()) {
            binding.addressFormLocalNumber.setText(localNumberInput?.displayName)
        }
        FormHelper.fillForm(
            editText = binding.addressFormZipCodeInput,
            textInputLayout = binding.addressFormZipCodeEdit,
            formField = zipCodeInput
        )
        if (!zipCodeInput?.displayName.isNullOrEmpty()) {
            binding.addressFormZipCode.setText(zipCodeInput?.displayName)
        }
        FormHelper.fillForm(
            editText = binding.addressFormCityInput,
            textInputLayout = binding.addressFormCityEdit,
            formField = cityInput
        )
        if (!cityInput?.displayName.isNullOrEmpty()) {
            binding.addressFormCity.setText(cityInput?.displayName)
        }
    }

    /**
     * Built anew from the live EditText text on every read, so it always reflects what is typed at
     * click time. The constructor arguments are positional in the order city, street, number,
     * local, zip.
     */
    private val addressData: AddressDelivery
        get() = AddressDelivery(
            binding.addressFormCityInput.text.toString(),
            binding.addressFormStreetInput.text.toString(),
            binding.addressFormStreetNumberInput.text.toString(),
            binding.addressFormLocalNumberInput.text.toString(),
            binding.addressFormZipCodeInput.text.toString()
        )

    private fun saveAndBack(
        formField: List<FormField>,
        streetInput: FormField?,
        streetNumberInput: FormField?,
        localNumberInput: FormField?,
        zipCodeInput: FormField?,
        cityInput: FormField?
    ) {
        // Both checks must pass. A failed city lookup sets zipCodeIsValid to false, and that
        // blocks saving even when FormHelper accepts every field.
        if (FormHelper.validateForms(formField, GroupType.SEND) && zipCodeIsValid) {
            logFocusedInput()
            resetError(formField)
            analyticsHelper.logEvent(
                AnalyticsEvents.CheckoutAddAddressOld(
                    userId = viewModel.loginHelper.userId
                )
            )
            IxleraHelper.checkoutAddAddress(
                userId = viewModel.loginHelper.userId
            )
            // Hands the host activity a new ArrayList holding the same FormField objects, along
            // with RESULT_OK, the SEND group and the saved form id.
            FormsActivityV6.setDataAndBack(activity as FormsActivityV6, Activity.RESULT_OK, GroupType.SEND, ArrayList(formField), idSavedForm)
        } else {
            // The zip field is flagged only for a failed lookup; other field flags are left to
            // whatever FormHelper.validateForms does with them.
            if (!zipCodeIsValid) {
                formField.firstOrNull { it.fieldType == FieldType.ZIPCODE }?.isError = true
            }
            // Re-applies each FormField to its views after validation, so the flags set above can
            // reach the inputs.
            FormHelper.fillForm(
                editText = binding.addressFormStreetInput,
                textInputLayout = binding.addressFormStreetEdit,
                formField = streetInput
            )
            FormHelper.fillForm(
                editText = binding.addressFormStreetNumberInput,
                textInputLayout = binding.addressFormStreetNumberEdit,
                formField = streetNumberInput
            )
            FormHelper.fillForm(
                editText = binding.addressFormLocalNumberInput,
                textInputLayout = binding.addressFormLocalNumberEdit,
                formField = localNumberInput
            )
            FormHelper.fillForm(
                editText = binding.addressFormZipCodeInput,
                textInputLayout = binding.addressFormZipCodeEdit,
                formField = zipCodeInput
            )
            FormHelper.fillForm(
                editText = binding.addressFormCityInput,
                textInputLayout = binding.addressFormCityEdit,
                formField = cityInput
            )
            // Re-applied after the fillForm calls, in the same order as in initUi.
            setInputTypes()
            // Flags are cleared after being shown, so the next attempt starts from a clean state.
            resetError(formField)
            sendEventCheckoutError(
                errorType = CheckoutErrorType.ADD_ADDRESS_FORM
            )
            TSnackBarHelper.showNegative(binding.root.rootView, "Sprawdź poprawność wprowadzonych danych.")
        }
    }

    private fun resetError(formField: List<FormField>) {
        formField.forEach { it.isError = false }
    }

    private fun setInputTypes() {
        binding.addressFormZipCodeInput.keyListener = FormHelper.getZipCodeKeyListener()
        // Six characters fit the NN-NNN format: five digits plus the dash.
        binding.addressFormZipCodeInput.filters = arrayOf(InputFilter.LengthFilter(6))
        binding.addressFormCityInput.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        binding.addressFormStreetInput.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
    }

    private fun setCityFromZipCode() {
        // ZipCode means the lookup succeeded: the error is cleared and the city input is
        // overwritten. Error and Warning both mark the zip code invalid, and only Warning shows a
        // snackbar.
        viewModel.zipCode.observe(this) { state ->
            when (state) {
                is FormsViewModel.FormsViewState.ZipCode -> {
                    setErrorOnZipCode(true)
                    binding.addressFormCityInput.setText(state.city)
                }
                is FormsViewModel.FormsViewState.Error -> {
                    setErrorOnZipCode(false)
                    Timber.d("Error")
                }
                is FormsViewModel.FormsViewState.Warning -> {
                    setErrorOnZipCode(false)
                    TSnackBarHelper.showNegative(binding.root, "Wystąpił błąd podczas pobierania miasta")
                }
            }

        }

        // Inserts the dash of the NN-NNN zip code while typing and looks up the city once complete.
        binding.addressFormZipCodeInput.addTextChangedListener(object: TextWatcher {

            // Holds the text from the previous callback. String comparison against it is
            // lexicographic and is used to tell typing apart from deleting.
            var text = ""

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    val pattern = Regex("^\\d{2}-\\d{3}")


                    // Example: text "1" and input "12" gives length 2, and "12" > "1", so "-" is
                    // appended to make "12-". Deleting "12-" back to "12" fails the check because
                    // a prefix compares smaller, so the dash can be removed.
                    if (it.toString().length == 2 && it.toString() > text) {
                        // append edits the Editable inside this callback, which runs
                        // afterTextChanged again with "12-". That nested pass finds a dash, so it
                        // does nothing, and it sets text before the outer pass does.
                        it.append("-")
                    } else if (it.toString().length == 3 && it.toString() > text) {
                        // Covers reaching three characters without a dash, e.g. "12" then "123",
                        // which becomes "12-3".
                        if (false == it.contains("-")) {
                            it.insert(2, "-");
                        }
                    } else if(pattern.matches(it.toString())) {
                        viewModel.getCityFromZipCode(it.toString())
                    }
                    // Updated on every pass, including after append or insert, so the next
                    // comparison uses the edited text.
                    text = it.toString()
                }
            }
        })
    }

    /**
     * Starts true, so the form counts as valid until a lookup result arrives. It is changed only
     * through setErrorOnZipCode.
     */
    private var zipCodeIsValid: Boolean = true
    /**
     * True clears and hides the zip error. False shows the SEND zip field's toolTip_Short,
     * converted from HTML to plain text.
     */
    private fun setErrorOnZipCode(isValid: Boolean) {
        zipCodeIsValid = isValid
        if (isValid) {
            binding.addressFormZipCodeEdit.error = null
            binding.addressFormZipCodeEdit.isErrorEnabled = false
        } else {
            val zipStep = viewModel.formsList.filter { it.groupType == GroupType.SEND }.firstOrNull { it.fieldType == FieldType.ZIPCODE }

            binding.addressFormZipCodeEdit.error = Html.fromHtml(zipStep?.toolTip_Short).toString()
            binding.addressFormZipCodeEdit.isErrorEnabled = true
        }
    }

    /**
     * If the focused view is an EditText, it loses focus; otherwise nothing happens.
     */
    private fun logFocusedInput() {
        val currentFocus = requireActivity().currentFocus
        if (currentFocus is EditText) {
            currentFocus.clearFocus()
        }
    }

    companion object {

        /**
         * The only shown place that writes "id_form", the key idSavedForm later reads.
         */
        fun newInstance(idSavedForm: Int): AddressFormFragment = AddressFormFragment().apply {
            arguments = Bundle().apply {
                putInt("id_form", idSavedForm)
            }
        }
    }
}
