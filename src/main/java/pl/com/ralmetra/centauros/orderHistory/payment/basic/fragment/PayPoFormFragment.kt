/*
 * Shows an editable address form (street, house number, local, zip code, city) for PayPo payment,
 * pre-filled from the view model's PayPo fields. initUi loads the fields, wires the buttons and
 * observes cityName. Typing a valid zip code asks the view model for a city, and that observer
 * fills the city input and sets zipCodeIsValid. On save, checkDataForm validates the fields using
 * that flag, hands the values to the view model and closes the form by popping the back stack.
 */
package pl.com.ralmetra.centauros.orderHistory.payment.basic.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE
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
import pl.com.ralmetra.centauros.orderHistory.payment.basic.viewModel.PaymentHistoryViewModel

@AndroidEntryPoint
class PayPoFormFragment : BaseFragment<PaymentHistoryViewModel>() {


    override val viewModelClass: Class<PaymentHistoryViewModel> = PaymentHistoryViewModel::class.java

    lateinit var binding: FragmentCheckoutPaypoFormV2Binding
    override var layoutId = 0
    /**
     * Set by a pre-filled zip code or by the cityName observer, and passed to
     * FormHelper.validateAllFields on save.
     */
    var zipCodeIsValid: Boolean = false
    /**
     * Slots are fixed by updateFormFields: 0 street, 1 house number, 2 local, 3 zip code, 4 city;
     * a slot is null when no matching field exists.
     */
    var fields: List<FormField?> = listOf(null, null, null, null, null)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCheckoutPaypoFormV2Binding.inflate(layoutInflater)
        return binding.root
    }

    override fun initUi() {
        // This local list shadows the fields property, which is assigned inside updateFormFields.
        val fields: List<FormField> = viewModel.getFieldPayPoList()
        val zipCode = fields.firstOrNull { it.groupType == GroupType.PAY_PO && it.fieldType == FieldType.ZIPCODE }
        zipCode?.value?.let { zipCode_ ->
            if (zipCode_.isNotEmpty()) zipCodeIsValid = true
        }
        updateFormFields(fields)
        binding.save.setOnClickListener {
            checkDataForm()
        }
        binding.cancel.setOnClickListener {
            activity?.onBackPressed()
        }
        // Receives the result of loadCity, which the zip code input's text handler requests.
        viewModel.cityName.observe(this) {
            if (!it.isNullOrEmpty()) {
                zipCodeIsValid = true
                binding.inputZipCode.setError(false)
                binding.inputCity.setValue(it)
            } else {
                setErrorZipcode()
                zipCodeIsValid = false
            }
        }
        clearFocusAllViews(binding.mainView)
    }

    private fun setErrorZipcode() {
        binding.inputZipCode.setError(
            getString(R.string.postal_code_error)
        )
        binding.inputZipCode.setError(true)
    }

    private fun checkDataForm() {
        // The returned field list, not the stored one, is redrawn and submitted, so its validation
        // results reach the inputs.
        val (validAllFields: Boolean, formFields: List<FormField>) = FormHelper.validateAllFields(
            fields.filterNotNull(), zipCodeIsValid
        )
        updateFormFields(formFields)
        if (validAllFields) {
            viewModel.selectedPaymentPayPo(
                formFields.map {
                    FieldToFill(
                        fieldType = it.fieldType,
                        groupType = it.groupType,
                        value = it.value
                    )
                }
            )
            // With three entries, the entry at index 1 is popped inclusively, removing the top two
            // and leaving one.
            activity?.supportFragmentManager?.let { fragmentManager ->
                if (fragmentManager.backStackEntryCount >= 2) {
                    fragmentManager.popBackStack(
                        fragmentManager.getBackStackEntryAt(fragmentManager.backStackEntryCount - 2).id,
                        POP_BACK_STACK_INCLUSIVE
                    )
                    (activity as? CheckoutActivity)?.setDefaultToolbar()
                } else {
                    activity?.onBackPressed()
                }
            }
        } else if (!zipCodeIsValid) {
            val zipCode = formFields.firstOrNull { it.fieldType == FieldType.ZIPCODE }
            zipCode?.let {
                // Only adds the postal code message when validation has not already flagged the
                // zip code field.
                if (!it.error) {
                    setErrorZipcode()
                }
            }
        }
    }

    private fun updateFormFields(formFields: List<FormField>) {
        // Indices here must match the fixed reads below and fields[3] in initZipCodeInput.
        fields = listOf(
            getField(formFields, GroupType.PAY_PO, FieldType.STREET),
            getField(formFields, GroupType.PAY_PO, FieldType.HOUSE_NUMBER),
            getField(formFields, GroupType.PAY_PO, FieldType.LOCAL),
            getField(formFields, GroupType.PAY_PO, FieldType.ZIPCODE),
            getField(formFields, GroupType.PAY_PO, FieldType.CITY)
        )
        FormHelper.fillCustomForm(binding.inputStreet, fields[0])
        FormHelper.fillCustomForm(binding.inputNumber, fields[1])
        FormHelper.fillCustomForm(binding.inputFlat, fields[2])
        FormHelper.fillCustomForm(binding.inputZipCode, fields[3])
        FormHelper.fillCustomForm(binding.inputCity, fields[4])
        initZipCodeInput()
    }

    private fun initZipCodeInput() {
        // The handler reads fields[3] when the text changes, so it uses the latest list. It writes
        // the typed text into that field. Only when the field validates, hyphens are stripped
        // before the lookup, so 00-950 becomes 00950.
        binding.inputZipCode.onTextChanged = {
            val field: FormField? = fields[3]
            if (field != null) {
                field.value = it.toString()
                if(FormHelper.validateField(field)){
                    viewModel.loadCity(it.toString().replace("-", ""))
                }
            }
        }
    }

    private fun getField(
        formFields: List<FormField>,
        groupType: GroupType,
        fieldType: FieldType
    ): FormField? = formFields.firstOrNull { it.groupType == groupType && it.fieldType == fieldType }


}
