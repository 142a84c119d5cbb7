/*
 * Shows a form for adding or editing a user address and sends the result through
 * MyAddressViewModel. Callers start it with newIntent, passing an operation, the calling screen
 * and, for edits, an existing address. Text is copied into the mutable addressToSend when a field
 * loses focus and again on confirm, and AddressValidator checks it before the view model adds or
 * edits it. The postal code field inserts its own hyphen and, once the code is complete, asks the
 * view model for the city. That lookup sets zipCodeIsValid, and the shared
 * isHideErrorOnFocusActive flag decides whether the focused field shows its error.
 */
package pl.com.ralmetra.centauros.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.text.method.KeyListener
import android.text.method.NumberKeyListener
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import org.jetbrains.anko.sdk27.coroutines.onFocusChange
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.getTypedValue
import pl.com.ralmetra.centauros.databinding.ActivityMyAddressV6Binding
import pl.com.ralmetra.centauros.settings.model.Address
import pl.com.ralmetra.centauros.settings.model.AddressValidationInputType
import pl.com.ralmetra.centauros.settings.model.AddressValidator
import pl.com.ralmetra.centauros.settings.viewModels.MyAddressViewModel
import pl.com.ralmetra.centauros.ixlera.IxleraHelper
import timber.log.Timber

@AndroidEntryPoint
class SettingsMyAddressActivityV6 :
        Hilt_SettingsMyAddressActivityV6<MyAddressViewModel>() {

    companion object {

        const val OPERATION = "OPERATION"
        const val ADDRESS = "ADDRESS"
        const val SCREEN_NAME = "SCREEN_NAME"

        /**
         * Builds the launch intent. activityCrated reads OPERATION and SCREEN_NAME back with
         * non-null casts, so both must be present, while ADDRESS may be null for a new address.
         */
        fun newIntent(
                context: Context,
                operation: AddressOperation,
                fromScreenName: ScreenName,
                address: Address? = null
        ): Intent {
            val intent = Intent(context, SettingsMyAddressActivityV6::class.java)
            intent.putExtra(ADDRESS, address)
            intent.putExtra(OPERATION, operation)
            intent.putExtra(SCREEN_NAME, fromScreenName)
            return intent
        }
    }

    lateinit var binding: ActivityMyAddressV6Binding

    override val analyticsName = "Create/edit user address"

    /**
     * The layout comes from the view binding inflated in onCreate, not from this id.
     */
    override val layoutId: Int = 0

    private var fromScreenName: ScreenName? = null
    private var operation:AddressOperation? = null
    /**
     * Starts empty and is replaced by the intent's address when one is given. It is then changed
     * in place by the focus listeners, by getValueFormView and, for ADD_NEW_SET_DEFAULT, by
     * setting isDefault.
     */
    private var addressToSend = Address.emptyAddress()
    private var validator = AddressValidator()

    /**
     * While true, markInputValidState hides an Invalid error on the field that has focus. Confirm
     * sets it to false so every error shows, a failed validation sets it back to true, and
     * setErrorOnZipCode sets it to the lookup result.
     */
    private var isHideErrorOnFocusActive = true

    /**
     * Only setErrorOnZipCode changes this. It starts true, so a postal code that was never looked
     * up does not block confirm.
     */
    private var zipCodeIsValid = true

    override val viewModelClass = MyAddressViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is inflated and set as content before super.onCreate, so it already exists
        // for any base-class work started there.
        binding = ActivityMyAddressV6Binding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun snackBarBaseView() = binding.root

    /**
     * Observers and the postal code watcher are attached before prepareFields fills the fields. An
     * edit address with postal code "12-345" therefore passes through the watcher on setText,
     * matches the full pattern and starts a city lookup right away.
     */
    override fun activityCrated() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)
        title = ""
        observeViewModel()

        setInputTypes()

        setCityFromZipCode()

        // A missing or wrongly typed extra makes this cast throw.
        operation = intent.getSerializableExtra(OPERATION) as AddressOperation

        (intent.getSerializableExtra(ADDRESS) as Address?)?.let {
            addressToSend = it
        }

        fromScreenName = (intent.getSerializableExtra(SCREEN_NAME) as ScreenName)
        if (fromScreenName == ScreenName.CHECKOUT) {
            analyticsHelper?.logEvent(AnalyticsEvents.CheckoutAddAddressBeginOld(loginHelper.userId))
            IxleraHelper.checkoutAddAddressBegin (loginHelper.userId)
        }

        // Runs after addressToSend has been taken from the intent, so the fields are filled with
        // the address being edited.
        setView()
    }

    private fun setView() {
        prepareFields()

        binding.cancelButton.setOnClickListener {
            // Closes the screen without setting a result.
            activity?.finish()
        }

        binding.confirmButton.setOnClickListener {
            // Lets the focused field show its error during this check too.
            isHideErrorOnFocusActive = false
            // The focus listeners only copy text when focus is lost, so the field still being
            // edited has to be read here.
            getValueFormView()
            // Returns a state for each input type, and each one is painted onto its field.
            val invalidInputs = validator.validateFields(addressToSend)

            invalidInputs.keys.forEach {
                invalidateInputs(it, invalidInputs.getValue(it))
            }

            // A failed city lookup marks the postal code invalid even when its format passes the
            // validator.
            if (zipCodeIsValid.not()) {
                invalidateInputs(
                        AddressValidationInputType.POSTAL_CODE,
                        AddressValidator.ValidationState.Invalid(R.string.postal_code_error))
            }

            if (validator.isValid(invalidInputs) && zipCodeIsValid) {
                when (operation) {
                    AddressOperation.ADD_NEW -> viewModel.addAddress(addressToSend.mapToAddressBodyToSend())
                    AddressOperation.EDIT -> viewModel.editAddress(addressToSend)
                    AddressOperation.ADD_NEW_SET_DEFAULT -> {
                        // Must be set before mapping, so the body that is sent carries the default
                        // flag.
                        addressToSend.isDefault = true
                        viewModel.addAddress(addressToSend.mapToAddressBodyToSend())
                    }
                    null -> {}
                }
            } else {
                isHideErrorOnFocusActive = true
            }
        }
    }

    private fun prepareFields() {
        binding.cityInput.setText(addressToSend.city)
        binding.streetInput.setText(addressToSend.street)
        binding.zipCodeInput.setText(addressToSend.postalCode)
        binding.streetNumberInput.setText(addressToSend.number)
        // local may be null, and the field gets an empty string instead.
        binding.localNumberInput.setText(addressToSend.local ?: "")

        binding.cityInput.listenForInputFocus {
            addressToSend.city = it
        }

        binding.streetInput.listenForInputFocus {
            addressToSend.street = it
        }

        binding.zipCodeInput.listenForInputFocus {
            addressToSend.postalCode = it
        }

        binding.localNumberInput.listenForInputFocus {
            addressToSend.local = it
        }

        binding.streetNumberInput.listenForInputFocus {
            addressToSend.number = it
        }
    }

    /**
     * When the field gains focus, this clears the error on the edit text itself. Errors from
     * markInputValidState sit on the surrounding TextInputLayout and are left as they are. On
     * losing focus, the trimmed text is passed to the callback.
     */
    private fun TextInputEditText.listenForInputFocus(onFocusLost: (String) -> Unit) {
        onFocusChange { view, isFocused ->
            val editText = view as TextInputEditText
            if (isFocused) {
                this@listenForInputFocus.error = null
            } else {
                onFocusLost(editText.getTypedValue().trim().toString())
            }
        }
    }

    /**
     * Copies trimmed text from every field. An empty local number is stored as "" rather than
     * null.
     */
    private fun getValueFormView() {
        addressToSend.street = binding.streetInput.getTypedValue().trim().toString()

        addressToSend.city = binding.cityInput.getTypedValue().trim().toString()

        addressToSend.local = binding.localNumberInput.getTypedValue().trim().toString()

        addressToSend.number = binding.streetNumberInput.getTypedValue().trim().toString()

        addressToSend.postalCode = binding.zipCodeInput.getTypedValue().trim().toString()
    }

    private fun invalidateInputs(
            validationInputType: AddressValidationInputType,
            validationState: AddressValidator.ValidationState
    ) {
        when (validationInputType) {
            AddressValidationInputType.CITY -> markInputValidState(binding.cityEdit, binding.cityInput, validationState)
            AddressValidationInputType.STREET -> markInputValidState(binding.streetEdit, binding.streetInput, validationState)
            AddressValidationInputType.LOCAL -> markInputValidState(binding.localNumberEdit, binding.localNumberInput, validationState)
            AddressValidationInputType.NUMBER -> markInputValidState(binding.streetNumberEdit, binding.streetNumberInput, validationState)
            AddressValidationInputType.POSTAL_CODE -> markInputValidState(binding.zipCodeEdit, binding.zipCodeInput, validationState)
        }
    }

    /**
     * Valid clears the layout error. Invalid shows its string unless this input has focus while
     * hiding is active, so a field being typed into is not flagged until focus moves or confirm is
     * pressed.
     */
    private fun markInputValidState(
            inputLayout: TextInputLayout,
            input: TextInputEditText,
            validationState: AddressValidator.ValidationState
    ) {
        when (validationState) {
            is AddressValidator.ValidationState.Valid -> inputLayout.error = null
            is AddressValidator.ValidationState.Invalid -> if (input.isFocused && isHideErrorOnFocusActive) {
                inputLayout.error = null
            } else {
                inputLayout.error = getString(validationState.errorMessage)
            }
        }
    }

    /**
     * Postal codes accept only digits and a hyphen, up to 6 characters (two digits, hyphen, three
     * digits). Street and local numbers accept only the listed characters, while street and city
     * accept everything in the range except the listed signs.
     */
    private fun setInputTypes() {
        binding.zipCodeInput.keyListener = getZipCodeKeyListener()
        binding.zipCodeInput.filters = arrayOf(InputFilter.LengthFilter(6))

        binding.cityInput.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        binding.streetInput.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES

        binding.streetNumberInput.keyListener =
                setNotAllowedSigns(null, "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789/\\.,- ")

        binding.localNumberInput.keyListener =
                setNotAllowedSigns(null, "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789/\\.,- ")

        binding.streetInput.keyListener =
                setNotAllowedSigns(",<>;:%\$#\"^\'~`", null)

        binding.cityInput.keyListener =
                setNotAllowedSigns(",<>;:%\$#\"^\'~`", null)

        // Assigning a key listener replaces the field's input type with the listener's, so the
        // text class with sentence capitalization set above is applied again here.
        binding.streetInput.setRawInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
        binding.cityInput.setRawInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
    }

    /**
     * When signNotAllowed is given, it wins: the accepted set is every character from code 25 to
     * 799 except those signs, so anything outside that range is also rejected. Otherwise
     * signAllowed is used as given. If both are null or empty, the result is null and the field
     * gets no key listener.
     */
    private fun setNotAllowedSigns(signNotAllowed: String?, signAllowed: String?): NumberKeyListener? {
        val signsList = StringBuilder()
        var acceptanceChars = ""
        if (signNotAllowed != null) {
            for (charCode in 200 - 175..800 - 1) {
                if (!signNotAllowed.contains(charCode.toChar().toString()))
                    signsList.append(charCode.toChar().toString())
            }

            acceptanceChars = signsList.toString()
        } else if (signAllowed != null) {
            acceptanceChars = signAllowed
        }
        return if (acceptanceChars.isNotEmpty()) {
            object :
                    NumberKeyListener() {
                override fun getAcceptedChars(): CharArray {
                    return acceptanceChars.toCharArray()
                }

                /**
                 * Every listener built here reports the street number field's current input type,
                 * which is why street and city set their raw input type afterwards.
                 */
                override fun getInputType(): Int {
                    return binding.streetNumberInput.inputType

                }
            }
        } else
            null
    }

    private fun setCityFromZipCode() {
        // Any non-null state hides the progress dialog. A ZipCode state writes its zipCode value
        // into the city field and marks the postal code valid. Error and Warning mark it invalid,
        // but only Warning tells the user.
        viewModel.zipCode.observe(this) {
            if (it != null) {

                hideProgressDialog()

                if (it is MyAddressViewModel.ViewState.ZipCode) {
                    setErrorOnZipCode(true)
                    binding.cityInput.setText(it.zipCode)
                } else if (it is MyAddressViewModel.ViewState.Error) {
                    setErrorOnZipCode(false)
                    Timber.d("Error")
                } else if (it is MyAddressViewModel.ViewState.Warning) {
                    setErrorOnZipCode(false)
                    TSnackBarHelper.showNegative(binding.root, "Wystąpił błąd podczas pobierania miasta")
                }
            }
        }

        // text holds the previous content, and the string comparison with it tells typing apart
        // from deleting. Typing "1" then "2" gives "12", which is greater than "1", so "-" is
        // appended. Deleting back from "12-" to "12" compares smaller, so the hyphen is not
        // re-added and the user can erase it. Pasting "123" has no hyphen, so it becomes "12-3".
        binding.zipCodeInput.addTextChangedListener(object : TextWatcher {

            var text = ""
            override fun afterTextChanged(editable: Editable?) {
                if (editable != null) {
                    // Regex.matches needs the whole text to match, so only the complete
                    // two-digits, hyphen, three-digits form starts a lookup.
                    val patternUA = Regex("^\\d{2}-\\d{3}")

                    if (editable.toString().length == 2  && editable.toString() > text) {
                        editable.append("-")
                    } else if(editable.toString().length == 3 && editable.toString() > text) {
                        if(!editable.contains("-")) {
                            editable.insert(2, "-")
                        }
                    } else if (patternUA.matches(editable.toString())) {
                            viewModel.getCityFromZipCode(editable.toString())
                    }

                    // Runs after any hyphen insertion. The append also re-enters this method,
                    // which records the same value.
                    text = editable.toString()
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })
    }

    /**
     * Stores the lookup result and paints the postal code field to match. A failure turns off
     * hiding, so the error shows even while the field has focus.
     */
    private fun setErrorOnZipCode(isValid: Boolean) {
        zipCodeIsValid = isValid
        isHideErrorOnFocusActive = isValid
        invalidateInputs(
                AddressValidationInputType.POSTAL_CODE,
                if (isValid.not()) AddressValidator.ValidationState.Invalid(R.string.postal_code_error)
                else AddressValidator.ValidationState.Valid)
    }

    private fun getZipCodeKeyListener(): KeyListener {
        return object : NumberKeyListener() {
            override fun getAcceptedChars(): CharArray {
                return "1234567890-".toCharArray()
            }

            /**
             * Asks for a numeric keyboard with sign and decimal keys, which gives access to the
             * hyphen.
             */
            override fun getInputType(): Int {
                return DigitsKeyListener.getInstance(
                        true,
                        true).inputType
            }
        }
    }

    private fun observeViewModel() {
        viewModel.viewState.observe(this) {
            // A null state throws here. Success ends the screen, Error shows its message when it
            // has one, and any other state is ignored.
            when (it!!) {
                is MyAddressViewModel.ViewState.ResultSuccess -> {
                    hideProgressDialog()
                    showSavedDialog()
                }

                is MyAddressViewModel.ViewState.Error -> {
                    hideProgressDialog()
                    (it as MyAddressViewModel.ViewState.Error).message?.let { message ->
                        TSnackBarHelper.showNegative(
                                binding.root,
                                message)
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Shows no dialog itself. It logs the checkout event when opened from checkout, picks a
     * message by operation, returns RESULT_OK with a ResultIntent built from true and that
     * message, and closes the screen.
     */
    private fun showSavedDialog() {

        if (fromScreenName == ScreenName.CHECKOUT) {
            analyticsHelper?.logEvent(AnalyticsEvents.CheckoutAddAddressOld(loginHelper.userId))
            IxleraHelper.checkoutAddAddress(loginHelper.userId)
        }


        val resourceId = when (operation) {
            AddressOperation.EDIT -> R.string.edit_user_profile_edit_successful_address
            AddressOperation.ADD_NEW, AddressOperation.ADD_NEW_SET_DEFAULT -> R.string.edit_user_profile_add_successful_address
            else -> R.string.edit_user_profile_save_successful_dialog_message
        }

        setResult(RESULT_OK, ResultIntent(true, getString(resourceId)))
        finish()
    }

    /**
     * Picks whether confirm adds or edits, and whether a new address is sent as the default.
     */
    enum class AddressOperation {
        ADD_NEW, EDIT ,ADD_NEW_SET_DEFAULT
    }

    /**
     * CHECKOUT turns on the checkout analytics events when the screen opens and when saving
     * succeeds.
     */
    enum class ScreenName {
        CHECKOUT, SETTINGS
    }
}
