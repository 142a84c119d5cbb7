/*
 * Shows and validates a five-field PayPo address form: street, house number, flat, zip code and
 * city. The fields come prefilled from the view model. fields keeps the current FormField for each
 * slot in a fixed order, and updateFormFields rebuilds it from a list and binds every slot to its
 * input. zipCodeIsValid records whether the zip code has resolved to a city: typing a valid zip
 * triggers loadCity, and the cityName observer either fills the city or flags the zip code. Save
 * validates all fields, sends them to selectedPaymentPayPo on success and pops the back stack.
 */
package pl.com.ralmetra.centauros.orderHistory.payment.ekp.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.BaseFragmentV6 as BaseFragment
import pl.com.ralmetra.centauros.checkout.activity.CheckoutActivity
import pl.com.ralmetra.centauros.checkout.forms.model.FieldToFill
import pl.com.ralmetra.centauros.checkout.forms.model.FieldType
import pl.com.ralmetra.centauros.checkout.forms.model.FormField
import pl.com.ralmetra.centauros.checkout.forms.model.FormHelper
import pl.com.ralmetra.centauros.checkout.forms.model.GroupType
import pl.com.ralmetra.centauros.databinding.FragmentCheckoutPaypoFormV2Binding
import pl.com.ralmetra.centauros.orderHistory.payment.ekp.viewModel.PaymentHistoryViewModel

@AndroidEntryPoint
class PayPoFormFragment : BaseFragment<PaymentHistoryViewModel>() {

    override val viewModelClass: Class<PaymentHistoryViewModel> = PaymentHistoryViewModel::class.java
    override val layoutId: Int = 0

    lateinit var binding: FragmentCheckoutPaypoFormV2Binding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentCheckoutPaypoFormV2Binding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * The slot order is fixed by updateFormFields: 0 street, 1 house number, 2 flat, 3 zip code, 4
     * city. A slot is null when the list has no such field.
     */
    var fields: List<FormField?> = listOf(null, null, null, null, null)
    /**
     * Set by a prefilled non-empty zip code or a non-empty city lookup, and cleared by an empty
     * lookup; validateAllFields receives it as an extra condition.
     */
    var zipCodeIsValid = false

    override fun initUi() {
        val list = viewModel.getFieldPayPoList()
        val zipCode = list.find { (it.groupType == GroupType.PAY_PO) && it.fieldType == FieldType.ZIPCODE }

        // A prefilled zip code counts as valid without a city lookup.
        if (zipCode?.value.isNullOrEmpty().not()) {
            zipCodeIsValid = true
        }
        updateFormFields(list)

        binding.run {

            save.setOnClickListener {
                checkDataForm()
            }

            cancel.setOnClickListener {
                activity?.onBackPressed()
            }

            // A non-empty name clears the zip error and writes the city; an empty or null name
            // marks the zip code as invalid.
            viewModel.cityName.observe(this@PayPoFormFragment) {
                if (it.isNullOrEmpty().not()) {
                    zipCodeIsValid = true
                    inputZipCode.setError(false)
                    inputCity.setValue(it as String)
                } else {
                    setErrorZipcode()
                    zipCodeIsValid = false
                }
            }

            clearFocusAllViews(mainView)
        }
    }

    private fun FragmentCheckoutPaypoFormV2Binding.setErrorZipcode() {
        // The message is set first and the error flag afterwards, so the field shows the
        // postal-code text.
        inputZipCode.setError(getString(R.string.postal_code_error))
        inputZipCode.setError(true)
    }

    private fun checkDataForm() {
        // Missing slots are dropped by filterNotNull; the helper returns the overall result and
        // the fields with their validation state.
        val (isValid, listValidated) = FormHelper.validateAllFields(
            fields.filterNotNull(),
            zipCodeIsValid
        )

        // Rebinding shows each field's error state and reattaches the zip-code listener.
        updateFormFields(listValidated)

        if (isValid) {
            val list = listValidated.map { FieldToFill(it.groupType, it.fieldType, it.value) }.toMutableList()

            viewModel.selectedPaymentPayPo(list)
            activity?.apply {
                val fm = supportFragmentManager
                // Popping inclusively at entry count minus two removes the top two entries; for
                // example, with 3 entries, entries 1 and 2 go and entry 0 stays. With fewer than
                // two entries it falls back to a back press.
                if (fm.backStackEntryCount >= 2) {
                    val id = fm.getBackStackEntryAt(fm.backStackEntryCount - 2).id
                    fm.popBackStack(id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    (activity as? CheckoutActivity)?.setDefaultToolbar()
                } else {
                    activity?.onBackPressed()
                }
            }
        } else if (zipCodeIsValid.not()) {
            val zipCode = listValidated.find {
                it.fieldType == FieldType.ZIPCODE
            }

            if (zipCode?.error == false) {
                binding.setErrorZipcode()
            }
        }
    }

    /**
     * Fields are matched on PAY_PO group and field type; the first match wins. The zip-code
     * listener is set again after every rebind.
     */
    private fun updateFormFields(list: List<FormField>) {
        fields = listOf(
            getField(list, GroupType.PAY_PO, FieldType.STREET),
            getField(list, GroupType.PAY_PO, FieldType.HOUSE_NUMBER),
            getField(list, GroupType.PAY_PO, FieldType.LOCAL),
            getField(list, GroupType.PAY_PO, FieldType.ZIPCODE),
            getField(list, GroupType.PAY_PO, FieldType.CITY)
        )

        FormHelper.fillCustomForm(binding.inputStreet, fields[0])
        FormHelper.fillCustomForm(binding.inputNumber, fields[1])
        FormHelper.fillCustomForm(binding.inputFlat, fields[2])
        FormHelper.fillCustomForm(binding.inputZipCode, fields[3])
        FormHelper.fillCustomForm(binding.inputCity, fields[4])

        initZipCodeInput()
    }

    private fun initZipCodeInput() {
        binding.inputZipCode.onTextChanged = { text ->
            fields[3]?.apply {
                value = text.toString()
                if (FormHelper.validateField(this)) {
                    viewModel.loadCity(text.toString().replace("-", ""))
                }
            }
        }
    }

    /**
     * Returns the first field matching both the group and the field type, or null when none does.
     */
    private fun getField(list: List<FormField>, groupType: GroupType, fieldType: FieldType): FormField? {
        return list.find { it.groupType == groupType && it.fieldType == fieldType }
    }
}
