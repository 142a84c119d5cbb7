/*
 * Shows a delivery address form with five inputs: street, house number, flat, zip code and city.
 * The inputs are filled from the view model's field list, and the fields are saved back when
 * valid. A zip code that passes its field check starts a city lookup in the view model. The cities
 * observer then marks the zip code valid or invalid and sets or offers the city. Saving validates
 * all fields together with that flag, redraws them, and then either stores them and goes back or
 * reports a checkout error.
 */
package pl.com.ralmetra.centauros.checkout.forms.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.BaseFragmentV6
import pl.com.ralmetra.centauros.basic.analytics.CheckoutErrorType
import pl.com.ralmetra.centauros.checkout.forms.model.FieldType
import pl.com.ralmetra.centauros.checkout.forms.model.FormField
import pl.com.ralmetra.centauros.checkout.forms.model.FormHelper
import pl.com.ralmetra.centauros.checkout.forms.model.GroupType
import pl.com.ralmetra.centauros.checkout.viewModels.CheckoutViewModel
import pl.com.ralmetra.centauros.databinding.FragmentDeliveryAddressBinding

class DeliveryAddressFragment : BaseFragmentV6<CheckoutViewModel>() {

    override val layoutId = 0
    override val viewModelClass = CheckoutViewModel::class.java
    lateinit var binding: FragmentDeliveryAddressBinding
    /**
     * Fixed slots in the order street, house number, local, zip code, city; other methods read
     * them by index 0 to 4, and a slot is null when the entity list has no such field.
     */
    var fields: List<FormField?> = listOf(null, null, null, null, null)
    /**
     * Set when a prefilled zip code is looked up on start, so the first cities result only fills
     * the city list and keeps the stored city value and error states.
     */
    var onlyLoadListCities = false
    /**
     * Becomes true only after a lookup returns at least one city, or when a zip code is prefilled;
     * every zip edit resets it to false.
     */
    var zipCodeIsValid = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDeliveryAddressBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initUi() {
        val listEntities = viewModel.fieldList
        val area = listEntities.firstOrNull { it.groupType == GroupType.SEND && it.fieldType == FieldType.ZIPCODE }?.value
        // The area is known to be non-empty inside this branch, so the elvis fallback only
        // satisfies the nullable type.
        if (area.isNullOrEmpty().not()) {
            zipCodeIsValid = true
            onlyLoadListCities = true
            viewModel.loadCity(area ?: "")
        }
        updateFormFields(listEntities)

        binding.save.setOnClickListener {
            checkDataForm()
        }

        binding.cancel.setOnClickListener {
            activity?.onBackPressed()
        }

        viewModel.cities.observe(this) {
            if (onlyLoadListCities) {
                onlyLoadListCities = false
                binding.inputCity.setListCities(it)
                return@observe
            }

            // Any lookup after the first clears the city. With one city it is set and no list is
            // offered, with several the list is refreshed, and with none the zip code gets an
            // error.
            binding.inputCity.setValue("")
            if (it.isEmpty()) {
                setErrorZipcode()
                zipCodeIsValid = false
            } else {
                zipCodeIsValid = true
                binding.inputZipCode.setError(false)
                if (it.size == 1) {
                    binding.inputCity.setValue(it.last())
                    binding.inputCity.setError(false)
                    binding.inputCity.setListCities(emptyList())
                } else {
                    binding.inputCity.refreshView(it)
                }

                binding.inputCity.onSelectItem = { itItem ->
                    binding.inputCity.setValue(itItem)
                }
            }
        }

        clearFocusAllViews(binding.mainView)
    }

    private fun setErrorZipcode() {
        binding.inputZipCode.setError(getString(R.string.postal_code_error))
        binding.inputZipCode.setError(true)
    }

    private fun checkDataForm() {
        val listEntities = fields.filterNotNull()
        // The pair holds the overall result and the fields carrying their error states; the second
        // part is used to redraw the inputs.
        val isDataFormValid = FormHelper.validateAllFields(listEntities, zipCodeIsValid)
        val areValidFields = isDataFormValid.first
        // This local shadows the property, and updateFormFields then replaces the property with
        // the rebuilt slots.
        val fields = isDataFormValid.second
        updateFormFields(fields)

        if (areValidFields) {
            viewModel.saveOrEditAddressDelivery(fields)
            activity?.onBackPressed()
        } else {
            if (zipCodeIsValid.not()) {
                val zipcode = fields.firstOrNull { it.fieldType == FieldType.ZIPCODE }
                // The postal code error is only added when the zip field passed its own check, so
                // it does not cover an error that validation already set.
                if (zipcode?.error == false) {
                    setErrorZipcode()
                }
            }
            viewModel.sendEventCheckoutError(CheckoutErrorType.ADD_ADDRESS_FORM)
        }
    }

    /**
     * Each call rebuilds the five slots, rebinds every input and reattaches the zip listener, so
     * the listener writes into the current zip code object.
     */
    private fun updateFormFields(listEntities: List<FormField>) {
        fields = listOf(
            getField(listEntities, GroupType.SEND, FieldType.STREET),
            getField(listEntities, GroupType.SEND, FieldType.HOUSE_NUMBER),
            getField(listEntities, GroupType.SEND, FieldType.LOCAL),
            getField(listEntities, GroupType.SEND, FieldType.ZIPCODE),
            getField(listEntities, GroupType.SEND, FieldType.CITY)
        )

        FormHelper.fillCustomForm(binding.inputStreet, fields[0])
        FormHelper.fillCustomForm(binding.inputNumber, fields[1])
        FormHelper.fillCustomForm(binding.inputFlat, fields[2])
        FormHelper.fillCustomForm(binding.inputZipCode, fields[3])
        FormHelper.fillCustomForm(binding.inputCity, fields[4])

        initZipCodeInput()
    }

    private fun initZipCodeInput() {
        binding.inputZipCode.onTextChanged = {
            fields[3]?.let { focusZipCode ->
                focusZipCode.value = it.toString()
                // Reset before the lookup, so a save made while the lookup is pending fails the
                // zip check.
                zipCodeIsValid = false
                val validateField = FormHelper.validateField(focusZipCode)
                if (validateField) {
                    viewModel.loadCity(it.toString())
                }
            }
        }
    }

    private fun getField(
        listEntities: List<FormField>,
        groupType: GroupType,
        fieldType: FieldType
    ): FormField? {
        // The first match wins, and later entries with the same group and type are ignored.
        return listEntities.firstOrNull {
            it.groupType == groupType && it.fieldType == fieldType
        }
    }
}
