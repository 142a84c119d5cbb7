/*
 * Shows the PayPo address form (street, house number, flat, zip code and city) and binds it to the
 * checkout view model's field list. The matching fields are copied into a five-slot list, and each
 * slot is bound to its input. Editing the zip code starts a city lookup. The viewModel.cities
 * observer then settles zipCodeIsValid and fills in the city or offers a choice. Save validates
 * the slots and, on success, hands the values to the view model and pops the back stack. The
 * onlyLoadListCities and zipCodeIsValid flags are shared between initUi, the observer and the zip
 * listener.
 */
package pl.com.ralmetra.centauros.checkout.forms.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.checkout.activity.CheckoutActivity
import pl.com.ralmetra.centauros.checkout.forms.model.FieldToFill
import pl.com.ralmetra.centauros.checkout.forms.model.FieldType
import pl.com.ralmetra.centauros.checkout.forms.model.FormField
import pl.com.ralmetra.centauros.checkout.forms.model.FormHelper
import pl.com.ralmetra.centauros.checkout.forms.model.GroupType
import pl.com.ralmetra.centauros.checkout.viewModels.CheckoutViewModel
import pl.com.ralmetra.centauros.databinding.FragmentCheckoutPaypoFormV2Binding

@AndroidEntryPoint
class PayPoFormCheckoutFragment : Hilt_PayPoFormCheckoutFragment<CheckoutViewModel>() {

    override val layoutId: Int = 0
    override val viewModelClass: Class<CheckoutViewModel> = CheckoutViewModel::class.java

    // When set, the next cities result only fills the city list without touching the form state
    var onlyLoadListCities = false
    /**
     * Becomes true only after a prefilled zip or a non-empty city lookup, and is reset on every
     * zip edit. It is passed to validateAllFields, so the zip rule depends on the lookup rather
     * than on the text alone.
     */
    var zipCodeIsValid = false

    /**
     * The slots run street, house number, local, zip code, city, in that order. initZipCodeInput
     * and checkDataForm rely on index 3 being the zip code. A slot is null when the view model has
     * no such field.
     */
    var fields = listOf<FormField?>(null, null, null, null, null)
    lateinit var binding: FragmentCheckoutPaypoFormV2Binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCheckoutPaypoFormV2Binding.inflate(layoutInflater)
        return binding.root
    }

    override fun initUi() {
        val fieldList = viewModel.fieldList

        val value = fieldList.find { it.groupType == GroupType.PAY_PO && it.fieldType == FieldType.ZIPCODE }?.value
        // A prefilled zip is taken as valid without waiting for the lookup. The flag is set before
        // loadCity, so the observer only fills the list and keeps the prefilled city value.
        if (value.isNullOrEmpty().not()) {
            zipCodeIsValid = true
            onlyLoadListCities = true
            viewModel.loadCity(value.orEmpty())
        }

        updateFormFields(fieldList)

        binding.save.setOnClickListener {
            checkDataForm()
        }
        binding.cancel.setOnClickListener {
            activity?.onBackPressed()
        }

        viewModel.cities.observe(this, {
            if (onlyLoadListCities) {
                onlyLoadListCities = false
                binding.inputCity.setListCities(it)
            } else {
                // The city is cleared on every real lookup, so changing the zip discards a city
                // chosen for the old one.
                binding.inputCity.setValue("")
                if (it.isNullOrEmpty()) {
                    setErrorZipcode()
                    zipCodeIsValid = false
                } else {
                    zipCodeIsValid = true
                    binding.inputZipCode.setError(false)
                    // With one match the city is filled automatically and the dropdown emptied.
                    // With several matches the choices are refreshed for the user to pick.
                    if (it.size == 1) {
                        binding.inputCity.setValue(it.last())
                        binding.inputCity.setError(false)
                        binding.inputCity.setListCities(listOf())
                    } else {
                        binding.inputCity.refreshView(it)
                    }
                    binding.inputCity.onSelectItem = { value -> binding.inputCity.setValue(value) }
                }
            }
        })
        clearFocusAllViews(binding.mainView)
    }

    private fun setErrorZipcode() {
        binding.inputZipCode.setError(getString(R.string.postal_code_error))
        binding.inputZipCode.setError(true)
    }

    private fun checkDataForm() {
        // The destructured fields shadows the property, so the rest of this method uses the
        // validated list.
        val (allValid, fields) = FormHelper.validateAllFields(fields.filterNotNull(), zipCodeIsValid)
        updateFormFields(fields)

        if (allValid) {
            viewModel.selectedPaymentPayPo(fields.map {
                FieldToFill(
                    it.groupType,
                    it.fieldType,
                    it.value,
                )
            })
            activity?.let {
                val supportFragmentManager = it.supportFragmentManager
                // With two or more entries, everything from the entry at count - 2 upward is
                // popped. For example, with count 3, entries 1 and 2 go and entry 0 remains.
                // Otherwise this falls back to a back press.
                if (supportFragmentManager.backStackEntryCount >= 2) {
                    supportFragmentManager.popBackStack(
                        supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 2).id,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                    val activity = activity
                    if (activity is CheckoutActivity) activity.setDefaultToolbar()
                } else {
                    activity?.onBackPressed()
                }
            }
        } else if (!zipCodeIsValid) {
            // The zip error is shown here only if the validator did not already flag that field.
            val field = fields.find { it.fieldType == FieldType.ZIPCODE }
            if (field?.error == false) setErrorZipcode()
        }
    }

    /**
     * Rebuilds the slots from any field list, so fields missing from the input reach
     * fillCustomForm as null. The zip listener is reattached on every call.
     */
    private fun updateFormFields(fields: List<FormField>) {
        this.fields = listOf(
            getField(fields, GroupType.PAY_PO, FieldType.STREET),
            getField(fields, GroupType.PAY_PO, FieldType.HOUSE_NUMBER),
            getField(fields, GroupType.PAY_PO, FieldType.LOCAL),
            getField(fields, GroupType.PAY_PO, FieldType.ZIPCODE),
            getField(fields, GroupType.PAY_PO, FieldType.CITY),
        )
        FormHelper.fillCustomForm(binding.inputStreet, this.fields[0])
        FormHelper.fillCustomForm(binding.inputNumber, this.fields[1])
        FormHelper.fillCustomForm(binding.inputFlat, this.fields[2])
        FormHelper.fillCustomForm(binding.inputZipCode, this.fields[3])
        FormHelper.fillCustomForm(binding.inputCity, this.fields[4])
        initZipCodeInput()
    }

    private fun initZipCodeInput() {
        // Each edit stores the text in slot 3 and marks the zip invalid until the lookup answers.
        // Cities are requested only when validateField passes. With a null slot, edits are
        // ignored.
        binding.inputZipCode.onTextChanged = {
            fields[3]?.let { field ->
                field.value = it.toString()
                zipCodeIsValid = false
                if (FormHelper.validateField(field)) {
                    viewModel.loadCity(it.toString())
                }
            }
        }
    }

    /**
     * If duplicates exist, the first match wins.
     */
    private fun getField(fields: List<FormField>, groupType: GroupType, fieldType: FieldType): FormField? {
        return fields.firstOrNull { it.groupType == groupType && it.fieldType == fieldType }
    }

}
