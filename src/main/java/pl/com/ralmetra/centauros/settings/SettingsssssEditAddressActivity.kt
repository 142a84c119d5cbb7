/*
 * Screen for adding or editing a user address: it reads the operation, source screen and optional
 * existing address from the launching intent, then fills five inputs from a mutable working
 * Address. Each input writes its trimmed value back into that Address and re-validates itself when
 * it loses focus. Save re-reads every field, validates them all, and sends the address to
 * MyAddressViewModel as an add or an edit. The view model's LiveData feeds results back: a success
 * returns a ResultIntent and finishes, and a well-formed postal code triggers a lookup whose
 * result fills the city field.
 */
package pl.com.ralmetra.centauros.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.google.android.material.textfield.TextInputEditText

import dagger.hilt.android.AndroidEntryPoint

import org.jetbrains.anko.sdk27.coroutines.onFocusChange

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.checkoutV6.model.AnalyticsInfoCheckout
import pl.com.ralmetra.centauros.databinding.ActivitySettingsEditAddressBinding
import pl.com.ralmetra.centauros.redesign23.RalmetraInput
import pl.com.ralmetra.centauros.settings.model.Address
import pl.com.ralmetra.centauros.settings.model.AddressValidationInputType
import pl.com.ralmetra.centauros.settings.model.AddressValidator
import pl.com.ralmetra.centauros.settings.viewModels.MyAddressViewModel
import pl.com.ralmetra.centauros.ixlera.IxleraHelper

import timber.log.Timber

@AndroidEntryPoint
class SettingsssssEditAddressActivity : Hilt_SettingsssssEditAddressActivity<MyAddressViewModel>() {
    override val analyticsName: String = "Create/edit user address"

    override val viewModelClass = MyAddressViewModel::class.java

    lateinit var binding: ActivitySettingsEditAddressBinding

    /**
     * Parsed from the intent in activityCrated; it decides the title, which view model call Save
     * makes and which success message is shown.
     */
    private var operation: AddressOperation? = null

    /**
     * Working copy shared by the focus listeners, getValueFormView and the save handler; replaced
     * by the intent's address when one is passed.
     */
    private var addressToSend = Address.emptyAddress()

    private val validator = AddressValidator()

    private var isHideErrorOnFocusActive = true

    override val layoutId: Int = 0

    val analyticsInfoCheckout = AnalyticsInfoCheckout()

    private var fromScreenName: ScreenName? = null

    override fun snackBarBaseView(): View = binding.root

    /**
     * Inflates and sets the content view before super.onCreate, so binding is already assigned
     * while the superclass's onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivitySettingsEditAddressBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun activityCrated() {
        val operationName = intent.getStringExtra(OPERATION)

        operation = AddressOperation.fromString(operationName.orEmpty())

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_back)
        }
        title = if (operation == AddressOperation.EDIT) {
            "Aktualizuj adres"
        } else {
            "Dodaj nowy adres"
        }

        observeViewModel()

        setInputTypes()

        setCityFromZipCode()

        // Read before setView so prepareFields fills the inputs from the passed address; without
        // one the inputs start from Address.emptyAddress().
        val address = intent.getSerializableExtra(ADDRESS) as Address?
        if (address != null) {
            addressToSend = address
        }

        val screenName = intent.getStringExtra(SCREEN_NAME)
        fromScreenName = ScreenName.fromString(screenName.orEmpty())

        // The begin event is logged only when the intent named the checkout screen; any other or
        // missing screen name maps to SETTINGS.
        if (fromScreenName == ScreenName.CHECKOUT) {
            analyticsInfoCheckout.userId = loginHelper.userId
            analyticsHelper?.logEvent(AnalyticsEvents.CheckoutAddAddressBegin(analyticsInfoCheckout))
            IxleraHelper.checkoutAddAddressBegin(loginHelper.userId)
        }

        setView()
    }

    private fun setView() {
        binding.apply {

            prepareFields()

            cancel.setOnClickListener {
                activity?.finish()
            }
            save.setOnClickListener {
                isHideErrorOnFocusActive = false
                getValueFormView()
                val validationModel = validate()
                if (validator.isValid(validationModel).not()) {
                    isHideErrorOnFocusActive = true
                    return@setOnClickListener
                }

                // ADD_NEW_SET_DEFAULT differs from ADD_NEW only in marking the address default
                // before mapping it to the request body; EDIT sends the Address itself.
                when (operation) {
                    AddressOperation.ADD_NEW -> viewModel.addAddress(addressToSend.mapToAddressBodyToSend())
                    AddressOperation.EDIT -> viewModel.editAddress(addressToSend)
                    AddressOperation.ADD_NEW_SET_DEFAULT -> {
                        addressToSend.isDefault = true
                        viewModel.addAddress(addressToSend.mapToAddressBodyToSend())
                    }
                    else -> Timber.d("Operation not handled")
                }
            }
        }
    }

    private fun validate(): Map<AddressValidationInputType, AddressValidator.ValidationState> {
        // Validates the whole address at once and marks every input with its own state, so all
        // invalid fields show errors together rather than only the first.
        val validationModel = validator.validateFields(addressToSend)
        validationModel.keys.forEach { key -> invalidateInputs(key, validationModel.getValue(key)) }

        return validationModel
    }

    private fun prepareFields() {
        binding.apply {
            city.setValue(addressToSend.city)
            street.setValue(addressToSend.street)
            zipcode.setValue(addressToSend.postalCode)
            streetNumber.setValue(addressToSend.number)
            // A null local number is shown as an empty field.
            localNumber.setValue(addressToSend.local ?: "")

            city.listenForInputFocus {
                addressToSend.city = it
                city.markInputValidState(validator.validateCity(it))
            }
            street.listenForInputFocus {
                addressToSend.street = it
                street.markInputValidState(validator.validateStreet(it))
            }
            zipcode.listenForInputFocus {
                addressToSend.postalCode = it
                zipcode.markInputValidState(validator.validatePostalCode(it))
            }
            localNumber.listenForInputFocus {
                addressToSend.local = it
                localNumber.markInputValidState(validator.validateLocal(it))
            }
            streetNumber.listenForInputFocus {
                addressToSend.number = it
                streetNumber.markInputValidState(validator.validateNumber(it))
            }
        }
    }

    // Clears the error when the field gains focus; passes the trimmed value on when it loses focus.
    private fun RalmetraInput.listenForInputFocus(action: (inputValue: String) -> Unit) {
        try {
            getEditText().onFocusChange { v, hasFocus ->
                if (hasFocus) {
                    setErrorV2(false)
                } else {
                    action((v as TextInputEditText).text.toString().trim())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Copies every input into the working address just before validation, so text still in a
     * focused field (whose focus listener has not fired) is included; local becomes an empty
     * string, never null.
     */
    private fun getValueFormView() {
        addressToSend.street = binding.street.getTextValue().trim().toString()
        addressToSend.city = binding.city.getTextValue().trim().toString()
        addressToSend.local = binding.localNumber.getTextValue().trim().toString()
        addressToSend.number = binding.streetNumber.getTextValue().trim().toString()
        addressToSend.postalCode = binding.zipcode.getTextValue().trim().toString()
    }

    private fun invalidateInputs(
        validationInputType: AddressValidationInputType,
        validationState: AddressValidator.ValidationState,
    ) {
        when (validationInputType) {
            AddressValidationInputType.CITY -> binding.city.markInputValidState(validationState)
            AddressValidationInputType.STREET -> binding.street.markInputValidState(validationState)
            AddressValidationInputType.LOCAL -> binding.localNumber.markInputValidState(validationState)
            AddressValidationInputType.NUMBER -> binding.streetNumber.markInputValidState(validationState)
            AddressValidationInputType.POSTAL_CODE -> binding.zipcode.markInputValidState(validationState)
        }
    }

    /**
     * An Invalid state shows the state's string resource as the error text; Valid clears the text
     * and the error styling.
     */
    private fun RalmetraInput.markInputValidState(
        validationState: AddressValidator.ValidationState
    ) {
        when (validationState) {
            is AddressValidator.ValidationState.Invalid -> {
                setError(getString(validationState.errorMessage))
                setErrorV2(true)
            }
            is AddressValidator.ValidationState.Valid -> {
                setError("")
                setErrorV2(false)
            }
        }
    }

    private fun setInputTypes() {
        binding.apply {
            // matches needs the whole text to fit, so "12-345" triggers a lookup with "12345",
            // while "12345" or "12-3456" do not.
            zipcode.onTextChanged = {
                val regex = Regex("^\\d{2}-\\d{3}")
                if (regex.matches(it.toString())) {
                    viewModel.getCityFromZipCode(it.toString().replace("-", ""))
                }
            }
        }
    }

    private fun setCityFromZipCode() {
        // Null values are ignored; any other value hides the progress dialog before its type is
        // checked.
        viewModel.zipCode.observe(this) {
            if (it === null) return@observe
            hideProgressDialog()
            when (it) {
                is MyAddressViewModel.ViewState.ZipCode -> {
                    // The looked-up value replaces whatever the user typed in the city field; the
                    // working address picks it up on the next focus loss or on Save.
                    binding.city.setValue(it.zipCode)
                }
                is MyAddressViewModel.ViewState.Error -> Timber.d("Error")
                else -> Timber.d("State not handled")
            }
        }
    }

    private fun observeViewModel() {
        // Success closes the screen through showSavedDialog; an Error shows a snackbar only when
        // it carries a message.
        viewModel.viewState.observe(this) {
            when (it) {
                is MyAddressViewModel.ViewState.ResultSuccess -> {
                    hideProgressDialog()
                    showSavedDialog()
                }
                is MyAddressViewModel.ViewState.Error -> {
                    hideProgressDialog()
                    it.message?.let { message -> TSnackBarHelper.showNegative(binding.root, message) }
                }
                else -> Timber.d("State not handled")
            }
        }
    }

    private fun showSavedDialog() {
        // The same userId is written into analyticsInfoCheckout before each event, as in
        // activityCrated.
        if(fromScreenName == ScreenName.CHECKOUT) {
            analyticsInfoCheckout.userId = loginHelper.userId
            analyticsHelper?.logEvent(AnalyticsEvents.CheckoutAddAddress(analyticsInfoCheckout))
            IxleraHelper.checkoutAddAddress(loginHelper.userId)
        }
        // Both add operations share one message; the null branch applies only if operation was
        // never assigned, since fromString always returns a value.
        val messageResId = when (operation) {
            AddressOperation.ADD_NEW, AddressOperation.ADD_NEW_SET_DEFAULT -> R.string.edit_user_profile_add_successful_address
            AddressOperation.EDIT -> R.string.edit_user_profile_edit_successful_address
            null -> R.string.edit_user_profile_save_successful_dialog_message
        }
        // The caller receives RESULT_OK with POSITIVE set to true and the chosen message under
        // MESSAGE.
        setResult(RESULT_OK, ResultIntent(true, getString(messageResId)))
        finish()
    }

    companion object {
        const val ADDRESS = "ADDRESS"
        const val OPERATION = "OPERATION"
        const val SCREEN_NAME = "SCREEN_NAME"

        /**
         * The extras written here are the ones activityCrated reads; the address travels as a
         * Serializable extra and is left out when null, which leads to an empty form.
         */
        fun newIntent(
            context: Context,
            operation: AddressOperation,
            fromScreenName: ScreenName,
            address: Address? = null
        )= Intent(context, SettingsssssEditAddressActivity::class.java).apply {
                putExtra(ADDRESS, address)
                putExtra(OPERATION, operation.operationName)
                putExtra(SCREEN_NAME, fromScreenName.screenName)
            }
    }

    enum class AddressOperation(val operationName: String) {
        ADD_NEW("add_new"),
        EDIT("edit"),
        ADD_NEW_SET_DEFAULT("add_new_set_default");

        companion object {
            fun fromString(operationName: String): AddressOperation {
                // An unknown or empty name falls back to ADD_NEW, so a missing extra opens the add
                // flow.
                return entries.firstOrNull { it.operationName == operationName } ?: ADD_NEW
            }
        }
    }

    enum class ScreenName(val screenName: String) {
        CHECKOUT("checkout"),
        SETTINGS("settings");

        companion object {
            fun fromString(screenName: String): ScreenName {
                // An unknown or empty name falls back to SETTINGS, so checkout analytics fire only
                // for an exact "checkout".
                return entries.firstOrNull { it.screenName == screenName } ?: SETTINGS
            }
        }
    }

    /**
     * Result intent whose extras are filled in init from the constructor arguments, read by
     * callers under the POSITIVE and MESSAGE keys.
     */
    class ResultIntent(positive: Boolean, message: String) : Intent() {
        companion object {
            const val POSITIVE = "POSITIVE"
            const val MESSAGE = "MESSAGE"
        }

        init {
            putExtra(POSITIVE, positive)
            putExtra(MESSAGE, message)
        }
    }
}
